/*
 * Binds the layout R.layout.backup_activty through a LinearLayout root and nine required children:
 * three SwitchCompat toggles, a save Button, two ImageView buttons, the AppBarLayout, the Toolbar
 * and its title TextView. Both inflate overloads only create the view tree and pass its root to
 * bind. bind finds each child by id and is the sole caller of the private constructor, so every
 * instance has all nine views present. The public final fields keep pointing at views inside the
 * tree that getRoot returns.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BackupActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final Button btnSaveSetting;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final SwitchCompat switchAutoBackup;

  @NonNull
  public final SwitchCompat switchClearBackup;

  @NonNull
  public final SwitchCompat switchDeleteLocalBackup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private BackupActivtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnHome, @NonNull Button btnSaveSetting, @NonNull AppBarLayout header,
      @NonNull SwitchCompat switchAutoBackup, @NonNull SwitchCompat switchClearBackup,
      @NonNull SwitchCompat switchDeleteLocalBackup, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnSaveSetting = btnSaveSetting;
    this.header = header;
    this.switchAutoBackup = switchAutoBackup;
    this.switchClearBackup = switchClearBackup;
    this.switchDeleteLocalBackup = switchDeleteLocalBackup;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and nothing attaches it; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate would then return
    // parent rather than this layout's root, and bind needs the root. An attachToParent of true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.backup_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupActivtyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first absent view in
    // this order. For example, a layout lacking both switchAutoBackup and toolbar reports
    // switchAutoBackup.
    missingId: {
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

      id = R.id.btnSaveSetting;
      Button btnSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSetting == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.switchAutoBackup;
      SwitchCompat switchAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBackup == null) {
        break missingId;
      }

      id = R.id.switchClearBackup;
      SwitchCompat switchClearBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchClearBackup == null) {
        break missingId;
      }

      id = R.id.switchDeleteLocalBackup;
      SwitchCompat switchDeleteLocalBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchDeleteLocalBackup == null) {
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

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new BackupActivtyBinding((LinearLayout) rootView, btnBack, btnHome, btnSaveSetting,
          header, switchAutoBackup, switchClearBackup, switchDeleteLocalBackup, toolbar,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message names the
    // view rather than a number; callers of bind and of both inflate overloads receive this as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
