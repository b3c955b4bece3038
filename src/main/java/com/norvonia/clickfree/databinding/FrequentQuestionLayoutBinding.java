/*
 * Binds the frequent_question_layout screen, whose ScrollView root contains an ImageView, a
 * Button, a TextView, an AppBarLayout, a RecyclerView and a Toolbar. inflate produces the tree,
 * and bind resolves those six views by id in a fixed order. bind throws a NullPointerException
 * naming the first id it cannot find. The resulting fields are final and non-null, so callers can
 * use them without checks.
 */
package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FrequentQuestionLayoutBinding implements ViewBinding {

  /**
   * Declared as ScrollView because bind casts the root to that type; any other root type would
   * throw a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final Button contactUsButton;

  @NonNull
  public final TextView fqReachUsText;

  @NonNull
  public final AppBarLayout fqToolbar;

  @NonNull
  public final RecyclerView frequentQuestionsRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only once all six lookups have succeeded.
   */
  private FrequentQuestionLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backArrowImage, @NonNull Button contactUsButton,
      @NonNull TextView fqReachUsText, @NonNull AppBarLayout fqToolbar,
      @NonNull RecyclerView frequentQuestionsRecycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.contactUsButton = contactUsButton;
    this.fqReachUsText = fqReachUsText;
    this.fqToolbar = fqToolbar;
    this.frequentQuestionsRecycler = frequentQuestionsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the addView below attaches when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.frequent_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentQuestionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The lookups use the layout's snake_case ids, such as back_arrow_image, while the fields use
    // camelCase names, and the error message reports the layout id.
    missingId: {
      id = R.id.back_arrow_image;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.fq_reach_us_text;
      TextView fqReachUsText = ViewBindings.findChildViewById(rootView, id);
      if (fqReachUsText == null) {
        break missingId;
      }

      id = R.id.fq_toolbar;
      // AppBarLayout comes from the Material Components library, and the cast on assignment
      // requires the fq_toolbar view to be one.
      AppBarLayout fqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fqToolbar == null) {
        break missingId;
      }

      id = R.id.frequent_questions_recycler;
      RecyclerView frequentQuestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (frequentQuestionsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar with this id would
      // fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FrequentQuestionLayoutBinding((ScrollView) rootView, backArrowImage,
          contactUsButton, fqReachUsText, fqToolbar, frequentQuestionsRecycler, toolbar);
    }
    // Only reached through a break; when the toolbar is missing, the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
