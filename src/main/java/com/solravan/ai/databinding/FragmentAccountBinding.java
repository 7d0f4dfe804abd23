/*
 * Binds the views of the fragment_account layout to typed final fields, so calling code reaches
 * each widget through a field instead of its own id lookups. Both inflate overloads inflate that
 * layout and pass the result to bind, and bind can also take a root that was inflated elsewhere.
 * bind looks up every required child by id in a fixed order and hands them all to the private
 * constructor. The first id that cannot be found ends the search with a NullPointerException
 * naming that id. A returned binding therefore never holds a null view, and it keeps no state
 * beyond references into the view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ChatBatteryView;
import com.solravan.ai.widget.OverviewItem;
import com.solravan.ai.widget.RoundConstraintLayout;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private. Every field is final and is assigned once there.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the very same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each public field mirrors one id of the layout in camel case, so best_streak_ll is held by
   * bestStreakLl. The declared type, not the name, decides which view class the lookup accepts.
   */
  @NonNull
  public final LinearLayout bestStreakLl;

  @NonNull
  public final AppCompatTextView bestStreakNumTv;

  /**
   * The legacy Space widget takes room in the layout without drawing anything. It is still
   * required, so a layout without bottom_space fails to bind.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Declared as the app's own ChatBatteryView, so the view under chat_battery must be that class
   * or a subclass. Any other class makes bind throw ClassCastException rather than report a
   * missing id.
   */
  @NonNull
  public final ChatBatteryView chatBattery;

  /**
   * This scrolling container is found by the id container like any child. It is never the root,
   * which is the ConstraintLayout held in rootView_.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatTextView countDownDes;

  /**
   * Hours, minutes and seconds live in three separate text views, so each unit's text is set
   * through its own field. countDownDes and countDownLl are bound beside them under their own ids.
   */
  @NonNull
  public final AppCompatTextView countDownHour;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  /**
   * Seven image and text pairs follow, dayNImg and dayNTv for N from 1 to 7, looked up under
   * dayN_img and dayN_tv. They are separate fields, not an array, so code that updates all seven
   * days has to name each one.
   */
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

  @NonNull
  public final AppCompatTextView dayStreakNumTv;

  @NonNull
  public final LinearLayout daysStreakLl;

  /**
   * This is a field, not a getter, despite the get prefix. It holds the ConstraintLayout found
   * under get_premium_layout.
   */
  @NonNull
  public final ConstraintLayout getPremiumLayout;

  @NonNull
  public final AppCompatImageView guestImg;

  /**
   * Declared only as View, so any widget class placed under header_bg satisfies the lookup. The
   * same holds for leagueLine, lineView and upgradeBg.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final AppCompatTextView headerTv;

  @NonNull
  public final AppCompatTextView helpFriendDesTv;

  @NonNull
  public final AppCompatImageView helpFriendImg;

  @NonNull
  public final AppCompatTextView helpFriendTv;

  @NonNull
  public final AppCompatImageView imgSettings;

  /**
   * Declared as AppCompatTextView whatever its suffix suggests, so only TextView methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final AppCompatTextView inviteFriendBt;

  /**
   * ivArrow and tutorIvArrow further down are two distinct image views, found under iv_arrow and
   * tutor_iv_arrow. They are easy to confuse when editing.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Bound from the id ivTopBg, which is written in camel case unlike the snake_case ids of the
   * other fields, so the field name matches the id unchanged.
   */
  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView languageImg;

  /**
   * Declared as the app's RoundConstraintLayout rather than a plain ConstraintLayout, so the view
   * under league_cl must be that class or a subclass.
   */
  @NonNull
  public final RoundConstraintLayout leagueCl;

  @NonNull
  public final ConstraintLayout leagueHintCl;

  @NonNull
  public final AppCompatImageView leagueHintImg;

  @NonNull
  public final AppCompatTextView leagueHintTv;

  @NonNull
  public final AppCompatImageView leagueImg;

  @NonNull
  public final View leagueLine;

  /**
   * leagueSpace and leftSpace are, like bottomSpace, legacy Space widgets. They only take room in
   * the layout but must still be present for bind to succeed.
   */
  @NonNull
  public final Space leagueSpace;

  @NonNull
  public final AppCompatTextView leagueSub;

  @NonNull
  public final AppCompatTextView leagueTitle;

  @NonNull
  public final Space leftSpace;

  /**
   * lessonItem is the first of four OverviewItem fields, together with speakTimeItem, totalExpItem
   * and voiceCountItem. Each one is found by its own id like the other views.
   */
  @NonNull
  public final OverviewItem lessonItem;

  @NonNull
  public final View lineView;

  /**
   * A Guideline is a constraint helper that positions other children and is never drawn. It is
   * still bound as a required view under middle_guide.
   */
  @NonNull
  public final Guideline middleGuide;

  /**
   * Not found by id. bind casts the root it was given and stores it here, so this field and
   * getRoot() return one and the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OverviewItem speakTimeItem;

  @NonNull
  public final ConstraintLayout streakCl;

  @NonNull
  public final AppCompatTextView studingTitleTv;

  /**
   * Declared as ConstraintLayout although its name ends in Ll. The lookup accepts whatever the
   * type says, not what the name suggests.
   */
  @NonNull
  public final ConstraintLayout studyingLl;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final OverviewItem totalExpItem;

  @NonNull
  public final ConstraintLayout tutorCl;

  @NonNull
  public final AppCompatImageView tutorImg;

  @NonNull
  public final AppCompatImageView tutorIvArrow;

  @NonNull
  public final AppCompatTextView tutorTitleTv;

  @NonNull
  public final AppCompatTextView upgradeAction;

  @NonNull
  public final View upgradeBg;

  @NonNull
  public final AppCompatTextView upgradeTitleTv;

  @NonNull
  public final AppCompatTextView userIdTv;

  @NonNull
  public final AppCompatTextView vipTv;

  @NonNull
  public final OverviewItem voiceCountItem;

  /**
   * Stores each reference as given and checks nothing, because bind has already proved every view
   * non-null and of the right type before calling it. Parameters appear in the same order as the
   * fields, with the root first.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout bestStreakLl, @NonNull AppCompatTextView bestStreakNumTv,
      @NonNull Space bottomSpace, @NonNull ChatBatteryView chatBattery,
      @NonNull NestedScrollView container, @NonNull AppCompatTextView countDownDes,
      @NonNull AppCompatTextView countDownHour, @NonNull LinearLayout countDownLl,
      @NonNull AppCompatTextView countDownMin, @NonNull AppCompatTextView countDownSec,
      @NonNull AppCompatImageView day1Img, @NonNull AppCompatTextView day1Tv,
      @NonNull AppCompatImageView day2Img, @NonNull AppCompatTextView day2Tv,
      @NonNull AppCompatImageView day3Img, @NonNull AppCompatTextView day3Tv,
      @NonNull AppCompatImageView day4Img, @NonNull AppCompatTextView day4Tv,
      @NonNull AppCompatImageView day5Img, @NonNull AppCompatTextView day5Tv,
      @NonNull AppCompatImageView day6Img, @NonNull AppCompatTextView day6Tv,
      @NonNull AppCompatImageView day7Img, @NonNull AppCompatTextView day7Tv,
      @NonNull AppCompatTextView dayStreakNumTv, @NonNull LinearLayout daysStreakLl,
      @NonNull ConstraintLayout getPremiumLayout, @NonNull AppCompatImageView guestImg,
      @NonNull View headerBg, @NonNull ConstraintLayout headerCl,
      @NonNull AppCompatTextView headerTv, @NonNull AppCompatTextView helpFriendDesTv,
      @NonNull AppCompatImageView helpFriendImg, @NonNull AppCompatTextView helpFriendTv,
      @NonNull AppCompatImageView imgSettings, @NonNull AppCompatTextView inviteFriendBt,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView languageImg, @NonNull RoundConstraintLayout leagueCl,
      @NonNull ConstraintLayout leagueHintCl, @NonNull AppCompatImageView leagueHintImg,
      @NonNull AppCompatTextView leagueHintTv, @NonNull AppCompatImageView leagueImg,
      @NonNull View leagueLine, @NonNull Space leagueSpace, @NonNull AppCompatTextView leagueSub,
      @NonNull AppCompatTextView leagueTitle, @NonNull Space leftSpace,
      @NonNull OverviewItem lessonItem, @NonNull View lineView, @NonNull Guideline middleGuide,
      @NonNull ConstraintLayout rootView, @NonNull OverviewItem speakTimeItem,
      @NonNull ConstraintLayout streakCl, @NonNull AppCompatTextView studingTitleTv,
      @NonNull ConstraintLayout studyingLl, @NonNull AppCompatTextView title,
      @NonNull OverviewItem totalExpItem, @NonNull ConstraintLayout tutorCl,
      @NonNull AppCompatImageView tutorImg, @NonNull AppCompatImageView tutorIvArrow,
      @NonNull AppCompatTextView tutorTitleTv, @NonNull AppCompatTextView upgradeAction,
      @NonNull View upgradeBg, @NonNull AppCompatTextView upgradeTitleTv,
      @NonNull AppCompatTextView userIdTv, @NonNull AppCompatTextView vipTv,
      @NonNull OverviewItem voiceCountItem) {
    this.rootView_ = rootView_;
    this.bestStreakLl = bestStreakLl;
    this.bestStreakNumTv = bestStreakNumTv;
    this.bottomSpace = bottomSpace;
    this.chatBattery = chatBattery;
    this.container = container;
    this.countDownDes = countDownDes;
    this.countDownHour = countDownHour;
    this.countDownLl = countDownLl;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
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
    this.dayStreakNumTv = dayStreakNumTv;
    this.daysStreakLl = daysStreakLl;
    this.getPremiumLayout = getPremiumLayout;
    this.guestImg = guestImg;
    this.headerBg = headerBg;
    this.headerCl = headerCl;
    this.headerTv = headerTv;
    this.helpFriendDesTv = helpFriendDesTv;
    this.helpFriendImg = helpFriendImg;
    this.helpFriendTv = helpFriendTv;
    this.imgSettings = imgSettings;
    this.inviteFriendBt = inviteFriendBt;
    this.ivArrow = ivArrow;
    this.ivTopBg = ivTopBg;
    this.languageImg = languageImg;
    this.leagueCl = leagueCl;
    this.leagueHintCl = leagueHintCl;
    this.leagueHintImg = leagueHintImg;
    this.leagueHintTv = leagueHintTv;
    this.leagueImg = leagueImg;
    this.leagueLine = leagueLine;
    this.leagueSpace = leagueSpace;
    this.leagueSub = leagueSub;
    this.leagueTitle = leagueTitle;
    this.leftSpace = leftSpace;
    this.lessonItem = lessonItem;
    this.lineView = lineView;
    this.middleGuide = middleGuide;
    // Receives the same object as rootView_. bind passes the root cast once as the first argument
    // and again as rootLayout.
    this.rootView = rootView;
    this.speakTimeItem = speakTimeItem;
    this.streakCl = streakCl;
    this.studingTitleTv = studingTitleTv;
    this.studyingLl = studyingLl;
    this.title = title;
    this.totalExpItem = totalExpItem;
    this.tutorCl = tutorCl;
    this.tutorImg = tutorImg;
    this.tutorIvArrow = tutorIvArrow;
    this.tutorTitleTv = tutorTitleTv;
    this.upgradeAction = upgradeAction;
    this.upgradeBg = upgradeBg;
    this.upgradeTitleTv = upgradeTitleTv;
    this.userIdTv = userIdTv;
    this.vipTv = vipTv;
    this.voiceCountItem = voiceCountItem;
  }

  /**
   * Part of the ViewBinding interface. Returns the outermost view of the inflated layout, the one
   * a caller adds to a hierarchy or hands back to the framework; it is the same object as the
   * public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent and attachToParent false. The layout's root is therefore inflated with no
   * parent to build its LayoutParams from, and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, addView is
   * called on it, so a null parent throws.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater create LayoutParams for the
    // root from the parent's type, while returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Adding the view by hand, instead of letting the inflater attach it, keeps root pointing at
    // the inflated root, which bind needs as a ConstraintLayout. Inflating with attach set to true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here. When attachToParent was true, root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, not only one made by inflate. Lookups run
   * one at a time in a fixed order inside the labeled block, and each stores its resource id in id
   * before searching. A null result therefore leaves id naming exactly the view that was not
   * found, and falling through to the return means every view was found.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set before the last search is still readable
    // after a break leaves the block.
    int id;
    // A labeled block used as a forward jump. break missingId skips every later lookup and lands
    // on the error code after the block, which avoids nesting dozens of if statements.
    missingId: {
      id = R.id.best_streak_ll;
      // findChildViewById searches the children of rootView and returns the match already cast to
      // the declared variable type. A view with this id but a different class throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      LinearLayout bestStreakLl = ViewBindings.findChildViewById(rootView, id);
      if (bestStreakLl == null) {
        // Example: if best_streak_ll and vip_tv are both absent, this first check breaks and the
        // error names best_streak_ll; vip_tv is never looked up.
        break missingId;
      }

      id = R.id.best_streak_num_tv;
      AppCompatTextView bestStreakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (bestStreakNumTv == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.chat_battery;
      ChatBatteryView chatBattery = ViewBindings.findChildViewById(rootView, id);
      if (chatBattery == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_down_des;
      AppCompatTextView countDownDes = ViewBindings.findChildViewById(rootView, id);
      if (countDownDes == null) {
        break missingId;
      }

      id = R.id.count_down_hour;
      AppCompatTextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_ll;
      LinearLayout countDownLl = ViewBindings.findChildViewById(rootView, id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      AppCompatTextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      // Each day is checked image first, then text. With both day3_img and day3_tv absent, the
      // error names day3_img.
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

      id = R.id.day_streak_num_tv;
      AppCompatTextView dayStreakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (dayStreakNumTv == null) {
        break missingId;
      }

      id = R.id.days_streak_ll;
      LinearLayout daysStreakLl = ViewBindings.findChildViewById(rootView, id);
      if (daysStreakLl == null) {
        break missingId;
      }

      id = R.id.get_premium_layout;
      ConstraintLayout getPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumLayout == null) {
        break missingId;
      }

      id = R.id.guest_img;
      AppCompatImageView guestImg = ViewBindings.findChildViewById(rootView, id);
      if (guestImg == null) {
        break missingId;
      }

      id = R.id.header_bg;
      // Typed as View, so this lookup accepts any widget with id header_bg and cannot fail on a
      // class mismatch.
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.header_tv;
      AppCompatTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.help_friend_des_tv;
      AppCompatTextView helpFriendDesTv = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendDesTv == null) {
        break missingId;
      }

      id = R.id.help_friend_img;
      AppCompatImageView helpFriendImg = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendImg == null) {
        break missingId;
      }

      id = R.id.help_friend_tv;
      AppCompatTextView helpFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (helpFriendTv == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.invite_friend_bt;
      AppCompatTextView inviteFriendBt = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendBt == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.language_img;
      AppCompatImageView languageImg = ViewBindings.findChildViewById(rootView, id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.league_cl;
      RoundConstraintLayout leagueCl = ViewBindings.findChildViewById(rootView, id);
      if (leagueCl == null) {
        break missingId;
      }

      id = R.id.league_hint_cl;
      ConstraintLayout leagueHintCl = ViewBindings.findChildViewById(rootView, id);
      if (leagueHintCl == null) {
        break missingId;
      }

      id = R.id.league_hint_img;
      AppCompatImageView leagueHintImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueHintImg == null) {
        break missingId;
      }

      id = R.id.league_hint_tv;
      AppCompatTextView leagueHintTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueHintTv == null) {
        break missingId;
      }

      id = R.id.league_img;
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.league_line;
      View leagueLine = ViewBindings.findChildViewById(rootView, id);
      if (leagueLine == null) {
        break missingId;
      }

      id = R.id.league_space;
      Space leagueSpace = ViewBindings.findChildViewById(rootView, id);
      if (leagueSpace == null) {
        break missingId;
      }

      id = R.id.league_sub;
      AppCompatTextView leagueSub = ViewBindings.findChildViewById(rootView, id);
      if (leagueSub == null) {
        break missingId;
      }

      id = R.id.league_title;
      AppCompatTextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.lesson_item;
      OverviewItem lessonItem = ViewBindings.findChildViewById(rootView, id);
      if (lessonItem == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below it. Because
      // the cast sits between lookups, a root of another class throws ClassCastException only when
      // every id checked above was found; a missing earlier view yields the NullPointerException
      // instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.speak_time_item;
      OverviewItem speakTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (speakTimeItem == null) {
        break missingId;
      }

      id = R.id.streak_cl;
      ConstraintLayout streakCl = ViewBindings.findChildViewById(rootView, id);
      if (streakCl == null) {
        break missingId;
      }

      id = R.id.studing_title_tv;
      AppCompatTextView studingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studingTitleTv == null) {
        break missingId;
      }

      id = R.id.studying_ll;
      ConstraintLayout studyingLl = ViewBindings.findChildViewById(rootView, id);
      if (studyingLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_exp_item;
      OverviewItem totalExpItem = ViewBindings.findChildViewById(rootView, id);
      if (totalExpItem == null) {
        break missingId;
      }

      id = R.id.tutor_cl;
      ConstraintLayout tutorCl = ViewBindings.findChildViewById(rootView, id);
      if (tutorCl == null) {
        break missingId;
      }

      id = R.id.tutor_img;
      AppCompatImageView tutorImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorImg == null) {
        break missingId;
      }

      id = R.id.tutor_iv_arrow;
      AppCompatImageView tutorIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorIvArrow == null) {
        break missingId;
      }

      id = R.id.tutor_title_tv;
      AppCompatTextView tutorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorTitleTv == null) {
        break missingId;
      }

      id = R.id.upgrade_action;
      AppCompatTextView upgradeAction = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAction == null) {
        break missingId;
      }

      id = R.id.upgrade_bg;
      View upgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBg == null) {
        break missingId;
      }

      id = R.id.upgrade_title_tv;
      AppCompatTextView upgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitleTv == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      AppCompatTextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      AppCompatTextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      id = R.id.voice_count_item;
      OverviewItem voiceCountItem = ViewBindings.findChildViewById(rootView, id);
      if (voiceCountItem == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root is cast again for the first argument,
      // giving the same object as rootLayout, so rootView_ and rootView end up equal.
      return new FragmentAccountBinding((ConstraintLayout) rootView, bestStreakLl, bestStreakNumTv,
          bottomSpace, chatBattery, container, countDownDes, countDownHour, countDownLl,
          countDownMin, countDownSec, day1Img, day1Tv, day2Img, day2Tv, day3Img, day3Tv, day4Img,
          day4Tv, day5Img, day5Tv, day6Img, day6Tv, day7Img, day7Tv, dayStreakNumTv, daysStreakLl,
          getPremiumLayout, guestImg, headerBg, headerCl, headerTv, helpFriendDesTv,
          helpFriendImg, helpFriendTv, imgSettings, inviteFriendBt, ivArrow, ivTopBg, languageImg,
          leagueCl, leagueHintCl, leagueHintImg, leagueHintTv, leagueImg, leagueLine, leagueSpace,
          leagueSub, leagueTitle, leftSpace, lessonItem, lineView, middleGuide, rootLayout,
          speakTimeItem, streakCl, studingTitleTv, studyingLl, title, totalExpItem, tutorCl,
          tutorImg, tutorIvArrow, tutorTitleTv, upgradeAction, upgradeBg, upgradeTitleTv, userIdTv,
          vipTv, voiceCountItem);
    }
    // Only reached through a break, so id is the first view that was not found. getResourceName
    // returns the full "package:type/entry" form, so the message reads, for example, "Missing
    // required view with ID: com.solravan.ai:id/vip_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so neither bind nor inflate declares it.
    // Nothing in this class catches it, and it reaches whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
