/*
 * Binds the swipe_layout resource: inflate builds the tree, bind finds an ImageView and a TextView
 * beneath the root by id, and the private constructor stores them next to the root cast to
 * LinearLayout. Both lookups must succeed, or bind throws and no instance exists.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class SwipeLayoutBinding implements ViewBinding {
    public final ImageView imvImage;
    private final LinearLayout rootView;
    public final TextView txvTitle;

    private SwipeLayoutBinding(LinearLayout rootView, ImageView imvImage, TextView txvTitle) {
        this.rootView = rootView;
        this.imvImage = imvImage;
        this.txvTitle = txvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SwipeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwipeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeLayoutBinding bind(View rootView) {
        // id starts at the first lookup's id because the outer if has no else; a missing imvImage
        // goes straight to the throw with id already correct.
        int id = R.id.imvImage;
        ImageView imvImage = ViewBindings.findChildViewById(rootView, R.id.imvImage);
        if (imvImage != null) {
            TextView txvTitle = ViewBindings.findChildViewById(rootView, R.id.txvTitle);
            if (txvTitle != null) {
                return new SwipeLayoutBinding((LinearLayout) rootView, imvImage, txvTitle);
            }
            // Reached only when the image was found but the title was not, so the message names
            // txvTitle.
            id = R.id.txvTitle;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
