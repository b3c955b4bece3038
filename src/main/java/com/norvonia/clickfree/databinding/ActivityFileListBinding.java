/*
 * Wraps the activity_file_list layout, which has twenty-six required views, as typed public fields
 * on a RelativeLayout root. inflate inflates detached, optionally attaches to the given parent,
 * then calls bind. bind walks the ids in a fixed order and stops at the first one it cannot find.
 * The binding exists only if every lookup succeeds and each view has the declared type. The class
 * keeps no state besides these view references.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * backarrow is typed ImageView, so any ImageView subclass in the layout satisfies the cast in
   * bind.
   */
  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * btnAddFolder, btnGridView, btnHome and btnHomeView are ImageViews, while btnCopy and btnDelete
   * are Buttons. bind enforces these types, so changing the widget in the layout means changing
   * the field type here too.
   */
  @NonNull
  public final ImageView btnAddFolder;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView btnGridView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnHomeView;

  /**
   * header must be the material library's AppBarLayout for the cast in bind to succeed.
   */
  @NonNull
  public final AppBarLayout header;

  /**
   * The four iv fields require AppCompatImageView, a narrower type than the ImageView used by the
   * btn fields.
   */
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Despite its name, listview is a RecyclerView, and the layout must supply one under this id.
   */
  @NonNull
  public final RecyclerView listview;

  /**
   * Six LinearLayouts are bound, counting bottomView. Because they share a type, the compiler
   * cannot catch two of them being swapped in the constructor call.
   */
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llview;

  /**
   * toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar
   * under this id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtShare;

  /**
   * The parameter order matches both the field order and the order of bind's lookups. Keep all
   * three aligned when adding or removing a view.
   */
  private ActivityFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView backarrow,
      @NonNull LinearLayout bottomView, @NonNull ImageView btnAddFolder, @NonNull Button btnCopy,
      @NonNull Button btnDelete, @NonNull ImageView btnGridView, @NonNull ImageView btnHome,
      @NonNull ImageView btnHomeView, @NonNull AppBarLayout header,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView listview, @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llMore, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llview, @NonNull Toolbar toolbar, @NonNull TextView txtCopy,
      @NonNull TextView txtDelete, @NonNull TextView txtMore, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.backarrow = backarrow;
    this.bottomView = bottomView;
    this.btnAddFolder = btnAddFolder;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnGridView = btnGridView;
    this.btnHome = btnHome;
    this.btnHomeView = btnHomeView;
    this.header = header;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.listview = listview;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llLine = llLine;
    this.llMore = llMore;
    this.llShare = llShare;
    this.llview = llview;
    this.toolbar = toolbar;
    this.txtCopy = txtCopy;
    this.txtDelete = txtDelete;
    this.txtMore = txtMore;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root keeps no layout_ attributes from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in field order. That order only decides which id is reported when several
      // views are missing at once.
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

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAddFolder;
      ImageView btnAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGridView;
      ImageView btnGridView = ViewBindings.findChildViewById(rootView, id);
      if (btnGridView == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnHomeView;
      ImageView btnHomeView = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeView == null) {
        break missingId;
      }

      id = R.id.header;
      // Assigning to AppBarLayout casts the found view, so a view of another class with this id
      // throws ClassCastException here, not the missing-view exception.
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.listview;
      // Here the cast is to RecyclerView. A ListView with the same id would throw
      // ClassCastException.
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llview;
      LinearLayout llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning to the androidx Toolbar casts the found view, so a platform Toolbar with this id
      // throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Many neighbouring arguments share a type (LinearLayout,
      // TextView, ImageView), so a reordering mistake here would compile and silently bind the
      // wrong views.
      return new ActivityFileListBinding((RelativeLayout) rootView, actionbarTitle, backarrow,
          bottomView, btnAddFolder, btnCopy, btnDelete, btnGridView, btnHome, btnHomeView, header,
          ivCopy, ivDelete, ivMore, ivShare, listview, llCopy, llDelete, llLine, llMore, llShare,
          llview, toolbar, txtCopy, txtDelete, txtMore, txtShare);
    }
    // For example, if llLine and txtShare are both absent, id is left at R.id.llLine, because that
    // lookup fails first. txtShare is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
