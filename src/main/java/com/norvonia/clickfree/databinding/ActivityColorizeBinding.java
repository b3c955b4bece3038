/*
 * Wraps the activity_colorize layout so its four buttons and its image view can be used as typed
 * fields instead of through repeated lookups. Callers can only get an instance from inflate or
 * bind. Both inflate variants end in bind, which looks up each required view under the root and
 * either returns a binding with every field filled or throws.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ActivityColorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnColorization;

  @NonNull
  public final Button btnDownsmp;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnSuperResolution;

  @NonNull
  public final ImageView imageView;

  /**
   * The constructor is private, so bind is the only code that builds an instance, and only after
   * every view has been found.
   */
  private ActivityColorizeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnColorization, @NonNull Button btnDownsmp, @NonNull Button btnSelect,
      @NonNull Button btnSuperResolution, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnColorization = btnColorization;
    this.btnDownsmp = btnDownsmp;
    this.btnSelect = btnSelect;
    this.btnSuperResolution = btnSuperResolution;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no container to resolve its layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout's own root, while parent can still
    // shape its layout params. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_colorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_colorization;
      // findChildViewById is generic, so assigning its result to a Button casts it: a view with
      // this id but of another type throws ClassCastException instead of being reported as
      // missing.
      Button btnColorization = ViewBindings.findChildViewById(rootView, id);
      if (btnColorization == null) {
        break missingId;
      }

      id = R.id.btn_downsmp;
      Button btnDownsmp = ViewBindings.findChildViewById(rootView, id);
      if (btnDownsmp == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_super_resolution;
      Button btnSuperResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperResolution == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails.
      return new ActivityColorizeBinding((LinearLayout) rootView, btnColorization, btnDownsmp,
          btnSelect, btnSuperResolution, imageView);
    }
    // For example, if btn_colorization and btn_downsmp are found but btn_select is not, id still
    // holds R.id.btn_select, so the message names that view and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
