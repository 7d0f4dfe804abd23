/*
 * Wraps one inflated item layout and exposes its six required child views as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads lead into bind, which can
 * also be called on a view that is already inflated. bind resolves each child by ID in a fixed
 * order and builds the instance only when all of them are found; the first missing one aborts with
 * an exception naming that ID. The root must be a ConstraintLayout, and getRoot returns it with
 * that type.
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

public final class ItemNextStageBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lockDesTv;

  @NonNull
  public final AppCompatImageView lockImg;

  @NonNull
  public final ConstraintLayout nextGroup;

  @NonNull
  public final View nextStagBg;

  @NonNull
  public final AppCompatTextView nextStagTv;

  @NonNull
  public final AppCompatTextView switchPlan;

  private ItemNextStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lockDesTv, @NonNull AppCompatImageView lockImg,
      @NonNull ConstraintLayout nextGroup, @NonNull View nextStagBg,
      @NonNull AppCompatTextView nextStagTv, @NonNull AppCompatTextView switchPlan) {
    this.rootView = rootView;
    this.lockDesTv = lockDesTv;
    this.lockImg = lockImg;
    this.nextGroup = nextGroup;
    this.nextStagBg = nextStagBg;
    this.nextStagTv = nextStagTv;
    this.switchPlan = switchPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemNextStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root, while attachment is left to the explicit addView below. Parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_next_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextStageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first view that was not found. For example, if lock_img is absent, the lookups
    // stop there, next_group is never searched, and the message names lock_img.
    missingId: {
      id = R.id.lock_des_tv;
      AppCompatTextView lockDesTv = ViewBindings.findChildViewById(rootView, id);
      if (lockDesTv == null) {
        break missingId;
      }

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.next_group;
      ConstraintLayout nextGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup == null) {
        break missingId;
      }

      id = R.id.next_stag_bg;
      View nextStagBg = ViewBindings.findChildViewById(rootView, id);
      if (nextStagBg == null) {
        break missingId;
      }

      id = R.id.next_stag_tv;
      AppCompatTextView nextStagTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStagTv == null) {
        break missingId;
      }

      id = R.id.switch_plan;
      AppCompatTextView switchPlan = ViewBindings.findChildViewById(rootView, id);
      if (switchPlan == null) {
        break missingId;
      }

      return new ItemNextStageBinding((ConstraintLayout) rootView, lockDesTv, lockImg, nextGroup,
          nextStagBg, nextStagTv, switchPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
