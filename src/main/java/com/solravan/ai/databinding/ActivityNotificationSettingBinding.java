/*
 * Wraps the views of the activity_notification_setting layout in one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Control enters through either
 * inflate overload, which builds the view tree and hands its root to bind, or through bind
 * directly for a tree that already exists. bind resolves all 29 child views by ID and stops at the
 * first one it cannot find. Otherwise it passes the root and every child to the private
 * constructor. Once built, the object only holds references, and getRoot returns the top-level
 * view for the caller to place on screen.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Every field is final and set once by the private constructor, so a binding refers to the same
 * view objects for its whole life; a fresh tree needs a fresh call to inflate or bind.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Six Switch fields (discountAlerts, leagueStatus, officalAnnounce, smartReminder,
   * streakReminder, studyReminder) each have an AppCompatTextView with the same prefix; nothing in
   * this class links the two objects beyond their names.
   */
  @NonNull
  public final Switch discountAlertsSwitch;

  @NonNull
  public final AppCompatTextView discountAlertsTitle;

  @NonNull
  public final Space lastBottomSpace;

  @NonNull
  public final Switch leagueStatusSwitch;

  @NonNull
  public final AppCompatTextView leagueStatusTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final View middleBg;

  @NonNull
  public final Space middleBottomSpace;

  @NonNull
  public final View middleLineView;

  @NonNull
  public final Space nextBottomSpace;

  @NonNull
  public final View nextLineView;

  @NonNull
  public final Switch officalAnnounceSwitch;

  @NonNull
  public final AppCompatTextView officalAnnounceTitle;

  /**
   * Like every other child, this is found by searching everything under the root, so moving it
   * deeper or shallower in the layout does not change how bind finds it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch smartReminderSwitch;

  @NonNull
  public final AppCompatTextView smartReminderTitle;

  @NonNull
  public final Switch streakReminderSwitch;

  @NonNull
  public final AppCompatTextView streakReminderTitle;

  @NonNull
  public final Switch studyReminderSwitch;

  @NonNull
  public final AppCompatTextView studyReminderTitle;

  @NonNull
  public final ConstraintLayout timeChangeCl;

  @NonNull
  public final AppCompatTextView timeContent;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after checking that each argument is non-null. Several parameters share
   * a type: 9 AppCompatTextView, 6 View, 6 Switch and 4 Space. Swapping two of the same type in
   * the call would still compile and silently wire the wrong view to a field, so argument order
   * must stay in step with bind.
   */
  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull View bgView, @NonNull View bottomBg,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull Switch discountAlertsSwitch, @NonNull AppCompatTextView discountAlertsTitle,
      @NonNull Space lastBottomSpace, @NonNull Switch leagueStatusSwitch,
      @NonNull AppCompatTextView leagueStatusTitle, @NonNull View lineView, @NonNull View middleBg,
      @NonNull Space middleBottomSpace, @NonNull View middleLineView,
      @NonNull Space nextBottomSpace, @NonNull View nextLineView,
      @NonNull Switch officalAnnounceSwitch, @NonNull AppCompatTextView officalAnnounceTitle,
      @NonNull NestedScrollView scrollView, @NonNull Switch smartReminderSwitch,
      @NonNull AppCompatTextView smartReminderTitle, @NonNull Switch streakReminderSwitch,
      @NonNull AppCompatTextView streakReminderTitle, @NonNull Switch studyReminderSwitch,
      @NonNull AppCompatTextView studyReminderTitle, @NonNull ConstraintLayout timeChangeCl,
      @NonNull AppCompatTextView timeContent, @NonNull AppCompatTextView timeTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bgView = bgView;
    this.bottomBg = bottomBg;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.discountAlertsSwitch = discountAlertsSwitch;
    this.discountAlertsTitle = discountAlertsTitle;
    this.lastBottomSpace = lastBottomSpace;
    this.leagueStatusSwitch = leagueStatusSwitch;
    this.leagueStatusTitle = leagueStatusTitle;
    this.lineView = lineView;
    this.middleBg = middleBg;
    this.middleBottomSpace = middleBottomSpace;
    this.middleLineView = middleLineView;
    this.nextBottomSpace = nextBottomSpace;
    this.nextLineView = nextLineView;
    this.officalAnnounceSwitch = officalAnnounceSwitch;
    this.officalAnnounceTitle = officalAnnounceTitle;
    this.scrollView = scrollView;
    this.smartReminderSwitch = smartReminderSwitch;
    this.smartReminderTitle = smartReminderTitle;
    this.streakReminderSwitch = streakReminderSwitch;
    this.streakReminderTitle = streakReminderTitle;
    this.studyReminderSwitch = studyReminderSwitch;
    this.studyReminderTitle = studyReminderTitle;
    this.timeChangeCl = timeChangeCl;
    this.timeContent = timeContent;
    this.timeTitle = timeTitle;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build the
    // root's layout params from its layout_ attributes. Attaching is done separately because
    // inflate with attachToRoot true would return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing, the exception is thrown
    // after the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. The root must be a ConstraintLayout; otherwise the
   * final cast throws ClassCastException, and that happens only after all 29 lookups succeed.
   */
  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. A
    // successful run returns from inside the block, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      // IDs are tried in alphabetical order of their names, so only the first missing one is
      // reported: if both content_cl and title are absent, the message names content_cl, and title
      // shows up only after content_cl is restored.
      id = R.id.back_img;
      // The found view is assigned to the declared type without a check, so a view with this ID
      // but another class fails with ClassCastException rather than the missing-view message.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.discount_alerts_switch;
      Switch discountAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.discount_alerts_title;
      AppCompatTextView discountAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountAlertsTitle == null) {
        break missingId;
      }

      id = R.id.last_bottom_space;
      Space lastBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastBottomSpace == null) {
        break missingId;
      }

      id = R.id.league_status_switch;
      Switch leagueStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leagueStatusSwitch == null) {
        break missingId;
      }

      id = R.id.league_status_title;
      AppCompatTextView leagueStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueStatusTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.middle_bg;
      View middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.middle_bottom_space;
      Space middleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleBottomSpace == null) {
        break missingId;
      }

      id = R.id.middle_line_view;
      View middleLineView = ViewBindings.findChildViewById(rootView, id);
      if (middleLineView == null) {
        break missingId;
      }

      id = R.id.next_bottom_space;
      Space nextBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (nextBottomSpace == null) {
        break missingId;
      }

      id = R.id.next_line_view;
      View nextLineView = ViewBindings.findChildViewById(rootView, id);
      if (nextLineView == null) {
        break missingId;
      }

      id = R.id.offical_announce_switch;
      Switch officalAnnounceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (officalAnnounceSwitch == null) {
        break missingId;
      }

      id = R.id.offical_announce_title;
      AppCompatTextView officalAnnounceTitle = ViewBindings.findChildViewById(rootView, id);
      if (officalAnnounceTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_reminder_switch;
      Switch smartReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartReminderSwitch == null) {
        break missingId;
      }

      id = R.id.smart_reminder_title;
      AppCompatTextView smartReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartReminderTitle == null) {
        break missingId;
      }

      id = R.id.streak_reminder_switch;
      Switch streakReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (streakReminderSwitch == null) {
        break missingId;
      }

      id = R.id.streak_reminder_title;
      AppCompatTextView streakReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (streakReminderTitle == null) {
        break missingId;
      }

      id = R.id.study_reminder_switch;
      Switch studyReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (studyReminderSwitch == null) {
        break missingId;
      }

      id = R.id.study_reminder_title;
      AppCompatTextView studyReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyReminderTitle == null) {
        break missingId;
      }

      id = R.id.time_change_cl;
      ConstraintLayout timeChangeCl = ViewBindings.findChildViewById(rootView, id);
      if (timeChangeCl == null) {
        break missingId;
      }

      id = R.id.time_content;
      AppCompatTextView timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_title;
      AppCompatTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // R.id.title is the same app-wide constant used by other bindings, so a view with this ID
      // anywhere under rootView satisfies the lookup.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null, which keeps every @NonNull field true
      // for the constructed object.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, backImg, bgView,
          bottomBg, bottomSpace, contentCl, discountAlertsSwitch, discountAlertsTitle,
          lastBottomSpace, leagueStatusSwitch, leagueStatusTitle, lineView, middleBg,
          middleBottomSpace, middleLineView, nextBottomSpace, nextLineView, officalAnnounceSwitch,
          officalAnnounceTitle, scrollView, smartReminderSwitch, smartReminderTitle,
          streakReminderSwitch, streakReminderTitle, studyReminderSwitch, studyReminderTitle,
          timeChangeCl, timeContent, timeTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, a
    // missing back_img gives a name ending in id/back_img.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
