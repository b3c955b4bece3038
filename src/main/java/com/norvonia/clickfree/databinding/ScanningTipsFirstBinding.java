/*
 * Binds scanning_tips_first, whose RelativeLayout root has no child views referenced by id, so the
 * binding holds only that root. inflate builds the view, and bind just checks it for null and
 * casts it.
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

public final class ScanningTipsFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScanningTipsFirstBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningTipsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningTipsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scanning_tips_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningTipsFirstBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is rejected explicitly here rather than failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new ScanningTipsFirstBinding((RelativeLayout) rootView);
  }
}
