/*
 * Binds video_list_item: an ImageView and two TextViews under a LinearLayout root, found by id in
 * bind and held in public final fields. Each inflate call yields a fresh tree and a new binding;
 * bind can also wrap a tree inflated by other code, provided all three ids exist beneath its root.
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

public final class VideoListItemBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView nameTextView;
    private final LinearLayout rootView;
    public final TextView typeTextView;

    private VideoListItemBinding(LinearLayout rootView, ImageView icon, TextView nameTextView, TextView typeTextView) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameTextView = nameTextView;
        this.typeTextView = typeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VideoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the root take layout params suited to it even when not
     * attached; attachToParent true with a null parent throws at addView.
     */
    public static VideoListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoListItemBinding bind(View rootView) {
        // Lookups run icon, name_text_view, type_text_view; for instance, a missing name_text_view
        // sets id in its else branch, skips type_text_view, and the message names name_text_view.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name_text_view);
            if (nameTextView != null) {
                TextView typeTextView = ViewBindings.findChildViewById(rootView, R.id.type_text_view);
                if (typeTextView != null) {
                    return new VideoListItemBinding((LinearLayout) rootView, icon, nameTextView, typeTextView);
                }
                id = R.id.type_text_view;
            } else {
                id = R.id.name_text_view;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
