/*
 * Binds R.layout.drawview_activity: a LinearLayout root holding a DrawView from com.mtjin.library
 * and an ImageView, ivBitmap. Either inflate overload leads to bind, which finds both by id and
 * builds the binding. getRoot yields the LinearLayout to place in a window or parent.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.mtjin.library.DrawView;

public final class DrawviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView ivBitmap;

  private DrawviewActivityBinding(@NonNull LinearLayout rootView, @NonNull DrawView drawView,
      @NonNull ImageView ivBitmap) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.ivBitmap = ivBitmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // drawView is checked before iv_bitmap, and id tracks whichever lookup is current. A missing
    // view yields a NullPointerException naming its resource entry, e.g. iv_bitmap, not the field
    // name ivBitmap.
    missingId: {
      id = R.id.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv_bitmap;
      ImageView ivBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivBitmap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new DrawviewActivityBinding((LinearLayout) rootView, drawView, ivBitmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
