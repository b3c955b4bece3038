/*
 * Binds R.layout.drive_overview_activty: a LinearLayout root with 27 required children. They are a
 * back ImageView, three CircularProgressIndicator views, an AppBarLayout, a
 * RoundCornerProgressBar, a Toolbar and 20 TextViews. Both inflate overloads create the tree
 * unattached and hand its root to bind, which resolves each child by id in a fixed order. bind
 * calls the private constructor only when every child was found. The public final fields then keep
 * referring to those same views for the life of the binding.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;

public final class DriveOverviewActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircularProgressIndicator circularProgress1;

  @NonNull
  public final CircularProgressIndicator circularProgress2;

  @NonNull
  public final CircularProgressIndicator circularProgress3;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RoundCornerProgressBar progressBarStorage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtAdapterName;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtFileSystem;

  @NonNull
  public final TextView txtFirmwareNumber;

  @NonNull
  public final TextView txtLastbackup;

  @NonNull
  public final TextView txtOSVersion;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtOtherSize;

  @NonNull
  public final TextView txtPhoneManufacturer;

  @NonNull
  public final TextView txtPhoneModel;

  @NonNull
  public final TextView txtPhotos;

  @NonNull
  public final TextView txtPhotosSize;

  @NonNull
  public final TextView txtSerialNumber;

  @NonNull
  public final TextView txtStorageInUse;

  @NonNull
  public final TextView txtTotalFilesSaved;

  @NonNull
  public final TextView txtTotalStorage;

  @NonNull
  public final TextView txtTotalUsed;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final TextView txtVideoSize;

  /**
   * Parameter order matches both the field order and the argument order in bind. With 28
   * parameters, most of them TextView, a swapped pair would still compile, so any edit must keep
   * the three lists aligned.
   */
  private DriveOverviewActivtyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CircularProgressIndicator circularProgress1,
      @NonNull CircularProgressIndicator circularProgress2,
      @NonNull CircularProgressIndicator circularProgress3, @NonNull AppBarLayout header,
      @NonNull RoundCornerProgressBar progressBarStorage, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtAdapterName,
      @NonNull TextView txtAppVersion, @NonNull TextView txtFileSystem,
      @NonNull TextView txtFirmwareNumber, @NonNull TextView txtLastbackup,
      @NonNull TextView txtOSVersion, @NonNull TextView txtOther, @NonNull TextView txtOtherSize,
      @NonNull TextView txtPhoneManufacturer, @NonNull TextView txtPhoneModel,
      @NonNull TextView txtPhotos, @NonNull TextView txtPhotosSize,
      @NonNull TextView txtSerialNumber, @NonNull TextView txtStorageInUse,
      @NonNull TextView txtTotalFilesSaved, @NonNull TextView txtTotalStorage,
      @NonNull TextView txtTotalUsed, @NonNull TextView txtVideo,
      @NonNull TextView txtVideoSize) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.circularProgress1 = circularProgress1;
    this.circularProgress2 = circularProgress2;
    this.circularProgress3 = circularProgress3;
    this.header = header;
    this.progressBarStorage = progressBarStorage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtAdapterName = txtAdapterName;
    this.txtAppVersion = txtAppVersion;
    this.txtFileSystem = txtFileSystem;
    this.txtFirmwareNumber = txtFirmwareNumber;
    this.txtLastbackup = txtLastbackup;
    this.txtOSVersion = txtOSVersion;
    this.txtOther = txtOther;
    this.txtOtherSize = txtOtherSize;
    this.txtPhoneManufacturer = txtPhoneManufacturer;
    this.txtPhoneModel = txtPhoneModel;
    this.txtPhotos = txtPhotos;
    this.txtPhotosSize = txtPhotosSize;
    this.txtSerialNumber = txtSerialNumber;
    this.txtStorageInUse = txtStorageInUse;
    this.txtTotalFilesSaved = txtTotalFilesSaved;
    this.txtTotalStorage = txtTotalStorage;
    this.txtTotalUsed = txtTotalUsed;
    this.txtVideo = txtVideo;
    this.txtVideoSize = txtVideoSize;
  }

  /**
   * Returns the LinearLayout given to the constructor, typed as LinearLayout rather than View, so
   * callers can use its methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveOverviewActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. Use the three-argument
    // overload with a parent when the view goes into an existing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveOverviewActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent. An
    // attachToParent of true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.drive_overview_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveOverviewActivtyBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up anywhere below rootView, and breaks on null. After a
    // break, id identifies the first absent view in this order, so a layout missing both header
    // and txtVideo reports header.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Layout ids here are snake_case, circular_progress1 through circular_progress3, while the
      // fields are circularProgress1 through circularProgress3; search the layout by the id form.
      id = R.id.circular_progress1;
      CircularProgressIndicator circularProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress1 == null) {
        break missingId;
      }

      id = R.id.circular_progress2;
      CircularProgressIndicator circularProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress2 == null) {
        break missingId;
      }

      id = R.id.circular_progress3;
      CircularProgressIndicator circularProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress3 == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the check against RoundCornerProgressBar
      // happens at this assignment. An id that sits on a different view type throws
      // ClassCastException rather than producing a null.
      id = R.id.progressBarStorage;
      RoundCornerProgressBar progressBarStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStorage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // header, toolbar and toolbar_title are each looked up from the root, not from within one
      // another. Their nesting in the layout does not matter as long as all sit below rootView.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // From here on, 19 TextViews with txt-prefixed ids are resolved one by one. Adding or
      // removing one means changing a step here, a constructor parameter, a field and an argument
      // in the return.
      id = R.id.txtAdapterName;
      TextView txtAdapterName = ViewBindings.findChildViewById(rootView, id);
      if (txtAdapterName == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtFileSystem;
      TextView txtFileSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSystem == null) {
        break missingId;
      }

      id = R.id.txtFirmwareNumber;
      TextView txtFirmwareNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFirmwareNumber == null) {
        break missingId;
      }

      id = R.id.txtLastbackup;
      TextView txtLastbackup = ViewBindings.findChildViewById(rootView, id);
      if (txtLastbackup == null) {
        break missingId;
      }

      id = R.id.txtOSVersion;
      TextView txtOSVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtOSVersion == null) {
        break missingId;
      }

      id = R.id.txtOther;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtOtherSize;
      TextView txtOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherSize == null) {
        break missingId;
      }

      id = R.id.txtPhoneManufacturer;
      TextView txtPhoneManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneManufacturer == null) {
        break missingId;
      }

      id = R.id.txtPhoneModel;
      TextView txtPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneModel == null) {
        break missingId;
      }

      id = R.id.txtPhotos;
      TextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.txtPhotosSize;
      TextView txtPhotosSize = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotosSize == null) {
        break missingId;
      }

      id = R.id.txtSerialNumber;
      TextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumber == null) {
        break missingId;
      }

      id = R.id.txtStorageInUse;
      TextView txtStorageInUse = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageInUse == null) {
        break missingId;
      }

      id = R.id.txtTotalFilesSaved;
      TextView txtTotalFilesSaved = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalFilesSaved == null) {
        break missingId;
      }

      id = R.id.txtTotalStorage;
      TextView txtTotalStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalStorage == null) {
        break missingId;
      }

      id = R.id.txtTotalUsed;
      TextView txtTotalUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalUsed == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      id = R.id.txtVideoSize;
      TextView txtVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSize == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new DriveOverviewActivtyBinding((LinearLayout) rootView, btnBack,
          circularProgress1, circularProgress2, circularProgress3, header, progressBarStorage,
          toolbar, toolbarTitle, txtAdapterName, txtAppVersion, txtFileSystem, txtFirmwareNumber,
          txtLastbackup, txtOSVersion, txtOther, txtOtherSize, txtPhoneManufacturer, txtPhoneModel,
          txtPhotos, txtPhotosSize, txtSerialNumber, txtStorageInUse, txtTotalFilesSaved,
          txtTotalStorage, txtTotalUsed, txtVideo, txtVideoSize);
    }
    // getResourceName converts the id to a name of the form package:id/entry, so a missing
    // txtSerialNumber produces "Missing required view with ID:" followed by that name. Callers of
    // bind and of both inflate overloads receive it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
