/*
 * Binds item_learn_plan_theme: a ConstraintLayout root with six children, namely a background
 * image, two description texts, a mask view, an ongoing text and a title text. inflate loads the
 * layout and passes it to bind. bind looks the children up in a fixed order, stopping at the first
 * one missing, and throws with that child's resource name. A returned holder therefore has all
 * seven views set, and the fields never change afterwards.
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

public final class ItemLearnPlanThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatTextView desTv1;

  @NonNull
  public final AppCompatTextView desTv2;

  /**
   * maskView is typed as plain View, so any view class carrying the id mask_view satisfies the
   * binding.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemLearnPlanThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull AppCompatTextView desTv1,
      @NonNull AppCompatTextView desTv2, @NonNull View maskView,
      @NonNull AppCompatTextView onGoingTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.desTv1 = desTv1;
    this.desTv2 = desTv2;
    this.maskView = maskView;
    this.onGoingTv = onGoingTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnPlanThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnPlanThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new view for bind. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_learn_plan_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnPlanThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are six lookups, in the order bg_img, des_tv_1, des_tv_2, mask_view, on_going_tv,
      // title_tv. If only des_tv_2 and title_tv are missing, the message names des_tv_2 and
      // title_tv is never tried.
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.des_tv_1;
      AppCompatTextView desTv1 = ViewBindings.findChildViewById(rootView, id);
      if (desTv1 == null) {
        break missingId;
      }

      id = R.id.des_tv_2;
      AppCompatTextView desTv2 = ViewBindings.findChildViewById(rootView, id);
      if (desTv2 == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // Because the target type is View, this lookup can fail only by the id being missing, never
      // by a ClassCastException.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      // A view with id on_going_tv that is not an AppCompatTextView throws ClassCastException on
      // this assignment.
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new ItemLearnPlanThemeBinding((ConstraintLayout) rootView, bgImg, desTv1, desTv2,
          maskView, onGoingTv, titleTv);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
