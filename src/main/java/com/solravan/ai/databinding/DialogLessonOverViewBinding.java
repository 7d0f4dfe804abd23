/*
 * Wraps the dialog_lesson_over_view layout in typed references to its root and three required
 * children. Both inflate overloads build the view tree without letting the inflater attach it, add
 * it to the parent if asked, and then pass the root to bind. bind looks up each child by id, and
 * it either returns the holder or throws, naming the first id it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogLessonOverViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView optionalTasksTv;

  @NonNull
  public final LinearLayout tasksCl;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogLessonOverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView optionalTasksTv,
      @NonNull LinearLayout tasksCl) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.optionalTasksTv = optionalTasksTv;
    this.tasksCl = tasksCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent here only supplies layout
    // params. Attaching happens in the addView call below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_lesson_over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonOverViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.optional_tasks_tv;
      AppCompatTextView optionalTasksTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTasksTv == null) {
        break missingId;
      }

      id = R.id.tasks_cl;
      LinearLayout tasksCl = ViewBindings.findChildViewById(rootView, id);
      if (tasksCl == null) {
        break missingId;
      }

      return new DialogLessonOverViewBinding((ConstraintLayout) rootView, contentCl,
          optionalTasksTv, tasksCl);
    }
    // This is reached only through a break, and id still holds the failed lookup. If content_cl is
    // found but optional_tasks_tv is not, the message ends in id/optional_tasks_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
