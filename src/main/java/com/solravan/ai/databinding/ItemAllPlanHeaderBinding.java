/*
 * Gives typed access to eleven child views of the item_all_plan_header layout, among them a
 * TabScrollViewH, a mask view and several text views. inflate builds the tree, optionally adds it
 * to a parent, and passes it to bind. bind checks the children one by one and creates the binding
 * only when all eleven are present. The first absent child stops the scan and is reported in a
 * NullPointerException. All fields are final and set once in the private constructor.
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
import com.solravan.ai.feature.chat.view.TabScrollViewH;

public final class ItemAllPlanHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentPlanDesTv1;

  @NonNull
  public final AppCompatTextView currentPlanDesTv2;

  @NonNull
  public final AppCompatTextView currentPlanTitleTv;

  @NonNull
  public final AppCompatTextView learnPlanTv;

  /**
   * Declared as plain View, so bind accepts any view class placed at mask_view.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final AppCompatTextView selectDifficultyTv;

  /**
   * The layout must use exactly TabScrollViewH at tab_scroll_vh, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final TabScrollViewH tabScrollVh;

  @NonNull
  public final AppCompatImageView youPlanBgImg;

  @NonNull
  public final AppCompatTextView youPlanDesc;

  @NonNull
  public final AppCompatTextView youPlanTv;

  /**
   * Parameter order matches both the field order and the argument order in bind. Swapping two
   * same-typed text views here would still compile but would mix up their references.
   */
  private ItemAllPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentPlanDesTv1,
      @NonNull AppCompatTextView currentPlanDesTv2,
      @NonNull AppCompatTextView currentPlanTitleTv, @NonNull AppCompatTextView learnPlanTv,
      @NonNull View maskView, @NonNull AppCompatTextView onGoingTv,
      @NonNull AppCompatTextView selectDifficultyTv, @NonNull TabScrollViewH tabScrollVh,
      @NonNull AppCompatImageView youPlanBgImg, @NonNull AppCompatTextView youPlanDesc,
      @NonNull AppCompatTextView youPlanTv) {
    this.rootView = rootView;
    this.currentPlanDesTv1 = currentPlanDesTv1;
    this.currentPlanDesTv2 = currentPlanDesTv2;
    this.currentPlanTitleTv = currentPlanTitleTv;
    this.learnPlanTv = learnPlanTv;
    this.maskView = maskView;
    this.onGoingTv = onGoingTv;
    this.selectDifficultyTv = selectDifficultyTv;
    this.tabScrollVh = tabScrollVh;
    this.youPlanBgImg = youPlanBgImg;
    this.youPlanDesc = youPlanDesc;
    this.youPlanTv = youPlanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container; the three-argument form
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; the root is added below instead, so the
    // returned binding is the same either way.
    View root = inflater.inflate(R.layout.item_all_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPlanHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.current_plan_des_tv_1;
      AppCompatTextView currentPlanDesTv1 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDesTv1 == null) {
        break missingId;
      }

      id = R.id.current_plan_des_tv_2;
      AppCompatTextView currentPlanDesTv2 = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanDesTv2 == null) {
        break missingId;
      }

      id = R.id.current_plan_title_tv;
      AppCompatTextView currentPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTitleTv == null) {
        break missingId;
      }

      id = R.id.learn_plan_tv;
      AppCompatTextView learnPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (learnPlanTv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.select_difficulty_tv;
      AppCompatTextView selectDifficultyTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDifficultyTv == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.you_plan_bg_img;
      AppCompatImageView youPlanBgImg = ViewBindings.findChildViewById(rootView, id);
      if (youPlanBgImg == null) {
        break missingId;
      }

      id = R.id.you_plan_desc;
      AppCompatTextView youPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (youPlanDesc == null) {
        break missingId;
      }

      id = R.id.you_plan_tv;
      AppCompatTextView youPlanTv = ViewBindings.findChildViewById(rootView, id);
      if (youPlanTv == null) {
        break missingId;
      }

      // All eleven references are non-null at this point; the cast to ConstraintLayout is the last
      // check and throws if the root has another type.
      return new ItemAllPlanHeaderBinding((ConstraintLayout) rootView, currentPlanDesTv1,
          currentPlanDesTv2, currentPlanTitleTv, learnPlanTv, maskView, onGoingTv,
          selectDifficultyTv, tabScrollVh, youPlanBgImg, youPlanDesc, youPlanTv);
    }
    // For example, with every view present except you_plan_tv, id is R.id.you_plan_tv here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
