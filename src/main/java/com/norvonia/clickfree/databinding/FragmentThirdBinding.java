/*
 * Maps the fragment_third layout onto final fields: five LinearLayout rows and five TextView
 * counters under a LinearLayout root. inflate builds the tree, and bind resolves all ten views by
 * id, rows first and counters after. bind returns a fully populated binding or throws a
 * NullPointerException naming the first id not found. Nothing can change after construction, so a
 * change to a view's type or id in the layout has to be matched here.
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

public final class FragmentThirdBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Row fields; each one is non-null once the binding exists.
   */
  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llVideos;

  /**
   * Counter fields, looked up after all five rows, so a missing counter is only detected once
   * every row has been found.
   */
  @NonNull
  public final TextView txtContactCount;

  @NonNull
  public final TextView txtExploreCount;

  @NonNull
  public final TextView txtMusicCount;

  @NonNull
  public final TextView txtPhotoCount;

  @NonNull
  public final TextView txtVideoCount;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private FragmentThirdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llMusic, @NonNull LinearLayout llPhotos,
      @NonNull LinearLayout llVideos, @NonNull TextView txtContactCount,
      @NonNull TextView txtExploreCount, @NonNull TextView txtMusicCount,
      @NonNull TextView txtPhotoCount, @NonNull TextView txtVideoCount) {
    this.rootView = rootView;
    this.llContact = llContact;
    this.llDevice = llDevice;
    this.llMusic = llMusic;
    this.llPhotos = llPhotos;
    this.llVideos = llVideos;
    this.txtContactCount = txtContactCount;
    this.txtExploreCount = txtExploreCount;
    this.txtMusicCount = txtMusicCount;
    this.txtPhotoCount = txtPhotoCount;
    this.txtVideoCount = txtVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root that has no layout params from a parent.
   */
  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the view that
    // failed; if only txtMusicCount is missing, seven views are found, the break fires on the
    // eighth, and id is R.id.txtMusicCount.
    missingId: {
      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llDevice;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.llVideos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.txtContactCount;
      // Assigning to a TextView casts the generic result, so the view with this id must be a
      // TextView or a subclass of it.
      TextView txtContactCount = ViewBindings.findChildViewById(rootView, id);
      if (txtContactCount == null) {
        break missingId;
      }

      id = R.id.txtExploreCount;
      TextView txtExploreCount = ViewBindings.findChildViewById(rootView, id);
      if (txtExploreCount == null) {
        break missingId;
      }

      id = R.id.txtMusicCount;
      TextView txtMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMusicCount == null) {
        break missingId;
      }

      id = R.id.txtPhotoCount;
      TextView txtPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCount == null) {
        break missingId;
      }

      id = R.id.txtVideoCount;
      TextView txtVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCount == null) {
        break missingId;
      }

      return new FragmentThirdBinding((LinearLayout) rootView, llContact, llDevice, llMusic,
          llPhotos, llVideos, txtContactCount, txtExploreCount, txtMusicCount, txtPhotoCount,
          txtVideoCount);
    }
    // Reached only through a break; getResourceName turns id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
