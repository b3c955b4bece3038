/*
 * Binds the activity_image_filter layout to typed fields: twenty-four required child views,
 * eighteen of them ivFilter1 to ivFilter18, under a RelativeLayout root. inflate builds the tree
 * and passes its root to bind. bind finds each child by id in a fixed order and hands them to the
 * private constructor, or throws naming the first id it cannot find. All fields are final and set
 * together, so a returned binding never holds a null view.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImageFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final AppBarLayout header;

  /**
   * The ivFilterN fields are declared in text order of their names, so ivFilter10 through
   * ivFilter18 sit between ivFilter1 and ivFilter2; the constructor and bind use that same order.
   */
  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter10;

  @NonNull
  public final ImageView ivFilter11;

  @NonNull
  public final ImageView ivFilter12;

  @NonNull
  public final ImageView ivFilter13;

  @NonNull
  public final ImageView ivFilter14;

  @NonNull
  public final ImageView ivFilter15;

  @NonNull
  public final ImageView ivFilter16;

  @NonNull
  public final ImageView ivFilter17;

  @NonNull
  public final ImageView ivFilter18;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final ImageView ivFilter3;

  @NonNull
  public final ImageView ivFilter4;

  @NonNull
  public final ImageView ivFilter5;

  @NonNull
  public final ImageView ivFilter6;

  @NonNull
  public final ImageView ivFilter7;

  @NonNull
  public final ImageView ivFilter8;

  @NonNull
  public final ImageView ivFilter9;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow that text order, so ivFilter1 is the sixth argument, ivFilter10 the seventh
   * and ivFilter2 the sixteenth. Adding or renaming a filter view means changing the parameter
   * list, the assignments and the call in bind together.
   */
  private ActivityImageFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView btnBack, @NonNull ImageView btnHome, @NonNull AppBarLayout header,
      @NonNull ImageView ivFilter1, @NonNull ImageView ivFilter10, @NonNull ImageView ivFilter11,
      @NonNull ImageView ivFilter12, @NonNull ImageView ivFilter13, @NonNull ImageView ivFilter14,
      @NonNull ImageView ivFilter15, @NonNull ImageView ivFilter16, @NonNull ImageView ivFilter17,
      @NonNull ImageView ivFilter18, @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3,
      @NonNull ImageView ivFilter4, @NonNull ImageView ivFilter5, @NonNull ImageView ivFilter6,
      @NonNull ImageView ivFilter7, @NonNull ImageView ivFilter8, @NonNull ImageView ivFilter9,
      @NonNull ImageView ivImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.header = header;
    this.ivFilter1 = ivFilter1;
    this.ivFilter10 = ivFilter10;
    this.ivFilter11 = ivFilter11;
    this.ivFilter12 = ivFilter12;
    this.ivFilter13 = ivFilter13;
    this.ivFilter14 = ivFilter14;
    this.ivFilter15 = ivFilter15;
    this.ivFilter16 = ivFilter16;
    this.ivFilter17 = ivFilter17;
    this.ivFilter18 = ivFilter18;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.ivFilter4 = ivFilter4;
    this.ivFilter5 = ivFilter5;
    this.ivFilter6 = ivFilter6;
    this.ivFilter7 = ivFilter7;
    this.ivFilter8 = ivFilter8;
    this.ivFilter9 = ivFilter9;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the flag passed to the inflater is false.
    // Attaching happens through addView below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any of the twenty-four ids, so nothing half-built is
    // returned.
    return bind(root);
  }

  @NonNull
  public static ActivityImageFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup must succeed before the next runs. If both ivFilter3 and ivFilter12 are absent,
    // the error names ivFilter12, because the text order checks it first.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // From here the filter lookups follow the text order of their names, matching the fields and
      // constructor parameters.
      id = R.id.ivFilter1;
      ImageView ivFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.ivFilter10;
      ImageView ivFilter10 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter10 == null) {
        break missingId;
      }

      id = R.id.ivFilter11;
      ImageView ivFilter11 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter11 == null) {
        break missingId;
      }

      id = R.id.ivFilter12;
      ImageView ivFilter12 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter12 == null) {
        break missingId;
      }

      id = R.id.ivFilter13;
      ImageView ivFilter13 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter13 == null) {
        break missingId;
      }

      id = R.id.ivFilter14;
      ImageView ivFilter14 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter14 == null) {
        break missingId;
      }

      id = R.id.ivFilter15;
      ImageView ivFilter15 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter15 == null) {
        break missingId;
      }

      id = R.id.ivFilter16;
      ImageView ivFilter16 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter16 == null) {
        break missingId;
      }

      id = R.id.ivFilter17;
      ImageView ivFilter17 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter17 == null) {
        break missingId;
      }

      id = R.id.ivFilter18;
      ImageView ivFilter18 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter18 == null) {
        break missingId;
      }

      id = R.id.ivFilter2;
      ImageView ivFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter2 == null) {
        break missingId;
      }

      id = R.id.ivFilter3;
      ImageView ivFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter3 == null) {
        break missingId;
      }

      id = R.id.ivFilter4;
      ImageView ivFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter4 == null) {
        break missingId;
      }

      id = R.id.ivFilter5;
      ImageView ivFilter5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter5 == null) {
        break missingId;
      }

      id = R.id.ivFilter6;
      ImageView ivFilter6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter6 == null) {
        break missingId;
      }

      id = R.id.ivFilter7;
      ImageView ivFilter7 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter7 == null) {
        break missingId;
      }

      id = R.id.ivFilter8;
      ImageView ivFilter8 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter8 == null) {
        break missingId;
      }

      id = R.id.ivFilter9;
      ImageView ivFilter9 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter9 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must mirror the constructor exactly. All but four of the twenty-five
      // arguments are ImageView, so swapping two filter arguments would still compile while
      // putting the wrong view in a field. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityImageFilterBinding((RelativeLayout) rootView, bottom, btnBack, btnHome,
          header, ivFilter1, ivFilter10, ivFilter11, ivFilter12, ivFilter13, ivFilter14, ivFilter15,
          ivFilter16, ivFilter17, ivFilter18, ivFilter2, ivFilter3, ivFilter4, ivFilter5, ivFilter6,
          ivFilter7, ivFilter8, ivFilter9, ivImage, toolbar);
    }
    // Reached only through a break; id is the failed lookup, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
