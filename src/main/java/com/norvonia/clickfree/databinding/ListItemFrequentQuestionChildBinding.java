/*
 * Binds list_item_frequent_question_child, a ConstraintLayout root with a single question
 * description text, into a typed field. Both inflate overloads route through bind, which resolves
 * that one child by id. It then either returns the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

public final class ListItemFrequentQuestionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionDescription;

  private ListItemFrequentQuestionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionDescription) {
    this.rootView = rootView;
    this.questionDescription = questionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFrequentQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is free for the caller to
    // add wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFrequentQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so bind
    // always receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_frequent_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFrequentQuestionChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException
      // before a binding exists.
      return new ListItemFrequentQuestionChildBinding((ConstraintLayout) rootView,
          questionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
