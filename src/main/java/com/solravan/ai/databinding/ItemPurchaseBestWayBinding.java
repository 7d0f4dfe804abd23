/*
 * Binds the "best way" purchase item layout, whose root is a ConstraintLayout, to 18 typed fields
 * covering the title, five TextViewDrawable rows, a learners group, a rating group and an image.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * searches the root for each id in a fixed order, and the first id it cannot find raises a
 * NullPointerException naming it. After that it casts the root and builds the binding, so every
 * field is non-null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.TextViewDrawable;

public final class ItemPurchaseBestWayBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so only a ConstraintLayout root can produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView googleImg;

  @NonNull
  public final TextViewDrawable instantAiTv;

  @NonNull
  public final AppCompatImageView learnersLeftImg;

  /**
   * learnersLl and the four learners views are bound separately. Each is found by searching the
   * whole root, not inside learnersLl, so moving them in or out of the row does not break binding.
   */
  @NonNull
  public final LinearLayout learnersLl;

  @NonNull
  public final AppCompatTextView learnersNumTv;

  @NonNull
  public final AppCompatImageView learnersRightImg;

  @NonNull
  public final AppCompatTextView learnersTv;

  @NonNull
  public final TextViewDrawable practiceRealTv;

  @NonNull
  public final AppCompatImageView ratingLeftImg;

  /**
   * The rating group follows the same pattern as the learners group: one LinearLayout, two images
   * and two texts, all looked up from the root.
   */
  @NonNull
  public final LinearLayout ratingLl;

  @NonNull
  public final AppCompatTextView ratingNumTv;

  @NonNull
  public final AppCompatImageView ratingRightImg;

  @NonNull
  public final AppCompatTextView ratingTv;

  @NonNull
  public final AppCompatTextView realFeedbackTv;

  @NonNull
  public final TextViewDrawable speakFreeTv;

  @NonNull
  public final TextViewDrawable stayTrackTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextViewDrawable trackTv;

  /**
   * Only bind calls this, once all 18 views have been found.
   */
  private ItemPurchaseBestWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView googleImg, @NonNull TextViewDrawable instantAiTv,
      @NonNull AppCompatImageView learnersLeftImg, @NonNull LinearLayout learnersLl,
      @NonNull AppCompatTextView learnersNumTv, @NonNull AppCompatImageView learnersRightImg,
      @NonNull AppCompatTextView learnersTv, @NonNull TextViewDrawable practiceRealTv,
      @NonNull AppCompatImageView ratingLeftImg, @NonNull LinearLayout ratingLl,
      @NonNull AppCompatTextView ratingNumTv, @NonNull AppCompatImageView ratingRightImg,
      @NonNull AppCompatTextView ratingTv, @NonNull AppCompatTextView realFeedbackTv,
      @NonNull TextViewDrawable speakFreeTv, @NonNull TextViewDrawable stayTrackTv,
      @NonNull AppCompatTextView titleTv, @NonNull TextViewDrawable trackTv) {
    this.rootView = rootView;
    this.googleImg = googleImg;
    this.instantAiTv = instantAiTv;
    this.learnersLeftImg = learnersLeftImg;
    this.learnersLl = learnersLl;
    this.learnersNumTv = learnersNumTv;
    this.learnersRightImg = learnersRightImg;
    this.learnersTv = learnersTv;
    this.practiceRealTv = practiceRealTv;
    this.ratingLeftImg = ratingLeftImg;
    this.ratingLl = ratingLl;
    this.ratingNumTv = ratingNumTv;
    this.ratingRightImg = ratingRightImg;
    this.ratingTv = ratingTv;
    this.realFeedbackTv = realFeedbackTv;
    this.speakFreeTv = speakFreeTv;
    this.stayTrackTv = stayTrackTv;
    this.titleTv = titleTv;
    this.trackTv = trackTv;
  }

  /**
   * Returns the layout's own ConstraintLayout, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the layout_ attributes on the root tag and leaves the view
   * detached.
   */
  @NonNull
  public static ItemPurchaseBestWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBestWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the layout params; attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.item_purchase_best_way, parent, false);
    if (attachToParent) {
      // This runs only when the caller asks for attachment, and it needs a non-null parent, or it
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind receives the layout root, not the parent, so lookups cover only this layout's views.
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBestWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. For
    // example, if google_img exists but instant_ai_tv does not, the error names instant_ai_tv, and
    // the views after it are never checked.
    missingId: {
      id = R.id.google_img;
      AppCompatImageView googleImg = ViewBindings.findChildViewById(rootView, id);
      if (googleImg == null) {
        break missingId;
      }

      id = R.id.instant_ai_tv;
      TextViewDrawable instantAiTv = ViewBindings.findChildViewById(rootView, id);
      if (instantAiTv == null) {
        break missingId;
      }

      id = R.id.learners_left_img;
      AppCompatImageView learnersLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (learnersLeftImg == null) {
        break missingId;
      }

      id = R.id.learners_ll;
      LinearLayout learnersLl = ViewBindings.findChildViewById(rootView, id);
      if (learnersLl == null) {
        break missingId;
      }

      id = R.id.learners_num_tv;
      AppCompatTextView learnersNumTv = ViewBindings.findChildViewById(rootView, id);
      if (learnersNumTv == null) {
        break missingId;
      }

      id = R.id.learners_right_img;
      AppCompatImageView learnersRightImg = ViewBindings.findChildViewById(rootView, id);
      if (learnersRightImg == null) {
        break missingId;
      }

      id = R.id.learners_tv;
      AppCompatTextView learnersTv = ViewBindings.findChildViewById(rootView, id);
      if (learnersTv == null) {
        break missingId;
      }

      id = R.id.practice_real_tv;
      TextViewDrawable practiceRealTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceRealTv == null) {
        break missingId;
      }

      id = R.id.rating_left_img;
      AppCompatImageView ratingLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ratingLeftImg == null) {
        break missingId;
      }

      id = R.id.rating_ll;
      LinearLayout ratingLl = ViewBindings.findChildViewById(rootView, id);
      if (ratingLl == null) {
        break missingId;
      }

      id = R.id.rating_num_tv;
      AppCompatTextView ratingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumTv == null) {
        break missingId;
      }

      id = R.id.rating_right_img;
      AppCompatImageView ratingRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ratingRightImg == null) {
        break missingId;
      }

      id = R.id.rating_tv;
      AppCompatTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.real_feedback_tv;
      AppCompatTextView realFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (realFeedbackTv == null) {
        break missingId;
      }

      id = R.id.speak_free_tv;
      TextViewDrawable speakFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (speakFreeTv == null) {
        break missingId;
      }

      id = R.id.stay_track_tv;
      TextViewDrawable stayTrackTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTrackTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.track_tv;
      TextViewDrawable trackTv = ViewBindings.findChildViewById(rootView, id);
      if (trackTv == null) {
        break missingId;
      }

      // The cast runs last, so a root of the wrong class is reported only after every child view
      // was found.
      return new ItemPurchaseBestWayBinding((ConstraintLayout) rootView, googleImg, instantAiTv,
          learnersLeftImg, learnersLl, learnersNumTv, learnersRightImg, learnersTv, practiceRealTv,
          ratingLeftImg, ratingLl, ratingNumTv, ratingRightImg, ratingTv, realFeedbackTv,
          speakFreeTv, stayTrackTv, titleTv, trackTv);
    }
    // The resource name has the form package:id/entry, which makes the error name the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means callers never get a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
