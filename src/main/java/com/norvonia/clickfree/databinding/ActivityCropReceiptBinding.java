/*
 * Wraps the activity_crop_receipt layout as typed fields: a close image, a PolygonView, a scan
 * button, a frame, a source image and a nested RelativeLayout. Both inflate variants inflate
 * without attaching, attach by hand if asked, and hand the root to bind. bind either finds all six
 * views and builds the binding, or throws for the first view it cannot find. The instance holds
 * only these view references and the root.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.image_crop.cropreceipt.PolygonView;

public final class ActivityCropReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final ImageView sourceImageView;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, so each field is set once to a view that bind has already found.
   */
  private ActivityCropReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull PolygonView polygonView, @NonNull Button scanButton,
      @NonNull FrameLayout sourceFrame, @NonNull ImageView sourceImageView,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.polygonView = polygonView;
    this.scanButton = scanButton;
    this.sourceFrame = sourceFrame;
    this.sourceImageView = sourceImageView;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for parent without attaching it.
    // The attach then happens in the next step, so a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_crop_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // The assignment casts to PolygonView, so the layout must use that class for this id. A
      // plain View here throws ClassCastException rather than the missing-view error.
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.sourceFrame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = R.id.sourceImageView;
      ImageView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }

      // top is looked up under the root like the other views, so it is a second RelativeLayout,
      // not the root itself.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a RelativeLayout.
      return new ActivityCropReceiptBinding((RelativeLayout) rootView, btnClose, polygonView,
          scanButton, sourceFrame, sourceImageView, top);
    }
    // If btnClose is absent, the very first check breaks out with id equal to R.id.btnClose, and
    // none of the other five views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
