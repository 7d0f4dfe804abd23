/*
 * Binds the dialog_leave_lesson layout to typed fields: four text views, an image and a plain
 * View. Callers get an instance from inflate, which builds and optionally attaches the layout, or
 * from bind on an existing tree. bind checks six IDs in order and returns only when all are
 * present. Otherwise it throws, naming the first ID that is missing.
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

public final class DialogLeaveLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView leaveTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so whatever widget sits under top_view passes the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Private; bind is the only caller and passes views that are all non-null.
   */
  private DialogLeaveLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView leaveTv,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.desTv = desTv;
    this.img = img;
    this.leaveTv = leaveTv;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. Attaching, when asked, is
    // done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leave_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveLessonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that ID. The checks run from action_continue to
    // top_view, so only the first missing ID in that order is reported.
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

      id = R.id.leave_tv;
      AppCompatTextView leaveTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveTv == null) {
        break missingId;
      }

      // title is one of the common IDs reused across these layouts. The lookup only searches under
      // this root, so a view with the same ID in another dialog does not affect it.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogLeaveLessonBinding((ConstraintLayout) rootView, actionContinue, desTv, img,
          leaveTv, title, topView);
    }
    // Reached only through a break; getResourceName gives the failing ID's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
