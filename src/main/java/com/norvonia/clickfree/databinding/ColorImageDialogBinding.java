/*
 * Binds R.layout.color_image_dialog, whose LinearLayout root holds two TextViews, txtCancel and
 * txtColorize. Both inflate overloads inflate the layout unattached and pass the root to bind,
 * which looks up the two children by id and builds the binding.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ColorImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtColorize;

  private ColorImageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtColorize) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtColorize = txtColorize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run txtCancel then txtColorize; id is set before each one, so a break carries the
    // failing id to the message, and if both are missing only txtCancel is named.
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtColorize;
      TextView txtColorize = ViewBindings.findChildViewById(rootView, id);
      if (txtColorize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ColorImageDialogBinding((LinearLayout) rootView, txtCancel, txtColorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
