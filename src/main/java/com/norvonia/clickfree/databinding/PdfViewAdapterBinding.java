/*
 * Binds pdf_view_adapter, a CardView root containing a photo image and a name text, into typed
 * fields. inflate builds the tree and passes its root to bind, which checks photoIV and then
 * txtName. It constructs the binding only when both are present; otherwise the id it stopped on is
 * turned into a resource name for the thrown NullPointerException.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class PdfViewAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView photoIV;

  @NonNull
  public final TextView txtName;

  private PdfViewAdapterBinding(@NonNull CardView rootView, @NonNull ImageView photoIV,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.photoIV = photoIV;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still uses parent to build layout params; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pdf_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookup order matters only for the report: if both children are missing, the message names
      // photoIV because it is checked first.
      id = R.id.photoIV;
      ImageView photoIV = ViewBindings.findChildViewById(rootView, id);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new PdfViewAdapterBinding((CardView) rootView, photoIV, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
