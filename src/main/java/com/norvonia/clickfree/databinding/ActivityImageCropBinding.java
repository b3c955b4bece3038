/*
 * Wraps the activity_image_crop layout, which needs two text views under a ConstraintLayout root.
 * Both inflate variants inflate detached, attach if asked, and finish in bind. bind returns a
 * binding only when both views are found, and otherwise throws naming the missing id.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCaptureReceipt;

  @NonNull
  public final TextView tvChooseGallery;

  /**
   * Reached only from bind, after both text views have been found.
   */
  private ActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCaptureReceipt, @NonNull TextView tvChooseGallery) {
    this.rootView = rootView;
    this.tvCaptureReceipt = tvCaptureReceipt;
    this.tvChooseGallery = tvChooseGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout's own root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_capture_receipt;
      // Assigning to TextView casts the found view, so any TextView subclass is accepted, but
      // another view type throws ClassCastException.
      TextView tvCaptureReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureReceipt == null) {
        break missingId;
      }

      id = R.id.tv_choose_gallery;
      TextView tvChooseGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGallery == null) {
        break missingId;
      }

      // The layout's top-level element must be a ConstraintLayout, or this cast fails.
      return new ActivityImageCropBinding((ConstraintLayout) rootView, tvCaptureReceipt,
          tvChooseGallery);
    }
    // If tv_capture_receipt is found but tv_choose_gallery is not, id holds
    // R.id.tv_choose_gallery, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
