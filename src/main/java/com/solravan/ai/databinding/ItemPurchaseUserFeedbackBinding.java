/*
 * Binds the item_purchase_user_feedback layout, rooted in a ConstraintLayout, to typed fields for
 * its ten child views, including five separate star images. inflate builds the layout detached,
 * optionally adds it to a parent, and then calls bind on the new root. bind looks up every child
 * in a fixed order and breaks out of a labeled block at the first miss, so the error names that
 * ID. Only a complete set of views yields a binding, and its fields never change afterwards.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemPurchaseUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView bottomTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView desTv;

  /**
   * The five star images are separate fields, star1Img through star5Img, each bound to its own ID.
   * Nothing here groups them into a collection.
   */
  @NonNull
  public final AppCompatImageView star1Img;

  @NonNull
  public final AppCompatImageView star2Img;

  @NonNull
  public final AppCompatImageView star3Img;

  @NonNull
  public final AppCompatImageView star4Img;

  @NonNull
  public final AppCompatImageView star5Img;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemPurchaseUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView bottomTv,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView star1Img, @NonNull AppCompatImageView star2Img,
      @NonNull AppCompatImageView star3Img, @NonNull AppCompatImageView star4Img,
      @NonNull AppCompatImageView star5Img, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.bottomTv = bottomTv;
    this.contentCl = contentCl;
    this.desTv = desTv;
    this.star1Img = star1Img;
    this.star2Img = star2Img;
    this.star3Img = star3Img;
    this.star4Img = star4Img;
    this.star5Img = star5Img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemPurchaseUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView runs on null and
   * throws NullPointerException.
   */
  @NonNull
  public static ItemPurchaseUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bottom_space through title_tv. The first one that returns null ends the block
   * with id still set to its ID, so the thrown message names only that view.
   */
  @NonNull
  public static ItemPurchaseUserFeedbackBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      AppCompatTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      // The stars are checked in turn. If star3_img is absent, star1 and star2 have already been
      // found, but no binding is built and the error names star3_img.
      id = R.id.star1_img;
      AppCompatImageView star1Img = ViewBindings.findChildViewById(rootView, id);
      if (star1Img == null) {
        break missingId;
      }

      id = R.id.star2_img;
      AppCompatImageView star2Img = ViewBindings.findChildViewById(rootView, id);
      if (star2Img == null) {
        break missingId;
      }

      id = R.id.star3_img;
      AppCompatImageView star3Img = ViewBindings.findChildViewById(rootView, id);
      if (star3Img == null) {
        break missingId;
      }

      id = R.id.star4_img;
      AppCompatImageView star4Img = ViewBindings.findChildViewById(rootView, id);
      if (star4Img == null) {
        break missingId;
      }

      id = R.id.star5_img;
      AppCompatImageView star5Img = ViewBindings.findChildViewById(rootView, id);
      if (star5Img == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after every
      // child lookup has succeeded.
      return new ItemPurchaseUserFeedbackBinding((ConstraintLayout) rootView, bottomSpace, bottomTv,
          contentCl, desTv, star1Img, star2Img, star3Img, star4Img, star5Img, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
