/*
 * Binds scanning_tips_forth, a RelativeLayout root with no child views referenced by id, so only
 * the root is kept. inflate creates the view, and bind rejects a null root before casting it.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvonia.clickfree.R;

public final class ScanningTipsForthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScanningTipsForthBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningTipsForthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningTipsForthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the addView below does any attaching.
    View root = inflater.inflate(R.layout.scanning_tips_forth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningTipsForthBinding bind(@NonNull View rootView) {
    // Nothing else is looked up, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than RelativeLayout throws ClassCastException.
    return new ScanningTipsForthBinding((RelativeLayout) rootView);
  }
}
