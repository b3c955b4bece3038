/*
 * Binds save_dialog, a LinearLayout root holding three text views, into typed fields. The inflate
 * overloads produce the view tree and pass its root to bind, which locates btnClose,
 * btnSaveToClickFree and btnSaveToPhone in that order. A binding is constructed only when all
 * three are found; the first absent one stops the search, and its id is reported through a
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

public final class SaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSaveToClickFree;

  @NonNull
  public final TextView btnSaveToPhone;

  /**
   * Private: bind is the only path in, and it never passes a null view.
   */
  private SaveDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSaveToClickFree, @NonNull TextView btnSaveToPhone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSaveToClickFree = btnSaveToClickFree;
    this.btnSaveToPhone = btnSaveToPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; the addView below handles attachment so that
    // the returned root is the dialog layout.
    View root = inflater.inflate(R.layout.save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Views are checked in a fixed order and the block exits at the first null, so with
    // btnSaveToClickFree and btnSaveToPhone both missing, only btnSaveToClickFree is named.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSaveToClickFree;
      TextView btnSaveToClickFree = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToClickFree == null) {
        break missingId;
      }

      id = R.id.btnSaveToPhone;
      TextView btnSaveToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToPhone == null) {
        break missingId;
      }

      return new SaveDialogBinding((LinearLayout) rootView, btnClose, btnSaveToClickFree,
          btnSaveToPhone);
    }
    // getResourceName yields a qualified name of the form package:id/name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
