/*
 * Binds item_lesson: a ConstraintLayout root with desc and title texts and an img icon of the
 * project's LessonIconView type. inflate loads the layout and passes the root to bind. bind
 * resolves desc, img and title in that order and returns a complete, immutable holder. If any
 * child is missing, it throws an exception naming that child.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.lesson.LessonIconView;

public final class ItemLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * The view with id img must be a LessonIconView or a subclass. Otherwise bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LessonIconView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemLessonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView desc,
      @NonNull LessonIconView img, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value for bind, and parent still
    // provides layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for errors. With desc present but img and title missing, the message names
      // img.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup infers LessonIconView from the variable type, so a differently typed
      // img view fails on this assignment.
      LessonIconView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemLessonBinding((ConstraintLayout) rootView, desc, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
