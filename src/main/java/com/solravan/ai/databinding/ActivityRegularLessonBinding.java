/*
 * Binds the activity_regular_lesson layout to five typed child views plus its ConstraintLayout
 * root. inflate creates the tree and calls bind, which looks each view up by id and constructs the
 * object only when all five exist.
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

public final class ActivityRegularLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null once bind returns; each holds the view found under the
   * matching snake_case id.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView lessonLevelDesc;

  @NonNull
  public final ConstraintLayout lessonLevelPanel;

  @NonNull
  public final AppCompatTextView lessonLevelTitle;

  @NonNull
  public final RecyclerView studyUnitRecyclerView;

  private ActivityRegularLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView lessonLevelDesc,
      @NonNull ConstraintLayout lessonLevelPanel, @NonNull AppCompatTextView lessonLevelTitle,
      @NonNull RecyclerView studyUnitRecyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lessonLevelDesc = lessonLevelDesc;
    this.lessonLevelPanel = lessonLevelPanel;
    this.lessonLevelTitle = lessonLevelTitle;
    this.studyUnitRecyclerView = studyUnitRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root and still applies
    // layout params from parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_regular_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularLessonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from iv_back to study_unit_recycler_view; with lesson_level_title absent the
    // message names lesson_level_title even if the RecyclerView is missing too, since later
    // lookups never run.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lesson_level_desc;
      AppCompatTextView lessonLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelDesc == null) {
        break missingId;
      }

      id = R.id.lesson_level_panel;
      ConstraintLayout lessonLevelPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelPanel == null) {
        break missingId;
      }

      id = R.id.lesson_level_title;
      AppCompatTextView lessonLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonLevelTitle == null) {
        break missingId;
      }

      id = R.id.study_unit_recycler_view;
      RecyclerView studyUnitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyUnitRecyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException; the
      // RecyclerView is handed over with no adapter or layout manager set here.
      return new ActivityRegularLessonBinding((ConstraintLayout) rootView, ivBack, lessonLevelDesc,
          lessonLevelPanel, lessonLevelTitle, studyUnitRecyclerView);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the exception text
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
