/*
 * Wraps the inflated images screen (R.layout.activity_images) so callers reach its header,
 * toolbar, list, text labels and action rows through typed final fields instead of repeated id
 * lookups. An instance comes from one of the two inflate methods or from bind on a view that is
 * already inflated; both inflate paths end in bind, which resolves every required view by id and
 * only then calls the private constructor. The object holds no other state, so once built every
 * field stays fixed and non-null, and getRoot returns the same RelativeLayout that was handed to
 * bind.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImagesBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCopyTo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanner;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The field keeps the exact name of its layout id, as every field here does apart from
   * toolbarTitle.
   */
  @NonNull
  public final LinearLayout llon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFolderName;

  @NonNull
  public final TextView txtImageCount;

  /**
   * Private so that instances come only from bind, after every argument has been found. Many
   * parameters share a type (eight LinearLayout, four ImageView, four TextView), so a swapped
   * argument in the call from bind would still compile and silently bind, say, llDelete to the
   * copy row; the order here and in that call must match one for one.
   */
  private ActivityImagesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView btnBack, @NonNull ImageView btnHome, @NonNull ImageView btnMore,
      @NonNull AppBarLayout header, @NonNull ImageView ivImageType, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llCopyTo, @NonNull LinearLayout llDelete, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llScanner, @NonNull LinearLayout llShare, @NonNull LinearLayout llon,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtDate, @NonNull TextView txtFolderName,
      @NonNull TextView txtImageCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.header = header;
    this.ivImageType = ivImageType;
    this.llAction = llAction;
    this.llCopyTo = llCopyTo;
    this.llDelete = llDelete;
    this.llScan = llScan;
    this.llScanner = llScanner;
    this.llShare = llShare;
    this.llon = llon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtDate = txtDate;
    this.txtFolderName = txtFolderName;
    this.txtImageCount = txtImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater, with attach always false, so the root's layout
   * params are built for that parent; the explicit addView then attaches it only when asked. With
   * attachToParent true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen required views under rootView in a fixed order and builds the binding
   * only if all are present. The first lookup that returns null leaves the labeled block while id
   * still holds that view's id, so if both bottom and txtDate are absent the error names bottom
   * alone.
   */
  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom;
      // The lookup's generic result is cast on assignment, so a view that has this id but a
      // different class throws a ClassCastException here rather than reaching the null check.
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

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llCopyTo;
      LinearLayout llCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (llCopyTo == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.llScanner;
      LinearLayout llScanner = ViewBindings.findChildViewById(rootView, id);
      if (llScanner == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llon;
      LinearLayout llon = ViewBindings.findChildViewById(rootView, id);
      if (llon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the field is toolbarTitle, the only pair in this
      // class whose names differ.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFolderName;
      TextView txtFolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderName == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      TextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast also requires the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown instead of the missing-view error.
      return new ActivityImagesBinding((RelativeLayout) rootView, bottom, btnBack, btnHome,
          btnMore, header, ivImageType, llAction, llCopyTo, llDelete, llScan, llScanner, llShare,
          llon, recyclerView, toolbar, toolbarTitle, txtDate, txtFolderName, txtImageCount);
    }
    // Reached only through a break, so id is the one whose lookup failed; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
