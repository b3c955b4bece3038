/*
 * Groups the views of the tab screen layout into typed fields reachable from one object: a bottom
 * navigation bar, two buttons and several layouts. inflate builds R.layout.activity_main_tab and
 * passes the root to bind. bind looks up seven descendants by id in a fixed order and throws on
 * the first missing one. It casts the root to ConstraintLayout only once all seven are found.
 * Nothing here is reassigned after construction.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final AppCompatButton btnGetHelpDrive;

  @NonNull
  public final AppCompatButton btnPurchaseDrive;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llNoDeviceConnect;

  @NonNull
  public final LinearLayout llmainfragment;

  @NonNull
  public final RelativeLayout rlNoUSBConnect;

  /**
   * Only bind calls this constructor, after confirming that none of the seven views is null.
   */
  private ActivityMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull AppCompatButton btnGetHelpDrive,
      @NonNull AppCompatButton btnPurchaseDrive, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llNoDeviceConnect, @NonNull LinearLayout llmainfragment,
      @NonNull RelativeLayout rlNoUSBConnect) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnGetHelpDrive = btnGetHelpDrive;
    this.btnPurchaseDrive = btnPurchaseDrive;
    this.llMain = llMain;
    this.llNoDeviceConnect = llNoDeviceConnect;
    this.llmainfragment = llmainfragment;
    this.rlNoUSBConnect = rlNoUSBConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root is
    // not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens below through addView, and
    // the parent is used during inflation only for layout parameters.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds these ids; the root itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomNavigationView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnGetHelpDrive;
      AppCompatButton btnGetHelpDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelpDrive == null) {
        break missingId;
      }

      id = R.id.btnPurchaseDrive;
      AppCompatButton btnPurchaseDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseDrive == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNoDeviceConnect;
      LinearLayout llNoDeviceConnect = ViewBindings.findChildViewById(rootView, id);
      if (llNoDeviceConnect == null) {
        break missingId;
      }

      id = R.id.llmainfragment;
      LinearLayout llmainfragment = ViewBindings.findChildViewById(rootView, id);
      if (llmainfragment == null) {
        break missingId;
      }

      id = R.id.rlNoUSBConnect;
      RelativeLayout rlNoUSBConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlNoUSBConnect == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast to ConstraintLayout fails
      // with ClassCastException for any other root type.
      return new ActivityMainTabBinding((ConstraintLayout) rootView, bottomBar, btnGetHelpDrive,
          btnPurchaseDrive, llMain, llNoDeviceConnect, llmainfragment, rlNoUSBConnect);
    }
    // Turns the id of the failed lookup into its full resource name; with llMain missing, the
    // first three views are found, id is R.id.llMain and the message names id/llMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
