/*
 * Binds the views of the activity_adjust_plan layout, including four AdjustPlanItem widgets, to
 * typed fields. Both inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks up each id once and builds the binding only when every view is present with the
 * expected type. getRoot returns the root ConstraintLayout given to bind, and the final fields tie
 * each binding to one view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.AdjustPlanItem;

public final class ActivityAdjustPlanBinding implements ViewBinding {
  /**
   * Private, so callers can reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView descSub;

  @NonNull
  public final AppCompatImageView headerImg;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses for items_bg.
   */
  @NonNull
  public final View itemsBg;

  /**
   * Custom widget. The cast made on lookup requires the layout's key_situation_item to be an
   * AdjustPlanItem or a subclass of it.
   */
  @NonNull
  public final AdjustPlanItem keySituationItem;

  @NonNull
  public final AdjustPlanItem learnGoalItem;

  @NonNull
  public final AdjustPlanItem learnLevelItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AdjustPlanItem topicsInterestItem;

  /**
   * Called only from bind, once all thirteen child lookups have succeeded, so no argument is null.
   */
  private ActivityAdjustPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatImageView closeImg,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView descSub,
      @NonNull AppCompatImageView headerImg, @NonNull View itemsBg,
      @NonNull AdjustPlanItem keySituationItem, @NonNull AdjustPlanItem learnGoalItem,
      @NonNull AdjustPlanItem learnLevelItem, @NonNull NestedScrollView scrollView,
      @NonNull Space space, @NonNull AppCompatTextView title,
      @NonNull AdjustPlanItem topicsInterestItem) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.closeImg = closeImg;
    this.contentCl = contentCl;
    this.descSub = descSub;
    this.headerImg = headerImg;
    this.itemsBg = itemsBg;
    this.keySituationItem = keySituationItem;
    this.learnGoalItem = learnGoalItem;
    this.learnLevelItem = learnLevelItem;
    this.scrollView = scrollView;
    this.space = space;
    this.title = title;
    this.topicsInterestItem = topicsInterestItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. The addView below then attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adjust_plan, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found. For example, a missing title leaves R.id.title in id.
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.desc_sub;
      AppCompatTextView descSub = ViewBindings.findChildViewById(rootView, id);
      if (descSub == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.items_bg;
      View itemsBg = ViewBindings.findChildViewById(rootView, id);
      if (itemsBg == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The root is cast only here, after all the lookups. A root of another class therefore
      // throws ClassCastException only when every child was found, and a missing view is reported
      // first.
      return new ActivityAdjustPlanBinding((ConstraintLayout) rootView, bgImg, closeImg, contentCl,
          descSub, headerImg, itemsBg, keySituationItem, learnGoalItem, learnLevelItem, scrollView,
          space, title, topicsInterestItem);
    }
    // getResourceName turns the numeric id into its full name, such as <package>:id/space, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
