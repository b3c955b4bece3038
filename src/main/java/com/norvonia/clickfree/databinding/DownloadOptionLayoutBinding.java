/*
 * Binds R.layout.download_option_layout: a ConstraintLayout root with two TextViews, description
 * and title, and two Buttons, downloadAllBtn and selectPhotosBtn. The inflate overloads only
 * produce a root view. bind finds the four children and is the sole caller of the private
 * constructor, so every instance has all four views present.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class DownloadOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button downloadAllBtn;

  @NonNull
  public final Button selectPhotosBtn;

  @NonNull
  public final TextView title;

  private DownloadOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button downloadAllBtn,
      @NonNull Button selectPhotosBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.downloadAllBtn = downloadAllBtn;
    this.selectPhotosBtn = selectPhotosBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's own root; attaching,
    // when asked, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.download_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run description, download_all_btn, select_photos_btn, title, and the first null
    // breaks out with id still set to that entry. The ids are snake_case while the fields are
    // camelCase, so look for R.id.download_all_btn, not downloadAllBtn, in the layout.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download_all_btn;
      Button downloadAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllBtn == null) {
        break missingId;
      }

      id = R.id.select_photos_btn;
      Button selectPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotosBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new DownloadOptionLayoutBinding((ConstraintLayout) rootView, description,
          downloadAllBtn, selectPhotosBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
