/*
 * Binds the layout R.layout.activity_review_kown to its ConstraintLayout root and seven typed
 * child references. inflate creates the tree and calls bind. bind looks up action_continue, des,
 * empty_view, ivBack, recycler_view, sub_title and title in that order. It builds the object only
 * if all seven are present; otherwise it throws with the resource name of the first one missing.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityReviewKownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; reached only from bind, after each of the seven lookups has returned a view.
   */
  private ActivityReviewKownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatTextView des,
      @NonNull ErrorEmptyView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.des = des;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewKownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewKownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params follow the parent's type;
    // the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_review_kown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewKownBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    // Falling out of this block means a lookup broke out, because the successful path returns from
    // inside it.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, so renaming it in the layout changes
      // R.id.ivBack, and this lookup has to change with it.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root stops being a
      // ConstraintLayout.
      return new ActivityReviewKownBinding((ConstraintLayout) rootView, actionContinue, des,
          emptyView, ivBack, recyclerView, subTitle, title);
    }
    // id still holds the value set before the failed lookup, for example R.id.recycler_view if
    // only that view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
