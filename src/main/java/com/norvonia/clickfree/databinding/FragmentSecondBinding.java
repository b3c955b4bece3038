/*
 * Holds references to the two LinearLayout entries of the fragment_second layout, which sit under
 * a RelativeLayout root. inflate produces the tree, and bind checks that both entries exist before
 * building the immutable binding. If one is missing, bind throws a NullPointerException that names
 * the missing id.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class FragmentSecondBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCapturePhoto;

  @NonNull
  public final LinearLayout llPhotoScanner;

  /**
   * Private; bind is the only caller and passes views that it has already checked for null.
   */
  private FragmentSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCapturePhoto, @NonNull LinearLayout llPhotoScanner) {
    this.rootView = rootView;
    this.llCapturePhoto = llCapturePhoto;
    this.llPhotoScanner = llPhotoScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for parent; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // llCapturePhoto is tried first, so with both views absent the error names it.
    missingId: {
      id = R.id.llCapturePhoto;
      LinearLayout llCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llCapturePhoto == null) {
        break missingId;
      }

      id = R.id.llPhotoScanner;
      LinearLayout llPhotoScanner = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoScanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentSecondBinding((RelativeLayout) rootView, llCapturePhoto, llPhotoScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
