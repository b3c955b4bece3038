/*
 * Bundles the views of the picture mode layout into one object of typed fields: image views, text
 * views, linear and relative layouts, a card view, an app bar and a toolbar. inflate builds
 * R.layout.activity_picture_mode and passes the root to bind. bind resolves twenty-one descendants
 * by id in a fixed sequence and throws on the first one absent. Only when all are present does it
 * cast the root to RelativeLayout and call the private constructor. Every field is final and set
 * once, so the binding always refers to the tree it was built from.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The private constructor means instances exist only through bind or the inflate overloads that
 * call it.
 */
public final class ActivityPictureModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnAlbum;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnScanDocument;

  @NonNull
  public final ImageView btnScanPicture;

  @NonNull
  public final CardView cdView;

  /**
   * header is a Material AppBarLayout and toolbar an AppCompat Toolbar, so the layout must use
   * those classes or subclasses of them for bind to succeed.
   */
  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout rlScanDocument;

  @NonNull
  public final RelativeLayout rlScanPicture;

  @NonNull
  public final LinearLayout text1;

  @NonNull
  public final LinearLayout text2;

  @NonNull
  public final LinearLayout text3;

  @NonNull
  public final LinearLayout text4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtDocumentCount;

  @NonNull
  public final TextView txtPhotoCount;

  private ActivityPictureModeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView btnAlbum, @NonNull ImageView btnBack, @NonNull ImageView btnHome,
      @NonNull ImageView btnScanDocument, @NonNull ImageView btnScanPicture,
      @NonNull CardView cdView, @NonNull AppBarLayout header, @NonNull LinearLayout llScan,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rlScanDocument,
      @NonNull RelativeLayout rlScanPicture, @NonNull LinearLayout text1,
      @NonNull LinearLayout text2, @NonNull LinearLayout text3, @NonNull LinearLayout text4,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtAlbumCount,
      @NonNull TextView txtDocumentCount, @NonNull TextView txtPhotoCount) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnScanDocument = btnScanDocument;
    this.btnScanPicture = btnScanPicture;
    this.cdView = cdView;
    this.header = header;
    this.llScan = llScan;
    this.rlAlbum = rlAlbum;
    this.rlScanDocument = rlScanDocument;
    this.rlScanPicture = rlScanPicture;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAlbumCount = txtAlbumCount;
    this.txtDocumentCount = txtDocumentCount;
    this.txtPhotoCount = txtPhotoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPictureModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; getRoot() stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach keeps layout parameters from the
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_picture_mode, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose subtree holds all twenty-one ids and whose root is a
   * RelativeLayout; a child that exists but has the wrong class throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static ActivityPictureModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      ImageView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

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

      id = R.id.btnScanDocument;
      ImageView btnScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDocument == null) {
        break missingId;
      }

      id = R.id.btnScanPicture;
      ImageView btnScanPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPicture == null) {
        break missingId;
      }

      // CardView comes from androidx.cardview; a view of another class with this id fails the
      // assignment with ClassCastException.
      id = R.id.cdView;
      CardView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rlScanDocument;
      RelativeLayout rlScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlScanDocument == null) {
        break missingId;
      }

      id = R.id.rlScanPicture;
      RelativeLayout rlScanPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlScanPicture == null) {
        break missingId;
      }

      // Each of text1 through text4 is checked on its own, so removing any one of them from the
      // layout ends bind at that lookup even though the others exist.
      id = R.id.text1;
      LinearLayout text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      LinearLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      LinearLayout text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      LinearLayout text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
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

      id = R.id.txtAlbumCount;
      TextView txtAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumCount == null) {
        break missingId;
      }

      id = R.id.txtDocumentCount;
      TextView txtDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentCount == null) {
        break missingId;
      }

      id = R.id.txtPhotoCount;
      TextView txtPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCount == null) {
        break missingId;
      }

      // Reached only after all twenty-one views were found; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPictureModeBinding((RelativeLayout) rootView, bottom, btnAlbum, btnBack,
          btnHome, btnScanDocument, btnScanPicture, cdView, header, llScan, rlAlbum, rlScanDocument,
          rlScanPicture, text1, text2, text3, text4, toolbar, toolbarTitle, txtAlbumCount,
          txtDocumentCount, txtPhotoCount);
    }
    // Converts the id left by the last attempt into a full resource name; with toolbar_title
    // missing, the seventeen views before it pass, id is R.id.toolbar_title and the message ends
    // with id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
