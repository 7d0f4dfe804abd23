/*
 * Binds the settings screen layout to final, typed fields so callers can reach its views without
 * doing their own lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind looks up every required view by ID, stops at the first one
 * that is absent, and builds the binding only when all of them are present. The root is cast to
 * ConstraintLayout and stored in both rootView_ and rootView, so the two fields hold one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.account.SettingItemView;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * them, and the private constructor makes bind the only source of instances.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView accountTv;

  @NonNull
  public final AppCompatTextView contactHelpTv;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView learningSettingsTv;

  @NonNull
  public final AppCompatTextView logOutTv;

  /**
   * Not looked up by ID: bind casts the given root view and passes it here as well as to
   * rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView sivAccounts;

  @NonNull
  public final SettingItemView sivContactUs;

  @NonNull
  public final SettingItemView sivCoupon;

  @NonNull
  public final SettingItemView sivCreatorCollaboration;

  @NonNull
  public final SettingItemView sivDisplayLanguage;

  @NonNull
  public final SettingItemView sivFeedback;

  @NonNull
  public final SettingItemView sivGiftCode;

  @NonNull
  public final SettingItemView sivHelpCenter;

  @NonNull
  public final SettingItemView sivNativeLanguage;

  @NonNull
  public final SettingItemView sivNotificationReminder;

  @NonNull
  public final SettingItemView sivPracticeDifficulty;

  @NonNull
  public final SettingItemView sivPreference;

  @NonNull
  public final SettingItemView sivRestoreMembership;

  /**
   * This row and the five fields after it are bound as separate image, line, text and layout views
   * rather than as one SettingItemView, so callers reach each part directly.
   */
  @NonNull
  public final AppCompatImageView sivUnlimitedArrow;

  @NonNull
  public final View sivUnlimitedBottomLine;

  @NonNull
  public final AppCompatTextView sivUnlimitedDesc;

  @NonNull
  public final AppCompatImageView sivUnlimitedIcon;

  @NonNull
  public final AppCompatTextView sivUnlimitedTitle;

  @NonNull
  public final ConstraintLayout sivUnlimitedUseSolravan;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Arguments arrive in field order, and bind supplies the same ConstraintLayout for both
   * rootView_ and rootView.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView accountTv, @NonNull AppCompatTextView contactHelpTv,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView learningSettingsTv,
      @NonNull AppCompatTextView logOutTv, @NonNull ConstraintLayout rootView,
      @NonNull SettingItemView sivAccounts, @NonNull SettingItemView sivContactUs,
      @NonNull SettingItemView sivCoupon, @NonNull SettingItemView sivCreatorCollaboration,
      @NonNull SettingItemView sivDisplayLanguage, @NonNull SettingItemView sivFeedback,
      @NonNull SettingItemView sivGiftCode, @NonNull SettingItemView sivHelpCenter,
      @NonNull SettingItemView sivNativeLanguage, @NonNull SettingItemView sivNotificationReminder,
      @NonNull SettingItemView sivPracticeDifficulty, @NonNull SettingItemView sivPreference,
      @NonNull SettingItemView sivRestoreMembership, @NonNull AppCompatImageView sivUnlimitedArrow,
      @NonNull View sivUnlimitedBottomLine, @NonNull AppCompatTextView sivUnlimitedDesc,
      @NonNull AppCompatImageView sivUnlimitedIcon, @NonNull AppCompatTextView sivUnlimitedTitle,
      @NonNull ConstraintLayout sivUnlimitedUseSolravan, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView version) {
    this.rootView_ = rootView_;
    this.accountTv = accountTv;
    this.contactHelpTv = contactHelpTv;
    this.container = container;
    this.contentCl = contentCl;
    this.ivBack = ivBack;
    this.learningSettingsTv = learningSettingsTv;
    this.logOutTv = logOutTv;
    this.rootView = rootView;
    this.sivAccounts = sivAccounts;
    this.sivContactUs = sivContactUs;
    this.sivCoupon = sivCoupon;
    this.sivCreatorCollaboration = sivCreatorCollaboration;
    this.sivDisplayLanguage = sivDisplayLanguage;
    this.sivFeedback = sivFeedback;
    this.sivGiftCode = sivGiftCode;
    this.sivHelpCenter = sivHelpCenter;
    this.sivNativeLanguage = sivNativeLanguage;
    this.sivNotificationReminder = sivNotificationReminder;
    this.sivPracticeDifficulty = sivPracticeDifficulty;
    this.sivPreference = sivPreference;
    this.sivRestoreMembership = sivRestoreMembership;
    this.sivUnlimitedArrow = sivUnlimitedArrow;
    this.sivUnlimitedBottomLine = sivUnlimitedBottomLine;
    this.sivUnlimitedDesc = sivUnlimitedDesc;
    this.sivUnlimitedIcon = sivUnlimitedIcon;
    this.sivUnlimitedTitle = sivUnlimitedTitle;
    this.sivUnlimitedUseSolravan = sivUnlimitedUseSolravan;
    this.title = title;
    this.version = version;
  }

  /**
   * Meets the ViewBinding contract, and the covariant return type lets callers use the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root has no parent to resolve its
   * layout parameters against.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout parameters, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, root is the inflated layout itself, not the parent, so bind
    // sees the same tree whether or not it was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a ConstraintLayout; any other root
   * type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, with id left set to
    // the missing view's ID. Completing every lookup returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.account_tv;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none has the ID.
      AppCompatTextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.contact_help_tv;
      AppCompatTextView contactHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (contactHelpTv == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.learning_settings_tv;
      AppCompatTextView learningSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (learningSettingsTv == null) {
        break missingId;
      }

      id = R.id.log_out_tv;
      AppCompatTextView logOutTv = ViewBindings.findChildViewById(rootView, id);
      if (logOutTv == null) {
        break missingId;
      }

      // Because the cast comes after the first seven lookups, a view missing among them is
      // reported by ID before the root's type is checked.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      // No lookup in this block is optional, so the absence of any listed view, each
      // SettingItemView row included, fails the whole bind.
      id = R.id.siv_accounts;
      SettingItemView sivAccounts = ViewBindings.findChildViewById(rootView, id);
      if (sivAccounts == null) {
        break missingId;
      }

      id = R.id.sivContactUs;
      SettingItemView sivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (sivContactUs == null) {
        break missingId;
      }

      id = R.id.siv_coupon;
      SettingItemView sivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (sivCoupon == null) {
        break missingId;
      }

      id = R.id.sivCreatorCollaboration;
      SettingItemView sivCreatorCollaboration = ViewBindings.findChildViewById(rootView, id);
      if (sivCreatorCollaboration == null) {
        break missingId;
      }

      id = R.id.siv_display_language;
      SettingItemView sivDisplayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sivDisplayLanguage == null) {
        break missingId;
      }

      id = R.id.sivFeedback;
      SettingItemView sivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sivFeedback == null) {
        break missingId;
      }

      id = R.id.siv_gift_code;
      SettingItemView sivGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (sivGiftCode == null) {
        break missingId;
      }

      id = R.id.sivHelpCenter;
      SettingItemView sivHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (sivHelpCenter == null) {
        break missingId;
      }

      id = R.id.siv_native_language;
      SettingItemView sivNativeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sivNativeLanguage == null) {
        break missingId;
      }

      id = R.id.siv_notification_reminder;
      SettingItemView sivNotificationReminder = ViewBindings.findChildViewById(rootView, id);
      if (sivNotificationReminder == null) {
        break missingId;
      }

      id = R.id.siv_practice_difficulty;
      SettingItemView sivPracticeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (sivPracticeDifficulty == null) {
        break missingId;
      }

      id = R.id.siv_preference;
      SettingItemView sivPreference = ViewBindings.findChildViewById(rootView, id);
      if (sivPreference == null) {
        break missingId;
      }

      id = R.id.siv_restore_membership;
      SettingItemView sivRestoreMembership = ViewBindings.findChildViewById(rootView, id);
      if (sivRestoreMembership == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_arrow;
      AppCompatImageView sivUnlimitedArrow = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedArrow == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_bottom_line;
      View sivUnlimitedBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedBottomLine == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_desc;
      AppCompatTextView sivUnlimitedDesc = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedDesc == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_icon;
      AppCompatImageView sivUnlimitedIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedIcon == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_title;
      AppCompatTextView sivUnlimitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedTitle == null) {
        break missingId;
      }

      id = R.id.siv_unlimited_use_solravan;
      ConstraintLayout sivUnlimitedUseSolravan = ViewBindings.findChildViewById(rootView, id);
      if (sivUnlimitedUseSolravan == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all required lookups succeed; rootViewLayout fills both the rootView_
      // and rootView parameters.
      return new ActivitySettingsBinding(rootViewLayout, accountTv, contactHelpTv,
          container, contentCl, ivBack, learningSettingsTv, logOutTv, rootViewLayout, sivAccounts,
          sivContactUs, sivCoupon, sivCreatorCollaboration, sivDisplayLanguage, sivFeedback,
          sivGiftCode, sivHelpCenter, sivNativeLanguage, sivNotificationReminder,
          sivPracticeDifficulty, sivPreference, sivRestoreMembership, sivUnlimitedArrow,
          sivUnlimitedBottomLine, sivUnlimitedDesc, sivUnlimitedIcon, sivUnlimitedTitle,
          sivUnlimitedUseSolravan, title, version);
    }
    // Reached only through a break, so id is always one of the R.id values above. The full
    // resource name is used so the message identifies the view, e.g. "Missing required view with
    // ID: com.solravan.ai:id/version".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a partly bound object is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
