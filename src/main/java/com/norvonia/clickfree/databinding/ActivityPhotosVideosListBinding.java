/*
 * Collects the views of the photos and videos list layout into typed fields, so callers reach the
 * toolbar, the recycler view, the progress bar and the surrounding layouts from one object. Both
 * inflate overloads build R.layout.activity_photos_videos_list and send its root to bind. bind
 * resolves fourteen descendants by id in declaration order, stops at the first that is absent and
 * throws. It casts the root to ConstraintLayout only after every lookup has passed. The resulting
 * fields are final, so the binding cannot be pointed at other views later.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.ToolbarView;

/**
 * Cannot be built with new from outside; bind, reached directly or through inflate, is the only
 * path to an instance.
 */
public final class ActivityPhotosVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final ToolbarView galleryToolbar;

  @NonNull
  public final RecyclerView imageGalleryRecyclerview;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final LinearLayout photosvideos;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View screenBottomLineView;

  @NonNull
  public final LinearLayout selectPhotosVideos;

  /**
   * Holds the fourteen views in the order bind found them; nothing is checked again here because
   * bind has already excluded nulls.
   */
  private ActivityPhotosVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView backarrow,
      @NonNull LinearLayout backupContact, @NonNull LinearLayout backupFacebookPhotos,
      @NonNull LinearLayout backupInstagramPhotos, @NonNull ImageView btnHome,
      @NonNull LinearLayout galleryLayout, @NonNull ToolbarView galleryToolbar,
      @NonNull RecyclerView imageGalleryRecyclerview, @NonNull FrameLayout mainContainer,
      @NonNull LinearLayout photosvideos, @NonNull ProgressBar progressBar,
      @NonNull View screenBottomLineView, @NonNull LinearLayout selectPhotosVideos) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.backarrow = backarrow;
    this.backupContact = backupContact;
    this.backupFacebookPhotos = backupFacebookPhotos;
    this.backupInstagramPhotos = backupInstagramPhotos;
    this.btnHome = btnHome;
    this.galleryLayout = galleryLayout;
    this.galleryToolbar = galleryToolbar;
    this.imageGalleryRecyclerview = imageGalleryRecyclerview;
    this.mainContainer = mainContainer;
    this.photosvideos = photosvideos;
    this.progressBar = progressBar;
    this.screenBottomLineView = screenBottomLineView;
    this.selectPhotosVideos = selectPhotosVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which for inflate is the inflated layout itself.
    return rootView;
  }

  @NonNull
  public static ActivityPhotosVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets layout parameters come from the
    // parent, while the actual attach is left to addView below.
    View root = inflater.inflate(R.layout.activity_photos_videos_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosVideosListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // Several resource ids use underscores, such as actionbar_title, while the fields use camel
      // case; the lookup depends only on the R.id constant.
      id = R.id.actionbar_title;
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

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.gallery_layout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.gallery_toolbar;
      // A view with this id that is not a ToolbarView makes this assignment throw
      // ClassCastException rather than reach the null check.
      ToolbarView galleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (galleryToolbar == null) {
        break missingId;
      }

      id = R.id.imageGalleryRecyclerview;
      RecyclerView imageGalleryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryRecyclerview == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_bottom_line_view;
      View screenBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomLineView == null) {
        break missingId;
      }

      id = R.id.selectPhotosVideos;
      LinearLayout selectPhotosVideos = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotosVideos == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityPhotosVideosListBinding((ConstraintLayout) rootView, actionbarTitle,
          backarrow, backupContact, backupFacebookPhotos, backupInstagramPhotos, btnHome,
          galleryLayout, galleryToolbar, imageGalleryRecyclerview, mainContainer, photosvideos,
          progressBar, screenBottomLineView, selectPhotosVideos);
    }
    // id is whatever was assigned just before the failing lookup; if progress_bar is absent, the
    // eleven earlier views were found and the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
