/*
 * Binds thanks_screen_fragment_layout, whose ConstraintLayout root holds two required TextViews
 * and two required ImageViews. bind checks them in the order next_button, skip_button,
 * thank_image, toolbar and stops at the first absent one, recording its id for the error message.
 * inflate only builds the tree and passes it to bind.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ThanksScreenFragmentLayoutBinding implements ViewBinding {
    public final TextView nextButton;
    private final ConstraintLayout rootView;
    public final TextView skipButton;
    public final ImageView thankImage;
    /**
     * The view under R.id.toolbar in this layout must be an ImageView; the result of
     * findChildViewById is cast on assignment, so any other class throws ClassCastException.
     */
    public final ImageView toolbar;

    private ThanksScreenFragmentLayoutBinding(ConstraintLayout rootView, TextView nextButton, TextView skipButton, ImageView thankImage, ImageView toolbar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.thankImage = thankImage;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ThanksScreenFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThanksScreenFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching, if asked, happens through
        // parent.addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.thanks_screen_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThanksScreenFragmentLayoutBinding bind(View rootView) {
        int id = R.id.next_button;
        TextView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
        if (nextButton != null) {
            TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skip_button);
            if (skipButton != null) {
                ImageView thankImage = ViewBindings.findChildViewById(rootView, R.id.thank_image);
                if (thankImage != null) {
                    ImageView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        return new ThanksScreenFragmentLayoutBinding((ConstraintLayout) rootView, nextButton, skipButton, thankImage, toolbar);
                    }
                    id = R.id.toolbar;
                } else {
                    // Example: next_button and skip_button found, thank_image null: this branch
                    // sets id to thank_image and the toolbar lookup never runs.
                    id = R.id.thank_image;
                }
            } else {
                id = R.id.skip_button;
            }
        }
        // getResourceName gives the full package:type/entry form of the id, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
