/*
 * Binds the fragment_fifth layout, a LinearLayout root with six LinearLayout rows, to final fields
 * so callers can reach each row directly. inflate builds the tree and passes it to bind, which
 * looks up the rows in order. bind stops at the first id it cannot find with a
 * NullPointerException naming it, and never returns a partial binding.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class FragmentFifthBinding implements ViewBinding {

  /**
   * Returned by getRoot; set from the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six row fields are all required, and none is null once construction succeeds, because bind
   * aborts before reaching the constructor if any view is missing.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llDriveOverview;

  @NonNull
  public final LinearLayout llDriveRestore;

  @NonNull
  public final LinearLayout llExportLog;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLanguage;

  private FragmentFifthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llDriveOverview, @NonNull LinearLayout llDriveRestore,
      @NonNull LinearLayout llExportLog, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llLanguage) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llDriveOverview = llDriveOverview;
    this.llDriveRestore = llDriveRestore;
    this.llExportLog = llExportLog;
    this.llHelp = llHelp;
    this.llLanguage = llLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: there is no parent and nothing is attached.
   */
  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so that layout params are created; the explicit addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.fragment_fifth, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFifthBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookup order only decides which id gets reported: if both llHelp and llLanguage are missing,
    // the message names llHelp because it is tried first.
    missingId: {
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llDriveOverview;
      LinearLayout llDriveOverview = ViewBindings.findChildViewById(rootView, id);
      if (llDriveOverview == null) {
        break missingId;
      }

      id = R.id.llDriveRestore;
      LinearLayout llDriveRestore = ViewBindings.findChildViewById(rootView, id);
      if (llDriveRestore == null) {
        break missingId;
      }

      id = R.id.llExportLog;
      LinearLayout llExportLog = ViewBindings.findChildViewById(rootView, id);
      if (llExportLog == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      return new FragmentFifthBinding((LinearLayout) rootView, llAbout, llDriveOverview,
          llDriveRestore, llExportLog, llHelp, llLanguage);
    }
    // Reached only through a break, so id is the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
