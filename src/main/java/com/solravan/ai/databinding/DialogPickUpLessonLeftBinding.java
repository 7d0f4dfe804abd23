/*
 * Binds the dialog_pick_up_lesson_left tree to six child views: four AppCompatTextViews, an image
 * and a top view. inflate builds the tree from the layout resource and passes it to bind. bind
 * stops with a NullPointerException at the first id it cannot find and otherwise wraps the root in
 * a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Fields are assigned once by the private constructor; because bind is its only caller, each is
 * non-null for the binding's lifetime.
 */
public final class DialogPickUpLessonLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView startOver;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  private DialogPickUpLessonLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView startOver,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.desTv = desTv;
    this.img = img;
    this.startOver = startOver;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickUpLessonLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate delegates here with a null parent and false. Passing true requires a
   * non-null parent, which receives the root through addView after inflation, so the returned root
   * carries parent-derived layout params.
   */
  @NonNull
  public static DialogPickUpLessonLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_up_lesson_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickUpLessonLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups follow alphabetical order of the id names, action_continue first and top_view last,
    // so a tree missing both reports action_continue.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.start_over;
      AppCompatTextView startOver = ViewBindings.findChildViewById(rootView, id);
      if (startOver == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new DialogPickUpLessonLeftBinding((ConstraintLayout) rootView, actionContinue, desTv,
          img, startOver, title, topView);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
