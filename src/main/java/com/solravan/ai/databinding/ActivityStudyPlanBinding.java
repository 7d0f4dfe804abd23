/*
 * Gives typed access to the views of the activity_study_plan layout. inflate builds the view tree
 * and passes its root to bind. bind looks up twenty required children by ID in a fixed order and
 * passes them, with the root, to the private constructor. Unlike a binding that aliases its root,
 * this one exposes the root only through getRoot. The first required view that cannot be found
 * stops the process with an exception naming its ID, so the layout and this class must declare the
 * same set of IDs.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

/**
 * All fields are final and set only by the constructor, so an instance stays tied to the tree
 * passed to bind and must be rebuilt when the layout is inflated again.
 */
public final class ActivityStudyPlanBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. No public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backPersonPlanCl;

  @NonNull
  public final AppCompatTextView backPersonPlanTitle;

  @NonNull
  public final AppCompatImageView bgImg;

  /**
   * This Space comes from the androidx.legacy package, so the layout must use that same class or
   * the lookup result will not match this type.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Typed as plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView courseSeriesTitle;

  @NonNull
  public final LinearLayout currentStudyLl;

  @NonNull
  public final AppCompatTextView currentStudyTitle;

  @NonNull
  public final AppCompatTextView currentTitle;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView personPlanCompleteTv;

  @NonNull
  public final AppCompatImageView personalPlanBg;

  @NonNull
  public final AppCompatImageView personalPlanBt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView studyDes;

  @NonNull
  public final AppCompatTextView suggestTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that every instance passes through bind's null checks; the constructor only stores
   * its arguments.
   */
  private ActivityStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backPersonPlanCl, @NonNull AppCompatTextView backPersonPlanTitle,
      @NonNull AppCompatImageView bgImg, @NonNull Space bottomSpace, @NonNull View bottomView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView courseSeriesTitle,
      @NonNull LinearLayout currentStudyLl, @NonNull AppCompatTextView currentStudyTitle,
      @NonNull AppCompatTextView currentTitle, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView personPlanCompleteTv,
      @NonNull AppCompatImageView personalPlanBg, @NonNull AppCompatImageView personalPlanBt,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView studyDes, @NonNull AppCompatTextView suggestTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backPersonPlanCl = backPersonPlanCl;
    this.backPersonPlanTitle = backPersonPlanTitle;
    this.bgImg = bgImg;
    this.bottomSpace = bottomSpace;
    this.bottomView = bottomView;
    this.contentCl = contentCl;
    this.courseSeriesTitle = courseSeriesTitle;
    this.currentStudyLl = currentStudyLl;
    this.currentStudyTitle = currentStudyTitle;
    this.currentTitle = currentTitle;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.personPlanCompleteTv = personPlanCompleteTv;
    this.personalPlanBg = personalPlanBg;
    this.personalPlanBt = personalPlanBt;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.studyDes = studyDes;
    this.suggestTv = suggestTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached nowhere
    // until the caller sets it as content or adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done by hand
    // below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_study_plan, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, and a miss breaks out of this block with id still holding
    // that value. For example, if current_study_ll is absent, id stays R.id.current_study_ll and
    // the twelve lookups after it are skipped.
    missingId: {
      id = R.id.back_person_plan_cl;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // ID, which is what each following check tests.
      ConstraintLayout backPersonPlanCl = ViewBindings.findChildViewById(rootView, id);
      if (backPersonPlanCl == null) {
        break missingId;
      }

      id = R.id.back_person_plan_title;
      AppCompatTextView backPersonPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (backPersonPlanTitle == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.course_series_title;
      AppCompatTextView courseSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSeriesTitle == null) {
        break missingId;
      }

      id = R.id.current_study_ll;
      LinearLayout currentStudyLl = ViewBindings.findChildViewById(rootView, id);
      if (currentStudyLl == null) {
        break missingId;
      }

      id = R.id.current_study_title;
      AppCompatTextView currentStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentStudyTitle == null) {
        break missingId;
      }

      id = R.id.current_title;
      AppCompatTextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This ID is the only camel-case one in the lookups, so the resource is R.id.ivBack.
      // Renaming it in the layout alone breaks the build here.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.person_plan_complete_tv;
      AppCompatTextView personPlanCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (personPlanCompleteTv == null) {
        break missingId;
      }

      id = R.id.personal_plan_bg;
      AppCompatImageView personalPlanBg = ViewBindings.findChildViewById(rootView, id);
      if (personalPlanBg == null) {
        break missingId;
      }

      id = R.id.personal_plan_bt;
      AppCompatImageView personalPlanBt = ViewBindings.findChildViewById(rootView, id);
      if (personalPlanBt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.study_des;
      AppCompatTextView studyDes = ViewBindings.findChildViewById(rootView, id);
      if (studyDes == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      AppCompatTextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      // This lookup is the last one, so when several views are missing, the error names the
      // earliest of them in this sequence and not this one.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityStudyPlanBinding((ConstraintLayout) rootView, backPersonPlanCl,
          backPersonPlanTitle, bgImg, bottomSpace, bottomView, contentCl, courseSeriesTitle,
          currentStudyLl, currentStudyTitle, currentTitle, emptyView, ivBack, personPlanCompleteTv,
          personalPlanBg, personalPlanBt, recyclerView, scrollView, studyDes, suggestTv, title);
    }
    // Converts the ID recorded before the failed lookup into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
