/*
 * Binds layout_benefit, whose views are inflated directly into a caller-supplied parent rather
 * than under a root of their own. inflate attaches the layout's views to parent and then binds
 * parent. The seven looked-up views (four text views, two image views and a Barrier) therefore sit
 * beside whatever parent already holds. bind is public, so it can also be called on a parent that
 * already contains these views, which skips inflation entirely.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView freeSkeletonTv;

  @NonNull
  public final AppCompatTextView premiumSkeletonTv;

  @NonNull
  public final AppCompatImageView rightImg;

  @NonNull
  public final Barrier subBarrier;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatImageView subImg;

  @NonNull
  public final AppCompatTextView title;

  private LayoutBenefitBinding(@NonNull View rootView, @NonNull AppCompatTextView freeSkeletonTv,
      @NonNull AppCompatTextView premiumSkeletonTv, @NonNull AppCompatImageView rightImg,
      @NonNull Barrier subBarrier, @NonNull AppCompatTextView subDes,
      @NonNull AppCompatImageView subImg, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.freeSkeletonTv = freeSkeletonTv;
    this.premiumSkeletonTv = premiumSkeletonTv;
    this.rightImg = rightImg;
    this.subBarrier = subBarrier;
    this.subDes = subDes;
    this.subImg = subImg;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The value inflate returns is ignored and no separate layout root is kept; parent itself is
    // what gets bound.
    inflater.inflate(R.layout.layout_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from free_skeleton_tv through to title. If only title is missing, all six
    // earlier lookups succeed and the exception names title.
    missingId: {
      id = R.id.free_skeleton_tv;
      AppCompatTextView freeSkeletonTv = ViewBindings.findChildViewById(rootView, id);
      if (freeSkeletonTv == null) {
        break missingId;
      }

      id = R.id.premium_skeleton_tv;
      AppCompatTextView premiumSkeletonTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumSkeletonTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      AppCompatImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.sub_barrier;
      Barrier subBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subBarrier == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.sub_img;
      AppCompatImageView subImg = ViewBindings.findChildViewById(rootView, id);
      if (subImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so binding can fail only on a missing child,
      // never on the root's type.
      return new LayoutBenefitBinding(rootView, freeSkeletonTv, premiumSkeletonTv, rightImg,
          subBarrier, subDes, subImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
