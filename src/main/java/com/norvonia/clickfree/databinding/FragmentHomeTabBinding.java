/*
 * Gives typed access to the fragment_home_tab layout: a RelativeLayout root holding a TextView, an
 * AppCompatButton, a RelativeLayout and a LinearLayout. inflate creates the tree and passes it to
 * bind, which resolves the four views in order. bind either returns a binding with all four set or
 * throws a NullPointerException naming the first missing id. The fields are final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class FragmentHomeTabBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShowBackupOption;

  @NonNull
  public final AppCompatButton btnStartBackup;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llNoDeviceConnect;

  private FragmentHomeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnShowBackupOption, @NonNull AppCompatButton btnStartBackup,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llNoDeviceConnect) {
    this.rootView = rootView;
    this.btnShowBackupOption = btnShowBackupOption;
    this.btnStartBackup = btnStartBackup;
    this.llMain = llMain;
    this.llNoDeviceConnect = llNoDeviceConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and has no layout params taken from a
   * parent.
   */
  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding the view that was not found, while a complete pass returns from
    // inside the block instead.
    missingId: {
      id = R.id.btnShowBackupOption;
      TextView btnShowBackupOption = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBackupOption == null) {
        break missingId;
      }

      id = R.id.btnStartBackup;
      // The generic lookup is cast to AppCompatButton on assignment, so the view with this id must
      // be one or a ClassCastException results.
      AppCompatButton btnStartBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBackup == null) {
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

      return new FragmentHomeTabBinding((RelativeLayout) rootView, btnShowBackupOption,
          btnStartBackup, llMain, llNoDeviceConnect);
    }
    // Turns the numeric id into its resource name so the exception message is readable; for
    // example, it ends in id/llMain when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
