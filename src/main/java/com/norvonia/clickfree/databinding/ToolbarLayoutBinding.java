/*
 * Binds toolbar_layout: two TextViews and a third child under R.id.toolbar are looked up beneath a
 * LinearLayout root and kept in public final fields. bind searches app_name_text, done_text, then
 * toolbar, and throws naming the first one missing, so a returned binding has all three set.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final TextView appNameText;
    public final TextView doneText;
    private final LinearLayout rootView;
    /**
     * Typed as plain View, so the layout may use any view class for R.id.toolbar without a cast
     * failure here.
     */
    public final View toolbar;

    private ToolbarLayoutBinding(LinearLayout rootView, TextView appNameText, TextView doneText, View toolbar) {
        this.rootView = rootView;
        this.appNameText = appNameText;
        this.doneText = doneText;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Pass attachToParent true only with a non-null parent; the inflater itself is asked never to
     * attach, so the add happens once, here.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        int id = R.id.app_name_text;
        TextView appNameText = ViewBindings.findChildViewById(rootView, R.id.app_name_text);
        if (appNameText != null) {
            TextView doneText = ViewBindings.findChildViewById(rootView, R.id.done_text);
            if (doneText != null) {
                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    return new ToolbarLayoutBinding((LinearLayout) rootView, appNameText, doneText, toolbar);
                }
                id = R.id.toolbar;
            } else {
                // Reached when app_name_text was found but done_text was not; the toolbar lookup
                // is then skipped.
                id = R.id.done_text;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
