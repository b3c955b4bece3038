/*
 * Wraps the views of the camera screen layout in one object, with a typed field per view, so
 * callers reach them without their own lookups. Either inflate overload builds
 * R.layout.activity_main_camera and hands the root to bind. bind finds eleven descendant views by
 * id and fails on the first one it cannot find. Only then does it cast the root to RelativeLayout
 * and call the private constructor. Fields are assigned once and never change, so a binding stays
 * tied to the view tree it was built from.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.util.CircleProgressBar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityMainCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView btnImport;

  @NonNull
  public final CircleProgressBar customProgressBar;

  @NonNull
  public final ImageView imageDisplay;

  @NonNull
  public final ImageView ivCapturedImage;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtCapturedImageCount;

  private ActivityMainCameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView btnClose, @NonNull Button btnDone, @NonNull TextView btnImport,
      @NonNull CircleProgressBar customProgressBar, @NonNull ImageView imageDisplay,
      @NonNull ImageView ivCapturedImage, @NonNull ImageView takePhotoButton,
      @NonNull TextureView texture, @NonNull RelativeLayout top,
      @NonNull TextView txtCapturedImageCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnImport = btnImport;
    this.customProgressBar = customProgressBar;
    this.imageDisplay = imageDisplay;
    this.ivCapturedImage = ivCapturedImage;
    this.takePhotoButton = takePhotoButton;
    this.texture = texture;
    this.top = top;
    this.txtCapturedImageCount = txtCapturedImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, so for inflate callers it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityMainCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout
    // parameters from it; attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_main_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnImport;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      // The resource id is custom_progressBar while the field is customProgressBar; a found view
      // that is not a CircleProgressBar throws ClassCastException at this assignment instead of
      // reaching the null check.
      id = R.id.custom_progressBar;
      CircleProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.imageDisplay;
      ImageView imageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imageDisplay == null) {
        break missingId;
      }

      id = R.id.ivCapturedImage;
      ImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtCapturedImageCount;
      TextView txtCapturedImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCapturedImageCount == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityMainCameraBinding((RelativeLayout) rootView, bottom, btnClose, btnDone,
          btnImport, customProgressBar, imageDisplay, ivCapturedImage, takePhotoButton, texture,
          top, txtCapturedImageCount);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full name; if btnDone is missing, bottom and btnClose pass, id is R.id.btnDone and
    // the message ends with id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
