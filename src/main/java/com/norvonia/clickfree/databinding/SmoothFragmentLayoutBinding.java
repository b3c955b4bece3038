/*
 * Wraps the root of the smooth_fragment_layout resource as a ConstraintLayout and exposes no child
 * views, so binding is only a null check and a cast. Both inflate overloads end in bind, which can
 * also wrap a tree inflated by other code.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvonia.clickfree.R;

public final class SmoothFragmentLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private SmoothFragmentLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SmoothFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent here only shapes the root's layout params; with attachToParent true it must be
     * non-null, since addView is then called on it.
     */
    public static SmoothFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.smooth_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmoothFragmentLayoutBinding bind(View rootView) {
        if (rootView != null) {
            return new SmoothFragmentLayoutBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
