/*
 * Gives typed access to four views of the activity_practice_record layout. inflate inflates the
 * layout and hands its root to bind. bind finds action_continue, ivBack, recycler_view and title
 * by id and builds the binding only if all four exist; otherwise it throws a NullPointerException
 * naming the first missing one.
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

public final class ActivityPracticeRecordBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityPracticeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent; a true attachToParent
    // then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If recycler_view and title are both absent, the third check breaks out with
    // R.id.recycler_view, and title is never checked.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups have succeeded; the cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityPracticeRecordBinding((ConstraintLayout) rootView, actionContinue, ivBack,
          recyclerView, title);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
