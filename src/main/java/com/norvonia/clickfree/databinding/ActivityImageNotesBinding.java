/*
 * Gives typed access to the nine required child views of the activity_image_notes layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by id in a set order, then calls the private constructor with the cast root. If a
 * view is missing, bind throws instead of returning, so every field of a returned binding is
 * non-null.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ActivityImageNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomeview;

  @NonNull
  public final ImageView btnCalender;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnMagic;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView imageview;

  /**
   * An EditText, unlike the ImageView children, so callers can read and set its text through this
   * field.
   */
  @NonNull
  public final EditText txtLable;

  /**
   * Only bind calls this, after all nine lookups succeed; arguments are matched by position.
   */
  private ActivityImageNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomeview, @NonNull ImageView btnCalender,
      @NonNull ImageView btnClose, @NonNull ImageView btnDone, @NonNull ImageView btnLocation,
      @NonNull ImageView btnMagic, @NonNull ImageView btnMic, @NonNull ImageView imageview,
      @NonNull EditText txtLable) {
    this.rootView = rootView;
    this.bottomeview = bottomeview;
    this.btnCalender = btnCalender;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnLocation = btnLocation;
    this.btnMagic = btnMagic;
    this.btnMic = btnMic;
    this.imageview = imageview;
    this.txtLable = txtLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params because the flag passed here is
    // false. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so only the earliest missing id in this order appears in the
    // error.
    missingId: {
      id = R.id.bottomeview;
      RelativeLayout bottomeview = ViewBindings.findChildViewById(rootView, id);
      if (bottomeview == null) {
        break missingId;
      }

      id = R.id.btnCalender;
      ImageView btnCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnMagic;
      ImageView btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.txtLable;
      EditText txtLable = ViewBindings.findChildViewById(rootView, id);
      if (txtLable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityImageNotesBinding((LinearLayout) rootView, bottomeview, btnCalender,
          btnClose, btnDone, btnLocation, btnMagic, btnMic, imageview, txtLable);
    }
    // id still holds the lookup that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
