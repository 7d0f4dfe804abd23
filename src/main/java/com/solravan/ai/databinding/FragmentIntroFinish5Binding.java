/*
 * Binds the views of the fragment_intro_finish5 layout to typed public final fields, covering
 * several part sections, five AdjustPlanItem rows, a PAGView and a bottom action area. inflate
 * builds the layout and passes its root to bind. bind looks up each required id in a fixed order
 * and stops at the first one that is absent, naming it in a NullPointerException. Only a binding
 * in which every field is non-null is ever constructed. The root has to be a ConstraintLayout, and
 * the container field is that same object.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.AdjustPlanItem;
import com.solravan.ai.widget.GradientShapeTextView;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.TextViewDrawable;

import org.libpag.PAGView;

public final class FragmentIntroFinish5Binding implements ViewBinding {
  /**
   * The same object as container; bind passes the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final LoadingView actionLoading;

  @NonNull
  public final AppCompatTextView actionTv;

  /**
   * Filled from the root itself rather than from an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * One of five AdjustPlanItem fields (keySituationItem, learnGoalItem, learnLevelItem,
   * targetLanguageItem, topicsInterestItem). Each is bound from its own id, and, like all the
   * fields, they are declared alphabetically by name.
   */
  @NonNull
  public final AdjustPlanItem keySituationItem;

  @NonNull
  public final AdjustPlanItem learnGoalItem;

  @NonNull
  public final AdjustPlanItem learnLevelItem;

  /**
   * A libpag PAGView; bind only finds it and does not load a file into it or start it playing.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * partFour1 to partFour6 and partFourTv are TextViewDrawable views bound from part_four_1 to
   * part_four_6 and part_four_tv. Only their ids link them to partFourCl, because bind searches
   * the whole tree under the root rather than inside that layout.
   */
  @NonNull
  public final TextViewDrawable partFour1;

  @NonNull
  public final TextViewDrawable partFour2;

  @NonNull
  public final TextViewDrawable partFour3;

  @NonNull
  public final TextViewDrawable partFour4;

  @NonNull
  public final TextViewDrawable partFour5;

  @NonNull
  public final TextViewDrawable partFour6;

  @NonNull
  public final ConstraintLayout partFourCl;

  @NonNull
  public final AppCompatTextView partFourTitleTv;

  @NonNull
  public final TextViewDrawable partFourTv;

  @NonNull
  public final AppCompatImageView partOneBgImg;

  /**
   * Typed as plain View, so whatever view class part_one_bg_view has in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View partOneBgView;

  @NonNull
  public final ConstraintLayout partOneCl;

  @NonNull
  public final AppCompatTextView partOneDesTv;

  /**
   * A GradientShapeTextView, the only view of that type here; it is bound from part_one_title_tv.
   */
  @NonNull
  public final GradientShapeTextView partOneTitleTv;

  @NonNull
  public final ConstraintLayout partThreeCl;

  @NonNull
  public final AppCompatTextView partThreeDesTv;

  @NonNull
  public final LinearLayout partThreePlanLl;

  @NonNull
  public final AppCompatTextView partThreeTitleTv;

  @NonNull
  public final ConstraintLayout partTwoCl;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The androidx.legacy Space class. The layout element with id space must therefore be of that
   * type, or the generic lookup fails with a ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AdjustPlanItem targetLanguageItem;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AdjustPlanItem topicsInterestItem;

  /**
   * Private, so bind is the only way to create a binding. The long argument list follows the field
   * order exactly, and swapping two arguments of the same type would compile but bind the wrong
   * views.
   */
  private FragmentIntroFinish5Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull LoadingView actionLoading,
      @NonNull AppCompatTextView actionTv, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentCl, @NonNull AdjustPlanItem keySituationItem,
      @NonNull AdjustPlanItem learnGoalItem, @NonNull AdjustPlanItem learnLevelItem,
      @NonNull PAGView pagView, @NonNull TextViewDrawable partFour1,
      @NonNull TextViewDrawable partFour2, @NonNull TextViewDrawable partFour3,
      @NonNull TextViewDrawable partFour4, @NonNull TextViewDrawable partFour5,
      @NonNull TextViewDrawable partFour6, @NonNull ConstraintLayout partFourCl,
      @NonNull AppCompatTextView partFourTitleTv, @NonNull TextViewDrawable partFourTv,
      @NonNull AppCompatImageView partOneBgImg, @NonNull View partOneBgView,
      @NonNull ConstraintLayout partOneCl, @NonNull AppCompatTextView partOneDesTv,
      @NonNull GradientShapeTextView partOneTitleTv, @NonNull ConstraintLayout partThreeCl,
      @NonNull AppCompatTextView partThreeDesTv, @NonNull LinearLayout partThreePlanLl,
      @NonNull AppCompatTextView partThreeTitleTv, @NonNull ConstraintLayout partTwoCl,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull AdjustPlanItem targetLanguageItem, @NonNull AppCompatTextView title,
      @NonNull AdjustPlanItem topicsInterestItem) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionLoading = actionLoading;
    this.actionTv = actionTv;
    this.container = container;
    this.contentCl = contentCl;
    this.keySituationItem = keySituationItem;
    this.learnGoalItem = learnGoalItem;
    this.learnLevelItem = learnLevelItem;
    this.pagView = pagView;
    this.partFour1 = partFour1;
    this.partFour2 = partFour2;
    this.partFour3 = partFour3;
    this.partFour4 = partFour4;
    this.partFour5 = partFour5;
    this.partFour6 = partFour6;
    this.partFourCl = partFourCl;
    this.partFourTitleTv = partFourTitleTv;
    this.partFourTv = partFourTv;
    this.partOneBgImg = partOneBgImg;
    this.partOneBgView = partOneBgView;
    this.partOneCl = partOneCl;
    this.partOneDesTv = partOneDesTv;
    this.partOneTitleTv = partOneTitleTv;
    this.partThreeCl = partThreeCl;
    this.partThreeDesTv = partThreeDesTv;
    this.partThreePlanLl = partThreePlanLl;
    this.partThreeTitleTv = partThreeTitleTv;
    this.partTwoCl = partTwoCl;
    this.scrollView = scrollView;
    this.space = space;
    this.targetLanguageItem = targetLanguageItem;
    this.title = title;
    this.topicsInterestItem = topicsInterestItem;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root where needed.
   */
  @NonNull
  public static FragmentIntroFinish5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFinish5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that LayoutInflater returns the layout's root and not the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_intro_finish5, parent, false);
    // When attachToParent is true, the parent must be non-null, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFinish5Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in the order below, with id set before each one. For example, if
    // part_three_plan_ll is missing, the lookups from action_layout through part_three_des_tv
    // succeed first. The break then leaves id at R.id.part_three_plan_ll, and the later ids are
    // not checked.
    missingId: {
      id = R.id.action_layout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_loading;
      LoadingView actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other ViewGroup; no id lookup
      // is needed for this field.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.key_situation_item;
      AdjustPlanItem keySituationItem = ViewBindings.findChildViewById(rootView, id);
      if (keySituationItem == null) {
        break missingId;
      }

      id = R.id.learn_goal_item;
      AdjustPlanItem learnGoalItem = ViewBindings.findChildViewById(rootView, id);
      if (learnGoalItem == null) {
        break missingId;
      }

      id = R.id.learn_level_item;
      AdjustPlanItem learnLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (learnLevelItem == null) {
        break missingId;
      }

      // If the same id appears more than once under the root, the view that the search reaches
      // first is the one bound; this holds for every lookup here.
      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.part_four_1;
      TextViewDrawable partFour1 = ViewBindings.findChildViewById(rootView, id);
      if (partFour1 == null) {
        break missingId;
      }

      id = R.id.part_four_2;
      TextViewDrawable partFour2 = ViewBindings.findChildViewById(rootView, id);
      if (partFour2 == null) {
        break missingId;
      }

      id = R.id.part_four_3;
      TextViewDrawable partFour3 = ViewBindings.findChildViewById(rootView, id);
      if (partFour3 == null) {
        break missingId;
      }

      id = R.id.part_four_4;
      TextViewDrawable partFour4 = ViewBindings.findChildViewById(rootView, id);
      if (partFour4 == null) {
        break missingId;
      }

      id = R.id.part_four_5;
      TextViewDrawable partFour5 = ViewBindings.findChildViewById(rootView, id);
      if (partFour5 == null) {
        break missingId;
      }

      id = R.id.part_four_6;
      TextViewDrawable partFour6 = ViewBindings.findChildViewById(rootView, id);
      if (partFour6 == null) {
        break missingId;
      }

      id = R.id.part_four_cl;
      ConstraintLayout partFourCl = ViewBindings.findChildViewById(rootView, id);
      if (partFourCl == null) {
        break missingId;
      }

      id = R.id.part_four_title_tv;
      AppCompatTextView partFourTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partFourTitleTv == null) {
        break missingId;
      }

      id = R.id.part_four_tv;
      TextViewDrawable partFourTv = ViewBindings.findChildViewById(rootView, id);
      if (partFourTv == null) {
        break missingId;
      }

      id = R.id.part_one_bg_img;
      AppCompatImageView partOneBgImg = ViewBindings.findChildViewById(rootView, id);
      if (partOneBgImg == null) {
        break missingId;
      }

      // A null result means the id exists in R but no view under the root carries it, for example
      // when bind is given a root from another layout.
      id = R.id.part_one_bg_view;
      View partOneBgView = ViewBindings.findChildViewById(rootView, id);
      if (partOneBgView == null) {
        break missingId;
      }

      id = R.id.part_one_cl;
      ConstraintLayout partOneCl = ViewBindings.findChildViewById(rootView, id);
      if (partOneCl == null) {
        break missingId;
      }

      id = R.id.part_one_des_tv;
      AppCompatTextView partOneDesTv = ViewBindings.findChildViewById(rootView, id);
      if (partOneDesTv == null) {
        break missingId;
      }

      id = R.id.part_one_title_tv;
      GradientShapeTextView partOneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partOneTitleTv == null) {
        break missingId;
      }

      id = R.id.part_three_cl;
      ConstraintLayout partThreeCl = ViewBindings.findChildViewById(rootView, id);
      if (partThreeCl == null) {
        break missingId;
      }

      id = R.id.part_three_des_tv;
      AppCompatTextView partThreeDesTv = ViewBindings.findChildViewById(rootView, id);
      if (partThreeDesTv == null) {
        break missingId;
      }

      id = R.id.part_three_plan_ll;
      LinearLayout partThreePlanLl = ViewBindings.findChildViewById(rootView, id);
      if (partThreePlanLl == null) {
        break missingId;
      }

      id = R.id.part_three_title_tv;
      AppCompatTextView partThreeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partThreeTitleTv == null) {
        break missingId;
      }

      id = R.id.part_two_cl;
      ConstraintLayout partTwoCl = ViewBindings.findChildViewById(rootView, id);
      if (partTwoCl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The typed lookup casts whatever view carries this id to Space, so a view of another class
      // here fails with a ClassCastException rather than breaking out of the block.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.target_language_item;
      AdjustPlanItem targetLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (targetLanguageItem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topics_interest_item;
      AdjustPlanItem topicsInterestItem = ViewBindings.findChildViewById(rootView, id);
      if (topicsInterestItem == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the constructor receives the root twice, once as
      // the private root and once as container.
      return new FragmentIntroFinish5Binding((ConstraintLayout) rootView, actionLayout, actionLoading,
          actionTv, container, contentCl, keySituationItem, learnGoalItem, learnLevelItem, pagView,
          partFour1, partFour2, partFour3, partFour4, partFour5, partFour6, partFourCl,
          partFourTitleTv, partFourTv, partOneBgImg, partOneBgView, partOneCl, partOneDesTv,
          partOneTitleTv, partThreeCl, partThreeDesTv, partThreePlanLl, partThreeTitleTv, partTwoCl,
          scrollView, space, targetLanguageItem, title, topicsInterestItem);
    }
    // The resource name of the first missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
