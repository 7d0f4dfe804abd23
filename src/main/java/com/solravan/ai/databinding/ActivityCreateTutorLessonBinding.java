/*
 * Binds the R.layout.activity_create_tutor_lesson layout to five typed view fields plus its
 * ConstraintLayout root. The inflate overloads inflate without attaching, attach by hand when
 * asked, and hand the new root to bind. bind checks each id in turn and constructs the binding
 * only if all five views are found; otherwise it throws and names the missing id.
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

public final class ActivityCreateTutorLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionStartLesson;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityCreateTutorLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionStartLesson, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatImageView bgImg, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionStartLesson = actionStartLesson;
    this.backImg = backImg;
    this.bgImg = bgImg;
    this.recycleView = recycleView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTutorLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTutorLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment happens on the next
    // lines so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_tutor_lesson, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTutorLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Breaking out of this block skips the return and leaves id set to the first view that could
    // not be found, for example back_img if that view is missing but action_start_lesson is
    // present.
    missingId: {
      id = R.id.action_start_lesson;
      AppCompatTextView actionStartLesson = ViewBindings.findChildViewById(rootView, id);
      if (actionStartLesson == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; another root class would raise
      // ClassCastException at this point.
      return new ActivityCreateTutorLessonBinding((ConstraintLayout) rootView, actionStartLesson,
          backImg, bgImg, recycleView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.solravan.ai:id/recycle_view" when
    // the list view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
