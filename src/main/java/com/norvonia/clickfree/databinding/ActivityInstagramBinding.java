/*
 * Wraps the inflated R.layout.activity_instagram screen, exposing its title text, back arrow, a
 * frame container and several LinearLayout rows as typed final fields. inflate creates the view
 * hierarchy and hands it to bind; bind looks up all eight required views by id, then builds the
 * instance through the private constructor, which is the only way one is made. Nothing changes
 * after construction, and getRoot returns the RelativeLayout that bind received.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ActivityInstagramBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final LinearLayout backupContact;

  @NonNull
  public final LinearLayout backupFacebookPhotos;

  @NonNull
  public final LinearLayout backupInstagramPhotos;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout photosvideos;

  @NonNull
  public final LinearLayout selectPhotosVideos;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. Six
   * parameters are LinearLayout, so the argument order in bind's call must match this list
   * exactly; a swap compiles and silently binds the wrong row.
   */
  private ActivityInstagramBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView backarrow,
      @NonNull LinearLayout backupContact, @NonNull LinearLayout backupFacebookPhotos,
      @NonNull LinearLayout backupInstagramPhotos, @NonNull FrameLayout mainContainer,
      @NonNull LinearLayout photosvideos, @NonNull LinearLayout selectPhotosVideos) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.backarrow = backarrow;
    this.backupContact = backupContact;
    this.backupFacebookPhotos = backupFacebookPhotos;
    this.backupInstagramPhotos = backupInstagramPhotos;
    this.mainContainer = mainContainer;
    this.photosvideos = photosvideos;
    this.selectPhotosVideos = selectPhotosVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation with no parent: the root gets no container-based layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater shape the root's layout params for that
   * parent, while attaching is done only by the explicit addView below. When attachToParent is
   * true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and stops at the first one
   * missing, leaving its id in id; a layout lacking both backarrow and photosvideos therefore
   * reports backarrow only.
   */
  @NonNull
  public static ActivityInstagramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionbar_title;
      // The generic lookup is cast on assignment, so a view with this id but another class throws
      // a ClassCastException here.
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.backupContact;
      LinearLayout backupContact = ViewBindings.findChildViewById(rootView, id);
      if (backupContact == null) {
        break missingId;
      }

      id = R.id.backup_facebook_photos;
      LinearLayout backupFacebookPhotos = ViewBindings.findChildViewById(rootView, id);
      if (backupFacebookPhotos == null) {
        break missingId;
      }

      id = R.id.backup_instagram_photos;
      LinearLayout backupInstagramPhotos = ViewBindings.findChildViewById(rootView, id);
      if (backupInstagramPhotos == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.photosvideos;
      LinearLayout photosvideos = ViewBindings.findChildViewById(rootView, id);
      if (photosvideos == null) {
        break missingId;
      }

      id = R.id.selectPhotosVideos;
      LinearLayout selectPhotosVideos = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotosVideos == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws a ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityInstagramBinding((RelativeLayout) rootView, actionbarTitle, backarrow,
          backupContact, backupFacebookPhotos, backupInstagramPhotos, mainContainer, photosvideos,
          selectPhotosVideos);
    }
    // The name comes from the id of the failed lookup and reads as package:type/entry in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
