/*
 * Holds typed references to the 17 child views of the item_extra_practice layout under its
 * ConstraintLayout root. inflate builds a detached tree, optionally adds it to a parent, and
 * passes it to bind. bind can also be called directly on a tree inflated elsewhere. It resolves
 * the IDs one at a time in a fixed order, stops at the first that is absent and throws a
 * NullPointerException carrying that ID's resource name, so a constructed binding has every field
 * non-null.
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

public final class ItemExtraPracticeBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView exploreArrow;

  @NonNull
  public final ConstraintLayout exploreCl;

  @NonNull
  public final AppCompatTextView exploreDes;

  @NonNull
  public final AppCompatImageView exploreImg;

  @NonNull
  public final AppCompatTextView extraPracticeDesc;

  @NonNull
  public final AppCompatTextView extraPracticeTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView reviewArrow;

  @NonNull
  public final ConstraintLayout reviewCl;

  @NonNull
  public final AppCompatTextView reviewDes;

  @NonNull
  public final AppCompatImageView reviewImg;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final Space spaceView2;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; nothing is checked
   * here.
   */
  private ItemExtraPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull View bottomView,
      @NonNull AppCompatImageView exploreArrow, @NonNull ConstraintLayout exploreCl,
      @NonNull AppCompatTextView exploreDes, @NonNull AppCompatImageView exploreImg,
      @NonNull AppCompatTextView extraPracticeDesc, @NonNull AppCompatTextView extraPracticeTitle,
      @NonNull View lineView, @NonNull AppCompatImageView reviewArrow,
      @NonNull ConstraintLayout reviewCl, @NonNull AppCompatTextView reviewDes,
      @NonNull AppCompatImageView reviewImg, @NonNull Space spaceView, @NonNull Space spaceView2,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomView = bottomView;
    this.exploreArrow = exploreArrow;
    this.exploreCl = exploreCl;
    this.exploreDes = exploreDes;
    this.exploreImg = exploreImg;
    this.extraPracticeDesc = extraPracticeDesc;
    this.extraPracticeTitle = extraPracticeTitle;
    this.lineView = lineView;
    this.reviewArrow = reviewArrow;
    this.reviewCl = reviewCl;
    this.reviewDes = reviewDes;
    this.reviewImg = reviewImg;
    this.spaceView = spaceView;
    this.spaceView2 = spaceView2;
    this.star1 = star1;
    this.star2 = star2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, whatever the caller asked, and any attaching happens on
    // the next lines; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_extra_practice, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraPracticeBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the ID of a failed lookup survives the break and can be
    // named below.
    int id;
    // Each check breaks out of the block on a null result. With bg_img present but bottom_view
    // absent, id ends as R.id.bottom_view and the remaining fifteen lookups never run.
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // bottom_view and line_view are typed as plain View, so any view class with those IDs
      // satisfies them. The other lookups cast to their declared type, and a view of the wrong
      // class throws ClassCastException instead of reaching the missing-ID message.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.explore_arrow;
      AppCompatImageView exploreArrow = ViewBindings.findChildViewById(rootView, id);
      if (exploreArrow == null) {
        break missingId;
      }

      id = R.id.explore_cl;
      ConstraintLayout exploreCl = ViewBindings.findChildViewById(rootView, id);
      if (exploreCl == null) {
        break missingId;
      }

      id = R.id.explore_des;
      AppCompatTextView exploreDes = ViewBindings.findChildViewById(rootView, id);
      if (exploreDes == null) {
        break missingId;
      }

      id = R.id.explore_img;
      AppCompatImageView exploreImg = ViewBindings.findChildViewById(rootView, id);
      if (exploreImg == null) {
        break missingId;
      }

      id = R.id.extra_practice_desc;
      AppCompatTextView extraPracticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraPracticeDesc == null) {
        break missingId;
      }

      id = R.id.extra_practice_title;
      AppCompatTextView extraPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraPracticeTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      // R.id.line_view is the same resource ID that ItemExploreTabBinding looks up. The search
      // only covers views below this rootView, so the two layouts do not pick up each other's
      // view.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.review_arrow;
      AppCompatImageView reviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (reviewArrow == null) {
        break missingId;
      }

      id = R.id.review_cl;
      ConstraintLayout reviewCl = ViewBindings.findChildViewById(rootView, id);
      if (reviewCl == null) {
        break missingId;
      }

      id = R.id.review_des;
      AppCompatTextView reviewDes = ViewBindings.findChildViewById(rootView, id);
      if (reviewDes == null) {
        break missingId;
      }

      id = R.id.review_img;
      AppCompatImageView reviewImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.space_view2;
      Space spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      // The root cast happens only here, after all 17 lookups have passed; a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ItemExtraPracticeBinding((ConstraintLayout) rootView, bgImg, bottomView,
          exploreArrow, exploreCl, exploreDes, exploreImg, extraPracticeDesc, extraPracticeTitle,
          lineView, reviewArrow, reviewCl, reviewDes, reviewImg, spaceView, spaceView2, star1,
          star2);
    }
    // An absent star_2, for example, reports "Missing required view with ID:
    // com.solravan.ai:id/star_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
