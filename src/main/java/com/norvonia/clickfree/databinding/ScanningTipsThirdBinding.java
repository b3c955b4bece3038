/*
 * Binds scanning_tips_third, a RelativeLayout root with no child views referenced by id, so the
 * binding carries just that root. inflate builds the view and passes it to bind, which checks for
 * null and casts.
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

public final class ScanningTipsThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScanningTipsThirdBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningTipsThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningTipsThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attachment happens explicitly below.
    View root = inflater.inflate(R.layout.scanning_tips_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningTipsThirdBinding bind(@NonNull View rootView) {
    // This is the only validation, because there are no children to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than RelativeLayout throws ClassCastException.
    return new ScanningTipsThirdBinding((RelativeLayout) rootView);
  }
}
