/*
 * Binds the views of the activity_earn_battery layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an existing view tree straight to bind. bind looks up
 * all twenty-nine child views by resource id in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds an absent view. An
 * instance keeps no other state: it only exposes the root and the view fields.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.FollowItem;
import com.solravan.ai.widget.WebpImageView;

/**
 * Every field is final and set once in the private constructor, so an instance cannot change which
 * views it points to after bind returns it.
 */
public final class ActivityEarnBatteryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is filled from the view passed to bind after a
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is non-null once construction finishes, because bind refuses to
   * reach the constructor while any lookup returned null; callers can use them without null
   * checks.
   */
  @NonNull
  public final AppCompatImageView batterImg;

  @NonNull
  public final AppCompatImageView batterImg1;

  @NonNull
  public final LinearLayout batterNumLl;

  @NonNull
  public final AppCompatTextView batteryNumTv;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView checkInBt;

  @NonNull
  public final AppCompatTextView checkInRewardSubTv;

  @NonNull
  public final AppCompatTextView checkInRewardTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout daysLl;

  @NonNull
  public final HorizontalScrollView daysScrollView;

  @NonNull
  public final AppCompatTextView engagementReward;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  /**
   * The three FollowItem fields share one widget type, and each is filled from its own id in bind.
   */
  @NonNull
  public final FollowItem followFaceBookLl;

  @NonNull
  public final FollowItem followInstagramLl;

  @NonNull
  public final FollowItem followTiktokLl;

  @NonNull
  public final AppCompatTextView get;

  @NonNull
  public final AppCompatTextView highValue0ff;

  @NonNull
  public final ConstraintLayout highValueLl;

  @NonNull
  public final AppCompatTextView highValueTv;

  @NonNull
  public final AppCompatTextView invite;

  @NonNull
  public final LinearLayout inviteFriendLl;

  @NonNull
  public final AppCompatTextView inviteFriendPlusNum;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View lineView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WebpImageView topImg;

  /**
   * Private, so instances come only from bind after every view has been checked. The parameter
   * order must match the argument order in bind's return statement: many parameters share a type,
   * so a swap would still compile but put views in the wrong fields.
   */
  private ActivityEarnBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView batterImg, @NonNull AppCompatImageView batterImg1,
      @NonNull LinearLayout batterNumLl, @NonNull AppCompatTextView batteryNumTv,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView checkInBt,
      @NonNull AppCompatTextView checkInRewardSubTv, @NonNull AppCompatTextView checkInRewardTv,
      @NonNull ConstraintLayout container, @NonNull LinearLayout daysLl,
      @NonNull HorizontalScrollView daysScrollView, @NonNull AppCompatTextView engagementReward,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull FollowItem followFaceBookLl,
      @NonNull FollowItem followInstagramLl, @NonNull FollowItem followTiktokLl,
      @NonNull AppCompatTextView get, @NonNull AppCompatTextView highValue0ff,
      @NonNull ConstraintLayout highValueLl, @NonNull AppCompatTextView highValueTv,
      @NonNull AppCompatTextView invite, @NonNull LinearLayout inviteFriendLl,
      @NonNull AppCompatTextView inviteFriendPlusNum, @NonNull AppCompatImageView ivClose,
      @NonNull View lineView, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull WebpImageView topImg) {
    this.rootView = rootView;
    this.batterImg = batterImg;
    this.batterImg1 = batterImg1;
    this.batterNumLl = batterNumLl;
    this.batteryNumTv = batteryNumTv;
    this.bottomSpace = bottomSpace;
    this.checkInBt = checkInBt;
    this.checkInRewardSubTv = checkInRewardSubTv;
    this.checkInRewardTv = checkInRewardTv;
    this.container = container;
    this.daysLl = daysLl;
    this.daysScrollView = daysScrollView;
    this.engagementReward = engagementReward;
    this.errorEmptyView = errorEmptyView;
    this.followFaceBookLl = followFaceBookLl;
    this.followInstagramLl = followInstagramLl;
    this.followTiktokLl = followTiktokLl;
    this.get = get;
    this.highValue0ff = highValue0ff;
    this.highValueLl = highValueLl;
    this.highValueTv = highValueTv;
    this.invite = invite;
    this.inviteFriendLl = inviteFriendLl;
    this.inviteFriendPlusNum = inviteFriendPlusNum;
    this.ivClose = ivClose;
    this.lineView = lineView;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.title = title;
    this.topImg = topImg;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEarnBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attachToParent is true. LayoutInflater then still
    // uses parent to build the root's layout params, but it returns the inflated root itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_earn_battery, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView runs on this branch
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so a missing id throws while the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose top view is a ConstraintLayout holding these ids, not only one
   * built by inflate.
   */
  @NonNull
  public static ActivityEarnBatteryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first and breaks out of this block on a null result, so the first
    // missing view in this order stops the rest. For example, if batter_num_ll is absent, the two
    // lookups before it succeed and the error names batter_num_ll, even if later ids are missing
    // too.
    missingId: {
      id = R.id.batter_img;
      // findChildViewById is generic and its result is cast to the declared type here. A view of
      // another class under this id therefore fails with a ClassCastException, not a null.
      AppCompatImageView batterImg = ViewBindings.findChildViewById(rootView, id);
      if (batterImg == null) {
        break missingId;
      }

      id = R.id.batter_img_1;
      AppCompatImageView batterImg1 = ViewBindings.findChildViewById(rootView, id);
      if (batterImg1 == null) {
        break missingId;
      }

      id = R.id.batter_num_ll;
      LinearLayout batterNumLl = ViewBindings.findChildViewById(rootView, id);
      if (batterNumLl == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      AppCompatTextView batteryNumTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.check_in_bt;
      AppCompatTextView checkInBt = ViewBindings.findChildViewById(rootView, id);
      if (checkInBt == null) {
        break missingId;
      }

      id = R.id.check_in_reward_sub_tv;
      AppCompatTextView checkInRewardSubTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInRewardSubTv == null) {
        break missingId;
      }

      id = R.id.check_in_reward_tv;
      AppCompatTextView checkInRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInRewardTv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.days_ll;
      LinearLayout daysLl = ViewBindings.findChildViewById(rootView, id);
      if (daysLl == null) {
        break missingId;
      }

      id = R.id.days_scroll_view;
      HorizontalScrollView daysScrollView = ViewBindings.findChildViewById(rootView, id);
      if (daysScrollView == null) {
        break missingId;
      }

      id = R.id.engagement_reward;
      AppCompatTextView engagementReward = ViewBindings.findChildViewById(rootView, id);
      if (engagementReward == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.follow_face_book_ll;
      FollowItem followFaceBookLl = ViewBindings.findChildViewById(rootView, id);
      if (followFaceBookLl == null) {
        break missingId;
      }

      id = R.id.follow_instagram_ll;
      FollowItem followInstagramLl = ViewBindings.findChildViewById(rootView, id);
      if (followInstagramLl == null) {
        break missingId;
      }

      id = R.id.follow_tiktok_ll;
      FollowItem followTiktokLl = ViewBindings.findChildViewById(rootView, id);
      if (followTiktokLl == null) {
        break missingId;
      }

      id = R.id.get;
      AppCompatTextView get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.high_value_0ff;
      AppCompatTextView highValue0ff = ViewBindings.findChildViewById(rootView, id);
      if (highValue0ff == null) {
        break missingId;
      }

      id = R.id.high_value_ll;
      ConstraintLayout highValueLl = ViewBindings.findChildViewById(rootView, id);
      if (highValueLl == null) {
        break missingId;
      }

      id = R.id.high_value_tv;
      AppCompatTextView highValueTv = ViewBindings.findChildViewById(rootView, id);
      if (highValueTv == null) {
        break missingId;
      }

      id = R.id.invite;
      AppCompatTextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invite_friend_ll;
      LinearLayout inviteFriendLl = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendLl == null) {
        break missingId;
      }

      id = R.id.invite_friend_plus_num;
      AppCompatTextView inviteFriendPlusNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendPlusNum == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so a view of any class under line_view is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      WebpImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView is where a root of another
      // type fails with a ClassCastException.
      return new ActivityEarnBatteryBinding((ConstraintLayout) rootView, batterImg, batterImg1,
          batterNumLl, batteryNumTv, bottomSpace, checkInBt, checkInRewardSubTv, checkInRewardTv,
          container, daysLl, daysScrollView, engagementReward, errorEmptyView, followFaceBookLl,
          followInstagramLl, followTiktokLl, get, highValue0ff, highValueLl, highValueTv, invite,
          inviteFriendLl, inviteFriendPlusNum, ivClose, lineView, scrollView, subTitle, title,
          topImg);
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // statement labels apart from variable names. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
