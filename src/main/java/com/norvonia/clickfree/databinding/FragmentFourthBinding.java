/*
 * Wraps the fragment_fourth layout, whose LinearLayout root holds two required LinearLayout rows,
 * in an object with final references to them. Callers use inflate or bind, and bind fails with a
 * NullPointerException naming the first row id it cannot find.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class FragmentFourthBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llColorize;

  @NonNull
  public final LinearLayout llRetouch;

  /**
   * Only reachable through bind, after both rows are known to be non-null.
   */
  private FragmentFourthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llColorize,
      @NonNull LinearLayout llRetouch) {
    this.rootView = rootView;
    this.llColorize = llColorize;
    this.llRetouch = llRetouch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // llColorize is checked before llRetouch, so if both are absent the error names llColorize.
    missingId: {
      id = R.id.llColorize;
      LinearLayout llColorize = ViewBindings.findChildViewById(rootView, id);
      if (llColorize == null) {
        break missingId;
      }

      id = R.id.llRetouch;
      LinearLayout llRetouch = ViewBindings.findChildViewById(rootView, id);
      if (llRetouch == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the bound view is some
      // other type.
      return new FragmentFourthBinding((LinearLayout) rootView, llColorize, llRetouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
