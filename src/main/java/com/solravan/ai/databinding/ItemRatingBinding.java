/*
 * Binds the rating item layout to its background container, its name and description texts and
 * five star images, all under a ConstraintLayout root. inflate creates the root view and passes it
 * to bind. bind resolves all eight children by id before any binding exists, so a caller never
 * receives a binding with a null field. The stars are five separate fields rather than a
 * collection, so code that sets them must address star1Img to star5Img one by one.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemRatingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bgView;

  public final AppCompatTextView desTv;

  public final AppCompatTextView nameTv;

  /**
   * star1Img through star5Img are each looked up separately in bind, in ascending order after the
   * two texts.
   */
  public final AppCompatImageView star1Img;

  public final AppCompatImageView star2Img;

  public final AppCompatImageView star3Img;

  public final AppCompatImageView star4Img;

  public final AppCompatImageView star5Img;

  private ItemRatingBinding(ConstraintLayout rootView, ConstraintLayout bgView,
      AppCompatTextView desTv, AppCompatTextView nameTv, AppCompatImageView star1Img,
      AppCompatImageView star2Img, AppCompatImageView star3Img, AppCompatImageView star4Img,
      AppCompatImageView star5Img) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desTv = desTv;
    this.nameTv = nameTv;
    this.star1Img = star1Img;
    this.star2Img = star2Img;
    this.star3Img = star3Img;
    this.star4Img = star4Img;
    this.star5Img = star5Img;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens below through addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRatingBinding bind(View rootView) {
    int id;
    // The labeled block is a single exit for all eight checks: a failed lookup breaks to the code
    // after it, with id left at the view that failed. For example, if star3_img is absent but
    // bg_view, des_tv, name_tv and the first two stars exist, id is R.id.star3_img and the
    // exception names it. star4 and star5 are then never searched.
    missingId: {
      id = R.id.bg_view;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups returned non-null. The cast still fails if the root
      // is not a ConstraintLayout.
      return new ItemRatingBinding((ConstraintLayout) rootView, bgView, desTv, nameTv, star1Img,
          star2Img, star3Img, star4Img, star5Img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
