/*
 * Holds typed references to the views of the fragment_camera layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * ten child views by id in a fixed order and stops with a NullPointerException that names the
 * first id it cannot find. Every field is final and set once by the private constructor, so
 * inflate and bind are the only ways to get an instance.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class FragmentCameraBinding implements ViewBinding {

  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout root must be one or a ClassCastException follows.
   */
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
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageView imageDisplay;

  @NonNull
  public final ImageView ivCapturedImage;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtCapturedImageCount;

  /**
   * Private so that instances only come from bind, after every view has been found non-null.
   */
  private FragmentCameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView btnClose, @NonNull Button btnDone, @NonNull TextView btnImport,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView imageDisplay,
      @NonNull ImageView ivCapturedImage, @NonNull ImageView takePhotoButton,
      @NonNull RelativeLayout top, @NonNull TextView txtCapturedImageCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnImport = btnImport;
    this.cameraPreview = cameraPreview;
    this.imageDisplay = imageDisplay;
    this.ivCapturedImage = ivCapturedImage;
    this.takePhotoButton = takePhotoButton;
    this.top = top;
    this.txtCapturedImageCount = txtCapturedImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit parent,
    // leaving the attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried, so the
    // code after the block knows which one was missing; only a full pass reaches the return
    // inside.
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

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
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

      // The cast assumes that the root passed in is a RelativeLayout.
      return new FragmentCameraBinding((RelativeLayout) rootView, bottom, btnClose, btnDone,
          btnImport, cameraPreview, imageDisplay, ivCapturedImage, takePhotoButton, top,
          txtCapturedImageCount);
    }
    // getResourceName gives a package:type/entry string, so a missing btnDone is reported with a
    // name ending in id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
