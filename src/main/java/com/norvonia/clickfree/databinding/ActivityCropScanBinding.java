/*
 * Wraps the activity_crop_scan layout, exposing two text views, two image views, a PaperRectangle
 * and an image button as typed fields. inflate always funnels into bind, which checks each
 * required id in a fixed order. bind returns a binding only when all six are present, so no field
 * of a built instance is null. A missing view ends binding with a NullPointerException that names
 * the first absent id.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.image_scan.view.PaperRectangle;

public final class ActivityCropScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView enhance;

  @NonNull
  public final ImageView paper;

  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView pictureCropped;

  @NonNull
  public final ImageButton proceed;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityCropScanBinding(@NonNull RelativeLayout rootView, @NonNull TextView crop,
      @NonNull TextView enhance, @NonNull ImageView paper, @NonNull PaperRectangle paperRect,
      @NonNull ImageView pictureCropped, @NonNull ImageButton proceed) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.paper = paper;
    this.paperRect = paperRect;
    this.pictureCropped = pictureCropped;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching, when requested, is done by hand with addView on
    // a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_crop_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.enhance;
      TextView enhance = ViewBindings.findChildViewById(rootView, id);
      if (enhance == null) {
        break missingId;
      }

      id = R.id.paper;
      ImageView paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.paper_rect;
      // The result is cast to PaperRectangle on assignment. A view with this id of any other class
      // throws ClassCastException here.
      PaperRectangle paperRect = ViewBindings.findChildViewById(rootView, id);
      if (paperRect == null) {
        break missingId;
      }

      id = R.id.picture_cropped;
      ImageView pictureCropped = ViewBindings.findChildViewById(rootView, id);
      if (pictureCropped == null) {
        break missingId;
      }

      id = R.id.proceed;
      // proceed must be an ImageButton. An ImageView under this id would fail the cast, even
      // though both show images.
      ImageButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the layout's top-level container means
      // changing this class's root type as well.
      return new ActivityCropScanBinding((RelativeLayout) rootView, crop, enhance, paper,
          paperRect, pictureCropped, proceed);
    }
    // id holds whichever lookup failed first. If paper and proceed are both missing, paper is
    // reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
