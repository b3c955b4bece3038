/*
 * Wraps the activity_image_order_list layout in typed fields: a back button, an app bar, a
 * RecyclerView and a toolbar under a LinearLayout root. inflate builds the tree and passes the
 * root to bind, which checks each id in turn and builds the object only when all four views exist.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImageOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppBarLayout header;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView idCourseRV;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppBarLayout header, @NonNull RecyclerView idCourseRV, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.idCourseRV = idCourseRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because addView is called on it after
    // inflating with false.
    View root = inflater.inflate(R.layout.activity_image_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The four lookups run in order, and the first null ends the block with its id kept.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idCourseRV;
      RecyclerView idCourseRV = ViewBindings.findChildViewById(rootView, id);
      if (idCourseRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityImageOrderListBinding((LinearLayout) rootView, btnBack, header, idCourseRV,
          toolbar);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
