/*
 * Binds the list_item_frequent_question layout into typed fields: a ConstraintLayout root holding
 * an arrow image, a divider view and a question title text. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all three are found. The first missing child ends the lookup with a
 * NullPointerException naming that id's resource.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ListItemFrequentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView questionTitle;

  /**
   * Private, so every instance comes through bind, which has already made sure none of the
   * arguments is null.
   */
  private ListItemFrequentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull View divider, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFrequentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFrequentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets the parent supply layout params while bind still
    // receives the layout's own root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_frequent_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFrequentQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id holds whichever lookup is in progress, so after a break it names the missing view; a
    // layout lacking only the divider leaves id at R.id.divider and the message ends in a name of
    // the form package:id/divider.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches beneath the root, so the root's own id never counts as a match.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListItemFrequentQuestionBinding((ConstraintLayout) rootView, arrow, divider,
          questionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
