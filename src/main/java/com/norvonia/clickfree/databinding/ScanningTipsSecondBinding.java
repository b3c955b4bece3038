/*
 * Binds scanning_tips_second, a RelativeLayout root with no child views referenced by id, so the
 * binding wraps only the root. inflate produces the view, and bind checks it for null and casts
 * it.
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

public final class ScanningTipsSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ScanningTipsSecondBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningTipsSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningTipsSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.scanning_tips_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningTipsSecondBinding bind(@NonNull View rootView) {
    // A null root is reported here by name, since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a RelativeLayout.
    return new ScanningTipsSecondBinding((RelativeLayout) rootView);
  }
}
