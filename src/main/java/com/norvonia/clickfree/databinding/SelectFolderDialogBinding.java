/*
 * Binds select_folder_dialog, a LinearLayout root with four text views (btnClose, btnCreatefolder,
 * btnSaveToPhone and btnSelect), into typed fields. inflate produces the views, and bind searches
 * for each child in that order, building the binding only when all four are found. The first
 * missing child stops the search, and its id becomes the resource name in a thrown
 * NullPointerException.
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

public final class SelectFolderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCreatefolder;

  @NonNull
  public final TextView btnSaveToPhone;

  @NonNull
  public final TextView btnSelect;

  /**
   * Called only from bind, once every view is known to be non-null.
   */
  private SelectFolderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnCreatefolder, @NonNull TextView btnSaveToPhone,
      @NonNull TextView btnSelect) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreatefolder = btnCreatefolder;
    this.btnSaveToPhone = btnSaveToPhone;
    this.btnSelect = btnSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment; attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the returned view, while the
    // parent, if given, still supplies layout params; addView below then attaches it on request.
    View root = inflater.inflate(R.layout.select_folder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFolderDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is reassigned before each lookup so a break reports the right view; if btnSelect alone is
    // absent, three lookups succeed and the message names btnSelect.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreatefolder;
      TextView btnCreatefolder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatefolder == null) {
        break missingId;
      }

      id = R.id.btnSaveToPhone;
      TextView btnSaveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToPhone == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectFolderDialogBinding((LinearLayout) rootView, btnClose, btnCreatefolder,
          btnSaveToPhone, btnSelect);
    }
    // Produces a name of the form package:id/btnSelect for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
