/*
 * Binds the sixteen child views of the dialog_adjust_plan layout together with its
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind looks up
 * each id in turn and builds an instance only once all sixteen are found; any gap ends in an
 * exception naming the missing id. Because the fields are final and checked in bind, code holding
 * a binding can use every field without null checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogAdjustPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adjusInterestsArrow;

  @NonNull
  public final AppCompatTextView adjusInterestsTv;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries this id; the same
   * holds for topSpace and topView.
   */
  @NonNull
  public final View adjusInterestsView;

  @NonNull
  public final AppCompatImageView adjusLearnArrow;

  @NonNull
  public final AppCompatTextView adjusLearnTv;

  @NonNull
  public final View adjusLearnView;

  /**
   * Typed with the Space from androidx.legacy, not android.widget.Space; the layout must use that
   * same class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ConstraintLayout contentCl2;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View topView;

  private DialogAdjustPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adjusInterestsArrow,
      @NonNull AppCompatTextView adjusInterestsTv, @NonNull View adjusInterestsView,
      @NonNull AppCompatImageView adjusLearnArrow, @NonNull AppCompatTextView adjusLearnTv,
      @NonNull View adjusLearnView, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull ConstraintLayout contentCl2,
      @NonNull AppCompatTextView des, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuidelLine,
      @NonNull AppCompatImageView topImg, @NonNull View topSpace, @NonNull View topView) {
    this.rootView = rootView;
    this.adjusInterestsArrow = adjusInterestsArrow;
    this.adjusInterestsTv = adjusInterestsTv;
    this.adjusInterestsView = adjusInterestsView;
    this.adjusLearnArrow = adjusLearnArrow;
    this.adjusLearnTv = adjusLearnTv;
    this.adjusLearnView = adjusLearnView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.contentCl2 = contentCl2;
    this.des = des;
    this.scrollView = scrollView;
    this.title = title;
    this.topGuidelLine = topGuidelLine;
    this.topImg = topImg;
    this.topSpace = topSpace;
    this.topView = topView;
  }

  /**
   * Returns the root bind received, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes the root's layout params.
    // Because attaching is done by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adjust_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in field order, and id is set before each search. A break therefore leaves
    // id at the one that failed and skips every later lookup.
    missingId: {
      id = R.id.adjus_interests_arrow;
      AppCompatImageView adjusInterestsArrow = ViewBindings.findChildViewById(rootView, id);
      if (adjusInterestsArrow == null) {
        break missingId;
      }

      id = R.id.adjus_interests_tv;
      AppCompatTextView adjusInterestsTv = ViewBindings.findChildViewById(rootView, id);
      if (adjusInterestsTv == null) {
        break missingId;
      }

      id = R.id.adjus_interests_view;
      View adjusInterestsView = ViewBindings.findChildViewById(rootView, id);
      if (adjusInterestsView == null) {
        break missingId;
      }

      id = R.id.adjus_learn_arrow;
      AppCompatImageView adjusLearnArrow = ViewBindings.findChildViewById(rootView, id);
      if (adjusLearnArrow == null) {
        break missingId;
      }

      id = R.id.adjus_learn_tv;
      AppCompatTextView adjusLearnTv = ViewBindings.findChildViewById(rootView, id);
      if (adjusLearnTv == null) {
        break missingId;
      }

      id = R.id.adjus_learn_view;
      View adjusLearnView = ViewBindings.findChildViewById(rootView, id);
      if (adjusLearnView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      // content_cl and content_cl_2 are separate ids, so both containers must exist in the layout;
      // finding one does not satisfy the other.
      id = R.id.content_cl_2;
      ConstraintLayout contentCl2 = ViewBindings.findChildViewById(rootView, id);
      if (contentCl2 == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A Guideline is itself a View and is looked up like any other child; it must be present
      // even though it is not drawn.
      id = R.id.top_guidel_line;
      Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelLine == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // If the root view is not a ConstraintLayout, this cast throws a ClassCastException even
      // after all sixteen lookups have succeeded.
      return new DialogAdjustPlanBinding((ConstraintLayout) rootView, adjusInterestsArrow,
          adjusInterestsTv, adjusInterestsView, adjusLearnArrow, adjusLearnTv, adjusLearnView,
          bottomSpace, contentCl, contentCl2, des, scrollView, title, topGuidelLine, topImg,
          topSpace, topView);
    }
    // Example: with adjus_interests_arrow through des present but scroll_view missing, id equals
    // R.id.scroll_view and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
