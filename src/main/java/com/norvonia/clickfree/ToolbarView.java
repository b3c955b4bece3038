package com.norvonia.clickfree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.norvonia.clickfree.databinding.ToolbarLayoutBinding;

/**
 * The gallery's bar: shows toolbar_layout, a title and the Done action.
 */
public class ToolbarView extends FrameLayout {
    final ToolbarLayoutBinding binding;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ToolbarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
