/*
 * Wraps the inflated R.layout.activity_main screen, exposing its toolbar, sliding drawer, content
 * containers, image buttons, option rows and a column of text entries as typed final fields.
 * inflate builds the view hierarchy and always passes it to bind, which looks up all twenty-five
 * required views by id and, only if every one is present, calls the private constructor. No
 * instance exists in a half-bound state: either every field is set to a non-null view or bind
 * throws. The class keeps no other state, and getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.wouterhabets.slidingcontentdrawer.widget.SlidingDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout backupContact;

  @NonNull
  public final FrameLayout backupEverythingLayout;

  @NonNull
  public final ImageView backupall;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final ImageView btnUSBConnect;

  @NonNull
  public final LinearLayout cameraUse;

  @NonNull
  public final TextView checkSupport;

  /**
   * Drawer container from the SlidingDrawerLayout library; its class must match the view declared
   * in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SlidingDrawerLayout drawerLayout;

  @NonNull
  public final TextView formatDevice;

  @NonNull
  public final TextView frequentQuestions;

  /**
   * A TextView field, not a getter method, despite its get prefix; the same goes for getHelp
   * below.
   */
  @NonNull
  public final TextView getExportLog;

  @NonNull
  public final TextView getHelp;

  @NonNull
  public final LinearLayout photosvideos;

  @NonNull
  public final LinearLayout scanPicture;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View screenBottomLineView;

  @NonNull
  public final FrameLayout slidesContainer;

  @NonNull
  public final LinearLayout storage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtBackup;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtVisitOfficialSite;

  /**
   * Private so that only bind can create an instance after all lookups succeed. Twelve parameters
   * are TextView and five are LinearLayout, so a reordered argument in bind's call still compiles
   * but silently binds one entry's field to another view; keep the two lists in the same order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionbarTitle,
      @NonNull LinearLayout backupContact, @NonNull FrameLayout backupEverythingLayout,
      @NonNull ImageView backupall, @NonNull ImageView btnScan, @NonNull ImageView btnUSBConnect,
      @NonNull LinearLayout cameraUse, @NonNull TextView checkSupport,
      @NonNull SlidingDrawerLayout drawerLayout, @NonNull TextView formatDevice,
      @NonNull TextView frequentQuestions, @NonNull TextView getExportLog,
      @NonNull TextView getHelp, @NonNull LinearLayout photosvideos,
      @NonNull LinearLayout scanPicture, @NonNull View screenBottomLineView,
      @NonNull FrameLayout slidesContainer, @NonNull LinearLayout storage,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtAbout,
      @NonNull TextView txtBackup, @NonNull TextView txtLanguage,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtVisitOfficialSite) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.backupContact = backupContact;
    this.backupEverythingLayout = backupEverythingLayout;
    this.backupall = backupall;
    this.btnScan = btnScan;
    this.btnUSBConnect = btnUSBConnect;
    this.cameraUse = cameraUse;
    this.checkSupport = checkSupport;
    this.drawerLayout = drawerLayout;
    this.formatDevice = formatDevice;
    this.frequentQuestions = frequentQuestions;
    this.getExportLog = getExportLog;
    this.getHelp = getHelp;
    this.photosvideos = photosvideos;
    this.scanPicture = scanPicture;
    this.screenBottomLineView = screenBottomLineView;
    this.slidesContainer = slidesContainer;
    this.storage = storage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAbout = txtAbout;
    this.txtBackup = txtBackup;
    this.txtLanguage = txtLanguage;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtVisitOfficialSite = txtVisitOfficialSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation with no parent: the root gets no container-based layout params and is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing the parent to the inflater with attach false gives the root layout params suited to
   * that parent; attaching is left to the explicit addView. With attachToParent true a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twenty-five required views under rootView in a fixed order and builds the binding
   * only when all are present. The first null result breaks out of the labeled block with id still
   * holding the failed view's id, so a layout missing both drawer_layout and txtAbout reports
   * drawer_layout, because it is checked first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionbar_title;
      // The lookup's generic result is cast on assignment, so a view with this id but a different
      // class throws a ClassCastException here instead of reaching the null check.
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.backupContact;
      LinearLayout backupContact = ViewBindings.findChildViewById(rootView, id);
      if (backupContact == null) {
        break missingId;
      }

      id = R.id.backup_everything_layout;
      FrameLayout backupEverythingLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupEverythingLayout == null) {
        break missingId;
      }

      id = R.id.backupall;
      ImageView backupall = ViewBindings.findChildViewById(rootView, id);
      if (backupall == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnUSBConnect;
      ImageView btnUSBConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnUSBConnect == null) {
        break missingId;
      }

      id = R.id.cameraUse;
      LinearLayout cameraUse = ViewBindings.findChildViewById(rootView, id);
      if (cameraUse == null) {
        break missingId;
      }

      id = R.id.checkSupport;
      TextView checkSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkSupport == null) {
        break missingId;
      }

      // Like actionbar_title, frequent_questions and the other underscore ids, this one maps to a
      // camel-case field, drawerLayout.
      id = R.id.drawer_layout;
      SlidingDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.formatDevice;
      TextView formatDevice = ViewBindings.findChildViewById(rootView, id);
      if (formatDevice == null) {
        break missingId;
      }

      id = R.id.frequent_questions;
      TextView frequentQuestions = ViewBindings.findChildViewById(rootView, id);
      if (frequentQuestions == null) {
        break missingId;
      }

      id = R.id.getExportLog;
      TextView getExportLog = ViewBindings.findChildViewById(rootView, id);
      if (getExportLog == null) {
        break missingId;
      }

      id = R.id.getHelp;
      TextView getHelp = ViewBindings.findChildViewById(rootView, id);
      if (getHelp == null) {
        break missingId;
      }

      id = R.id.photosvideos;
      LinearLayout photosvideos = ViewBindings.findChildViewById(rootView, id);
      if (photosvideos == null) {
        break missingId;
      }

      id = R.id.scanPicture;
      LinearLayout scanPicture = ViewBindings.findChildViewById(rootView, id);
      if (scanPicture == null) {
        break missingId;
      }

      id = R.id.screen_bottom_line_view;
      // Accepts any view class, since both the variable and the field are plain View.
      View screenBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomLineView == null) {
        break missingId;
      }

      id = R.id.slides_container;
      FrameLayout slidesContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidesContainer == null) {
        break missingId;
      }

      id = R.id.storage;
      LinearLayout storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtBackup;
      TextView txtBackup = ViewBindings.findChildViewById(rootView, id);
      if (txtBackup == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtVisitOfficialSite;
      TextView txtVisitOfficialSite = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitOfficialSite == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the layout's root to be a
      // ConstraintLayout, or it throws a ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, actionbarTitle, backupContact,
          backupEverythingLayout, backupall, btnScan, btnUSBConnect, cameraUse, checkSupport,
          drawerLayout, formatDevice, frequentQuestions, getExportLog, getHelp, photosvideos,
          scanPicture, screenBottomLineView, slidesContainer, storage, toolbar, toolbarTitle,
          txtAbout, txtBackup, txtLanguage, txtPrivacyPolicy, txtVisitOfficialSite);
    }
    // Reached only through a break, so id belongs to the failed lookup; getResourceName gives its
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
