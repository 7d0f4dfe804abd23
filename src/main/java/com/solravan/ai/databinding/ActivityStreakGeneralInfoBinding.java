/*
 * Binds the streak general-info layout to typed, final fields so callers reach its views without
 * their own id lookups. The inflate overloads inflate the layout resource and pass its root to
 * bind. bind resolves every required child by id in a fixed order and hands them to the private
 * constructor, or throws naming the first id it could not find. The views include seven day image
 * and text pairs, streak number texts, a PAG animation view, a Lottie animation view, an
 * error/empty view and several containers and spaces. After construction the binding only holds
 * references and keeps no other state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

import org.libpag.PAGView;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * views of the one layout instance it was bound to.
 */
public final class ActivityStreakGeneralInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It receives the constructor's first parameter, which bind fills with the
   * root view cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView day1Img;

  @NonNull
  public final AppCompatTextView day1Tv;

  @NonNull
  public final AppCompatImageView day2Img;

  @NonNull
  public final AppCompatTextView day2Tv;

  @NonNull
  public final AppCompatImageView day3Img;

  @NonNull
  public final AppCompatTextView day3Tv;

  @NonNull
  public final AppCompatImageView day4Img;

  @NonNull
  public final AppCompatTextView day4Tv;

  @NonNull
  public final AppCompatImageView day5Img;

  @NonNull
  public final AppCompatTextView day5Tv;

  @NonNull
  public final AppCompatImageView day6Img;

  @NonNull
  public final AppCompatTextView day6Tv;

  @NonNull
  public final AppCompatImageView day7Img;

  @NonNull
  public final AppCompatTextView day7Tv;

  /**
   * A PAGView from org.libpag, so the layout must declare that exact class under this id or the
   * lookup in bind fails its cast.
   */
  @NonNull
  public final PAGView dayAnimationSelectedImg;

  @NonNull
  public final AppCompatTextView dayStreakNumTv;

  @NonNull
  public final AppCompatTextView dayStreakTv;

  @NonNull
  public final ConstraintLayout daysCl;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final AppCompatImageView expImg;

  @NonNull
  public final Space fireBotomSpace;

  /**
   * A Lottie animation view; like the other fields it is only looked up here, and nothing in this
   * class plays or configures it.
   */
  @NonNull
  public final LottieAnimationView imgFire;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final AppCompatTextView makeProgressTv;

  @NonNull
  public final ConstraintLayout numCl;

  @NonNull
  public final AppCompatTextView oldDayStreakNumTv;

  /**
   * Assigned from the constructor's rootView_ parameter, not from rootView. bind passes the same
   * root object in both places, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * Private so that instances come only from bind. The argument order must match the call in bind
   * position by position, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityStreakGeneralInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView day1Img,
      @NonNull AppCompatTextView day1Tv, @NonNull AppCompatImageView day2Img,
      @NonNull AppCompatTextView day2Tv, @NonNull AppCompatImageView day3Img,
      @NonNull AppCompatTextView day3Tv, @NonNull AppCompatImageView day4Img,
      @NonNull AppCompatTextView day4Tv, @NonNull AppCompatImageView day5Img,
      @NonNull AppCompatTextView day5Tv, @NonNull AppCompatImageView day6Img,
      @NonNull AppCompatTextView day6Tv, @NonNull AppCompatImageView day7Img,
      @NonNull AppCompatTextView day7Tv, @NonNull PAGView dayAnimationSelectedImg,
      @NonNull AppCompatTextView dayStreakNumTv, @NonNull AppCompatTextView dayStreakTv,
      @NonNull ConstraintLayout daysCl, @NonNull ErrorEmptyView errorEmptyView,
      @NonNull AppCompatImageView expImg, @NonNull Space fireBotomSpace,
      @NonNull LottieAnimationView imgFire, @NonNull Space leftSpace,
      @NonNull AppCompatTextView makeProgressTv, @NonNull ConstraintLayout numCl,
      @NonNull AppCompatTextView oldDayStreakNumTv, @NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout topCl) {
    // The parameter named rootView goes to the field rootView_, and the parameter rootView_ goes
    // to the field rootView. This is harmless only because bind supplies the same object for both.
    this.rootView_ = rootView;
    this.action = action;
    this.day1Img = day1Img;
    this.day1Tv = day1Tv;
    this.day2Img = day2Img;
    this.day2Tv = day2Tv;
    this.day3Img = day3Img;
    this.day3Tv = day3Tv;
    this.day4Img = day4Img;
    this.day4Tv = day4Tv;
    this.day5Img = day5Img;
    this.day5Tv = day5Tv;
    this.day6Img = day6Img;
    this.day6Tv = day6Tv;
    this.day7Img = day7Img;
    this.day7Tv = day7Tv;
    this.dayAnimationSelectedImg = dayAnimationSelectedImg;
    this.dayStreakNumTv = dayStreakNumTv;
    this.dayStreakTv = dayStreakTv;
    this.daysCl = daysCl;
    this.errorEmptyView = errorEmptyView;
    this.expImg = expImg;
    this.fireBotomSpace = fireBotomSpace;
    this.imgFire = imgFire;
    this.leftSpace = leftSpace;
    this.makeProgressTv = makeProgressTv;
    this.numCl = numCl;
    this.oldDayStreakNumTv = oldDayStreakNumTv;
    this.rootView = rootView_;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root, the same object held in the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityStreakGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreakGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is then used only to build
    // layout params, and inflate returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_streak_general_info, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreakGeneralInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    // The error below therefore names the first missing view in this order. For example, if both
    // day1_img and day3_tv are absent, only day1_img is reported.
    missingId: {
      id = R.id.action;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but of a different class throws ClassCastException here rather than taking the missing-id
      // path.
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.day1_img;
      AppCompatImageView day1Img = ViewBindings.findChildViewById(rootView, id);
      if (day1Img == null) {
        break missingId;
      }

      id = R.id.day1_tv;
      AppCompatTextView day1Tv = ViewBindings.findChildViewById(rootView, id);
      if (day1Tv == null) {
        break missingId;
      }

      id = R.id.day2_img;
      AppCompatImageView day2Img = ViewBindings.findChildViewById(rootView, id);
      if (day2Img == null) {
        break missingId;
      }

      id = R.id.day2_tv;
      AppCompatTextView day2Tv = ViewBindings.findChildViewById(rootView, id);
      if (day2Tv == null) {
        break missingId;
      }

      id = R.id.day3_img;
      AppCompatImageView day3Img = ViewBindings.findChildViewById(rootView, id);
      if (day3Img == null) {
        break missingId;
      }

      id = R.id.day3_tv;
      AppCompatTextView day3Tv = ViewBindings.findChildViewById(rootView, id);
      if (day3Tv == null) {
        break missingId;
      }

      id = R.id.day4_img;
      AppCompatImageView day4Img = ViewBindings.findChildViewById(rootView, id);
      if (day4Img == null) {
        break missingId;
      }

      id = R.id.day4_tv;
      AppCompatTextView day4Tv = ViewBindings.findChildViewById(rootView, id);
      if (day4Tv == null) {
        break missingId;
      }

      id = R.id.day5_img;
      AppCompatImageView day5Img = ViewBindings.findChildViewById(rootView, id);
      if (day5Img == null) {
        break missingId;
      }

      id = R.id.day5_tv;
      AppCompatTextView day5Tv = ViewBindings.findChildViewById(rootView, id);
      if (day5Tv == null) {
        break missingId;
      }

      id = R.id.day6_img;
      AppCompatImageView day6Img = ViewBindings.findChildViewById(rootView, id);
      if (day6Img == null) {
        break missingId;
      }

      id = R.id.day6_tv;
      AppCompatTextView day6Tv = ViewBindings.findChildViewById(rootView, id);
      if (day6Tv == null) {
        break missingId;
      }

      id = R.id.day7_img;
      AppCompatImageView day7Img = ViewBindings.findChildViewById(rootView, id);
      if (day7Img == null) {
        break missingId;
      }

      id = R.id.day7_tv;
      AppCompatTextView day7Tv = ViewBindings.findChildViewById(rootView, id);
      if (day7Tv == null) {
        break missingId;
      }

      id = R.id.day_animation_selected_img;
      PAGView dayAnimationSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (dayAnimationSelectedImg == null) {
        break missingId;
      }

      id = R.id.day_streak_num_tv;
      AppCompatTextView dayStreakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dayStreakNumTv == null) {
        break missingId;
      }

      id = R.id.day_streak_tv;
      AppCompatTextView dayStreakTv = ViewBindings.findChildViewById(rootView, id);
      if (dayStreakTv == null) {
        break missingId;
      }

      id = R.id.days_cl;
      ConstraintLayout daysCl = ViewBindings.findChildViewById(rootView, id);
      if (daysCl == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.exp_img;
      AppCompatImageView expImg = ViewBindings.findChildViewById(rootView, id);
      if (expImg == null) {
        break missingId;
      }

      id = R.id.fire_botom_space;
      Space fireBotomSpace = ViewBindings.findChildViewById(rootView, id);
      if (fireBotomSpace == null) {
        break missingId;
      }

      id = R.id.img_fire;
      LottieAnimationView imgFire = ViewBindings.findChildViewById(rootView, id);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.make_progress_tv;
      AppCompatTextView makeProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (makeProgressTv == null) {
        break missingId;
      }

      id = R.id.num_cl;
      ConstraintLayout numCl = ViewBindings.findChildViewById(rootView, id);
      if (numCl == null) {
        break missingId;
      }

      id = R.id.old_day_streak_num_tv;
      AppCompatTextView oldDayStreakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (oldDayStreakNumTv == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before top_cl is even checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_cl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // The root appears twice, as the first argument and as rootView_. This is what makes the
      // swapped assignments in the constructor give both root fields the same view.
      return new ActivityStreakGeneralInfoBinding((ConstraintLayout) rootView, action, day1Img,
          day1Tv, day2Img, day2Tv, day3Img, day3Tv, day4Img, day4Tv, day5Img, day5Tv, day6Img,
          day6Tv, day7Img, day7Tv, dayAnimationSelectedImg, dayStreakNumTv, dayStreakTv, daysCl,
          errorEmptyView, expImg, fireBotomSpace, imgFire, leftSpace, makeProgressTv, numCl,
          oldDayStreakNumTv, rootView_, topCl);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException whose message carries the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
