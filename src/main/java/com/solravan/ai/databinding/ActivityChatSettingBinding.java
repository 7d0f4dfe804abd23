/*
 * Holds typed references to the views of the activity_chat_setting layout, so callers can reach
 * each control without doing their own id lookups. Callers start with one of the two inflate
 * methods, which build the view tree from that layout, or with bind when the tree already exists,
 * and both paths end in bind. bind looks up every required id below the root in a fixed order,
 * stops at the first one that is absent and throws, and otherwise passes all the views to the
 * private constructor, which only stores them. Once built, the binding keeps no other state, and
 * getRoot returns the same root view that was handed to bind.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.SpeedBar;
import com.solravan.ai.widget.account.SettingItemView;

/**
 * Every public field is final and is set exactly once in the constructor, so the references never
 * change after bind returns. The views they point to remain ordinary mutable UI objects that
 * callers configure themselves.
 */
public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree as the ViewBinding contract exposes it through getRoot. It is the same
   * object as the public rootView field, because bind passes the one view it was given, cast to
   * ConstraintLayout, for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Fields, constructor parameters and the argument list in bind all follow one order. A new view
   * has to be added at the same position in all three places, because many neighbouring arguments
   * share a type, such as the AppCompatTextView ones, and a shifted argument would land in the
   * wrong field without any compile error.
   */
  @NonNull
  public final RadioGroup advanceTutorSpeedRadioGroup;

  @NonNull
  public final AppCompatTextView aiSettingTv;

  @NonNull
  public final RadioGroup aiStyleRadioGroup;

  /**
   * Held as plain View, so only View methods are available on it without a cast, and the lookup in
   * bind accepts any view class the layout puts under that id.
   */
  @NonNull
  public final View autoPronunciationLine;

  @NonNull
  public final View autoRecordLine;

  @NonNull
  public final View bgView;

  /**
   * This is android.widget.Space, unlike checkSpace below. The two Space classes are unrelated
   * types, so the element under this id must be the framework class, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Space bottomClearSpace;

  @NonNull
  public final Space bottomRecordSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout chatModelCl;

  @NonNull
  public final AppCompatCheckBox checkEasy;

  /**
   * Typed as androidx.legacy.widget.Space and written fully qualified, because the imported simple
   * name Space already refers to android.widget.Space in this class.
   */
  @NonNull
  public final androidx.legacy.widget.Space checkSpace;

  @NonNull
  public final View chooseModeBg;

  @NonNull
  public final ConstraintLayout clAiStyle;

  @NonNull
  public final ConstraintLayout clAutoHints;

  @NonNull
  public final ConstraintLayout clAutoPronunciation;

  @NonNull
  public final ConstraintLayout clAutoRecord;

  @NonNull
  public final ConstraintLayout clAutoRomaji;

  @NonNull
  public final ConstraintLayout clBlurText;

  @NonNull
  public final ConstraintLayout clPlayVoice;

  @NonNull
  public final ConstraintLayout clShowTranslate;

  @NonNull
  public final ConstraintLayout clSpeechAssessment;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ConstraintLayout conversationModeCl;

  @NonNull
  public final ConstraintLayout easyChatCl;

  @NonNull
  public final AppCompatTextView easyChatDesTv;

  @NonNull
  public final AppCompatTextView easyChatTv;

  @NonNull
  public final AppCompatTextView errorModeTv;

  @NonNull
  public final AppCompatTextView flClearCache;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView levelDesTv;

  @NonNull
  public final View levelLineView;

  @NonNull
  public final SettingItemView levelSetView;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final View lineView;

  /**
   * The radio buttons are bound as separate fields next to the radio groups. This class sets no
   * checked state, adds no listeners and links no button to a group; it only holds the references.
   */
  @NonNull
  public final RadioButton rbAdvanceFast;

  @NonNull
  public final RadioButton rbAdvanceNatural;

  @NonNull
  public final RadioButton rbAdvanceSlow;

  @NonNull
  public final RadioButton rbListener;

  @NonNull
  public final RadioButton rbSendAfter;

  @NonNull
  public final RadioButton rbSendDirect;

  @NonNull
  public final RadioButton rbTalker;

  @NonNull
  public final View recordBgView;

  @NonNull
  public final AppCompatTextView recordSettingHintsTv;

  @NonNull
  public final AppCompatTextView recordSettingTv;

  /**
   * Same object as rootView_ and as the value of getRoot. Unlike the other public fields it is not
   * found by an id lookup but taken directly from the view passed to bind, so it needs no id in
   * the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup sendDirectlyRadioGroup;

  @NonNull
  public final ConstraintLayout smartChatCl;

  @NonNull
  public final AppCompatCheckBox smartCheck;

  @NonNull
  public final AppCompatTextView smartFeedbackBetaTv;

  @NonNull
  public final AppCompatTextView smartFeedbackDesTv;

  @NonNull
  public final AppCompatTextView smartFeedbackTv;

  @NonNull
  public final SpeedBar speedBar;

  /**
   * These are the framework android.widget.Switch, not an AppCompat variant, so the element under
   * each switch id must be that class or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAutoBlur;

  @NonNull
  public final Switch switchAutoHints;

  @NonNull
  public final Switch switchAutoPlay;

  @NonNull
  public final Switch switchAutoPronunciation;

  @NonNull
  public final Switch switchAutoRecord;

  @NonNull
  public final Switch switchAutoRomaji;

  @NonNull
  public final Switch switchShowTranslate;

  @NonNull
  public final Switch switchSpeechAssessment;

  @NonNull
  public final Space topBottomSpace;

  @NonNull
  public final AppCompatTextView tvAiStyle;

  @NonNull
  public final AppCompatTextView tvAutoHints;

  @NonNull
  public final AppCompatTextView tvAutoPronunciation;

  @NonNull
  public final AppCompatTextView tvAutoPronunciationTips;

  @NonNull
  public final AppCompatTextView tvAutoRecord;

  @NonNull
  public final AppCompatTextView tvAutoRomaji;

  @NonNull
  public final AppCompatTextView tvBlurText;

  @NonNull
  public final AppCompatTextView tvPlayVoice;

  @NonNull
  public final AppCompatTextView tvSendDirectly;

  @NonNull
  public final AppCompatTextView tvShowTranslate;

  @NonNull
  public final AppCompatTextView tvSpeechAssessment;

  @NonNull
  public final AppCompatTextView tvSpeedTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and by the time it runs every argument
   * has already been checked for null there. It only copies each argument into the field of the
   * same name; it adds no listeners, runs no checks and does no lookups.
   */
  private ActivityChatSettingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RadioGroup advanceTutorSpeedRadioGroup, @NonNull AppCompatTextView aiSettingTv,
      @NonNull RadioGroup aiStyleRadioGroup, @NonNull View autoPronunciationLine,
      @NonNull View autoRecordLine, @NonNull View bgView, @NonNull Space bottomClearSpace,
      @NonNull Space bottomRecordSpace, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout chatModelCl, @NonNull AppCompatCheckBox checkEasy,
      @NonNull androidx.legacy.widget.Space checkSpace, @NonNull View chooseModeBg,
      @NonNull ConstraintLayout clAiStyle, @NonNull ConstraintLayout clAutoHints,
      @NonNull ConstraintLayout clAutoPronunciation, @NonNull ConstraintLayout clAutoRecord,
      @NonNull ConstraintLayout clAutoRomaji, @NonNull ConstraintLayout clBlurText,
      @NonNull ConstraintLayout clPlayVoice, @NonNull ConstraintLayout clShowTranslate,
      @NonNull ConstraintLayout clSpeechAssessment, @NonNull ConstraintLayout clToolbar,
      @NonNull NestedScrollView container, @NonNull ConstraintLayout conversationModeCl,
      @NonNull ConstraintLayout easyChatCl, @NonNull AppCompatTextView easyChatDesTv,
      @NonNull AppCompatTextView easyChatTv, @NonNull AppCompatTextView errorModeTv,
      @NonNull AppCompatTextView flClearCache, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView levelDesTv, @NonNull View levelLineView,
      @NonNull SettingItemView levelSetView, @NonNull AppCompatTextView levelTv,
      @NonNull View lineView, @NonNull RadioButton rbAdvanceFast,
      @NonNull RadioButton rbAdvanceNatural, @NonNull RadioButton rbAdvanceSlow,
      @NonNull RadioButton rbListener, @NonNull RadioButton rbSendAfter,
      @NonNull RadioButton rbSendDirect, @NonNull RadioButton rbTalker, @NonNull View recordBgView,
      @NonNull AppCompatTextView recordSettingHintsTv, @NonNull AppCompatTextView recordSettingTv,
      @NonNull ConstraintLayout rootView, @NonNull RadioGroup sendDirectlyRadioGroup,
      @NonNull ConstraintLayout smartChatCl, @NonNull AppCompatCheckBox smartCheck,
      @NonNull AppCompatTextView smartFeedbackBetaTv, @NonNull AppCompatTextView smartFeedbackDesTv,
      @NonNull AppCompatTextView smartFeedbackTv, @NonNull SpeedBar speedBar,
      @NonNull Switch switchAutoBlur, @NonNull Switch switchAutoHints,
      @NonNull Switch switchAutoPlay, @NonNull Switch switchAutoPronunciation,
      @NonNull Switch switchAutoRecord, @NonNull Switch switchAutoRomaji,
      @NonNull Switch switchShowTranslate, @NonNull Switch switchSpeechAssessment,
      @NonNull Space topBottomSpace, @NonNull AppCompatTextView tvAiStyle,
      @NonNull AppCompatTextView tvAutoHints, @NonNull AppCompatTextView tvAutoPronunciation,
      @NonNull AppCompatTextView tvAutoPronunciationTips, @NonNull AppCompatTextView tvAutoRecord,
      @NonNull AppCompatTextView tvAutoRomaji, @NonNull AppCompatTextView tvBlurText,
      @NonNull AppCompatTextView tvPlayVoice, @NonNull AppCompatTextView tvSendDirectly,
      @NonNull AppCompatTextView tvShowTranslate, @NonNull AppCompatTextView tvSpeechAssessment,
      @NonNull AppCompatTextView tvSpeedTitle) {
    // rootView_ and the public rootView below receive the same object from bind, one cast there
    // directly and one through the local root.
    this.rootView_ = rootView_;
    this.advanceTutorSpeedRadioGroup = advanceTutorSpeedRadioGroup;
    this.aiSettingTv = aiSettingTv;
    this.aiStyleRadioGroup = aiStyleRadioGroup;
    this.autoPronunciationLine = autoPronunciationLine;
    this.autoRecordLine = autoRecordLine;
    this.bgView = bgView;
    this.bottomClearSpace = bottomClearSpace;
    this.bottomRecordSpace = bottomRecordSpace;
    this.bottomSpace = bottomSpace;
    this.chatModelCl = chatModelCl;
    this.checkEasy = checkEasy;
    this.checkSpace = checkSpace;
    this.chooseModeBg = chooseModeBg;
    this.clAiStyle = clAiStyle;
    this.clAutoHints = clAutoHints;
    this.clAutoPronunciation = clAutoPronunciation;
    this.clAutoRecord = clAutoRecord;
    this.clAutoRomaji = clAutoRomaji;
    this.clBlurText = clBlurText;
    this.clPlayVoice = clPlayVoice;
    this.clShowTranslate = clShowTranslate;
    this.clSpeechAssessment = clSpeechAssessment;
    this.clToolbar = clToolbar;
    this.container = container;
    this.conversationModeCl = conversationModeCl;
    this.easyChatCl = easyChatCl;
    this.easyChatDesTv = easyChatDesTv;
    this.easyChatTv = easyChatTv;
    this.errorModeTv = errorModeTv;
    this.flClearCache = flClearCache;
    this.ivBack = ivBack;
    this.levelDesTv = levelDesTv;
    this.levelLineView = levelLineView;
    this.levelSetView = levelSetView;
    this.levelTv = levelTv;
    this.lineView = lineView;
    this.rbAdvanceFast = rbAdvanceFast;
    this.rbAdvanceNatural = rbAdvanceNatural;
    this.rbAdvanceSlow = rbAdvanceSlow;
    this.rbListener = rbListener;
    this.rbSendAfter = rbSendAfter;
    this.rbSendDirect = rbSendDirect;
    this.rbTalker = rbTalker;
    this.recordBgView = recordBgView;
    this.recordSettingHintsTv = recordSettingHintsTv;
    this.recordSettingTv = recordSettingTv;
    this.rootView = rootView;
    this.sendDirectlyRadioGroup = sendDirectlyRadioGroup;
    this.smartChatCl = smartChatCl;
    this.smartCheck = smartCheck;
    this.smartFeedbackBetaTv = smartFeedbackBetaTv;
    this.smartFeedbackDesTv = smartFeedbackDesTv;
    this.smartFeedbackTv = smartFeedbackTv;
    this.speedBar = speedBar;
    this.switchAutoBlur = switchAutoBlur;
    this.switchAutoHints = switchAutoHints;
    this.switchAutoPlay = switchAutoPlay;
    this.switchAutoPronunciation = switchAutoPronunciation;
    this.switchAutoRecord = switchAutoRecord;
    this.switchAutoRomaji = switchAutoRomaji;
    this.switchShowTranslate = switchShowTranslate;
    this.switchSpeechAssessment = switchSpeechAssessment;
    this.topBottomSpace = topBottomSpace;
    this.tvAiStyle = tvAiStyle;
    this.tvAutoHints = tvAutoHints;
    this.tvAutoPronunciation = tvAutoPronunciation;
    this.tvAutoPronunciationTips = tvAutoPronunciationTips;
    this.tvAutoRecord = tvAutoRecord;
    this.tvAutoRomaji = tvAutoRomaji;
    this.tvBlurText = tvBlurText;
    this.tvPlayVoice = tvPlayVoice;
    this.tvSendDirectly = tvSendDirectly;
    this.tvShowTranslate = tvShowTranslate;
    this.tvSpeechAssessment = tvSpeechAssessment;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  /**
   * Returns the view that was given to bind. Declaring ConstraintLayout narrows the View return
   * type of ViewBinding, which Java allows as a covariant override, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. With a null parent,
   * LayoutInflater cannot build layout params for the root element, so the layout_ attributes on
   * that element have no effect until the root is added to a container.
   */
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it. With
   * a null parent and attachToParent false, this behaves exactly like the one-argument form.
   */
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. Passing the parent still
    // lets LayoutInflater create layout params from it, and inflate then returns the layout's own
    // root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      // The view is added after inflation but before bind runs, so if bind then throws for a
      // missing id, the inflated tree has already been added to the parent.
      parent.addView(root);
    }
    // Any exception from bind passes out of inflate unchanged; no partial binding is ever
    // returned.
    return bind(root);
  }

  /**
   * Accepts any View, but the view must be a ConstraintLayout whose descendants include every id
   * looked up below. Otherwise it throws NullPointerException naming the first absent id, or
   * ClassCastException when the view under an id, or the root itself, has a class other than the
   * one expected here.
   */
  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A labeled block used as a forward jump: each failed lookup breaks out of it to the throw
    // after the block, skipping construction. The success path returns from inside the block and
    // never reaches the code after it.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when the id is absent. id is assigned before each lookup
      // so that, at the moment of a break, it names exactly the view that failed.
      id = R.id.advance_tutor_speed_radio_group;
      RadioGroup advanceTutorSpeedRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (advanceTutorSpeedRadioGroup == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence and the first null breaks out, so when several ids are
      // absent only the earliest one is reported. For example, if both ai_setting_tv and speed_bar
      // are missing, the message names ai_setting_tv and speed_bar is never searched.
      id = R.id.ai_setting_tv;
      AppCompatTextView aiSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (aiSettingTv == null) {
        break missingId;
      }

      id = R.id.aiStyleRadioGroup;
      RadioGroup aiStyleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiStyleRadioGroup == null) {
        break missingId;
      }

      id = R.id.auto_pronunciation_line;
      View autoPronunciationLine = ViewBindings.findChildViewById(rootView, id);
      if (autoPronunciationLine == null) {
        break missingId;
      }

      id = R.id.auto_record_line;
      View autoRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (autoRecordLine == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_clear_space;
      Space bottomClearSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomClearSpace == null) {
        break missingId;
      }

      id = R.id.bottom_record_space;
      Space bottomRecordSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.chat_model_cl;
      ConstraintLayout chatModelCl = ViewBindings.findChildViewById(rootView, id);
      if (chatModelCl == null) {
        break missingId;
      }

      id = R.id.check_easy;
      AppCompatCheckBox checkEasy = ViewBindings.findChildViewById(rootView, id);
      if (checkEasy == null) {
        break missingId;
      }

      id = R.id.check_space;
      // The local is declared with the legacy Space class, so the generic lookup casts to that
      // type. The element under check_space must therefore be that class, while the other Space
      // lookups expect the framework class.
      androidx.legacy.widget.Space checkSpace = ViewBindings.findChildViewById(rootView, id);
      if (checkSpace == null) {
        break missingId;
      }

      id = R.id.choose_mode_bg;
      View chooseModeBg = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeBg == null) {
        break missingId;
      }

      id = R.id.clAiStyle;
      ConstraintLayout clAiStyle = ViewBindings.findChildViewById(rootView, id);
      if (clAiStyle == null) {
        break missingId;
      }

      id = R.id.cl_auto_hints;
      ConstraintLayout clAutoHints = ViewBindings.findChildViewById(rootView, id);
      if (clAutoHints == null) {
        break missingId;
      }

      id = R.id.cl_auto_pronunciation;
      ConstraintLayout clAutoPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (clAutoPronunciation == null) {
        break missingId;
      }

      id = R.id.cl_auto_record;
      ConstraintLayout clAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAutoRecord == null) {
        break missingId;
      }

      id = R.id.cl_auto_romaji;
      ConstraintLayout clAutoRomaji = ViewBindings.findChildViewById(rootView, id);
      if (clAutoRomaji == null) {
        break missingId;
      }

      id = R.id.clBlurText;
      ConstraintLayout clBlurText = ViewBindings.findChildViewById(rootView, id);
      if (clBlurText == null) {
        break missingId;
      }

      id = R.id.clPlayVoice;
      ConstraintLayout clPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (clPlayVoice == null) {
        break missingId;
      }

      id = R.id.cl_show_translate;
      ConstraintLayout clShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (clShowTranslate == null) {
        break missingId;
      }

      id = R.id.clSpeechAssessment;
      ConstraintLayout clSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (clSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.conversation_mode_cl;
      ConstraintLayout conversationModeCl = ViewBindings.findChildViewById(rootView, id);
      if (conversationModeCl == null) {
        break missingId;
      }

      id = R.id.easy_chat_cl;
      ConstraintLayout easyChatCl = ViewBindings.findChildViewById(rootView, id);
      if (easyChatCl == null) {
        break missingId;
      }

      id = R.id.easy_chat_des_tv;
      AppCompatTextView easyChatDesTv = ViewBindings.findChildViewById(rootView, id);
      if (easyChatDesTv == null) {
        break missingId;
      }

      id = R.id.easy_chat_tv;
      AppCompatTextView easyChatTv = ViewBindings.findChildViewById(rootView, id);
      if (easyChatTv == null) {
        break missingId;
      }

      id = R.id.error_mode_tv;
      AppCompatTextView errorModeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorModeTv == null) {
        break missingId;
      }

      id = R.id.flClearCache;
      AppCompatTextView flClearCache = ViewBindings.findChildViewById(rootView, id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.level_des_tv;
      AppCompatTextView levelDesTv = ViewBindings.findChildViewById(rootView, id);
      if (levelDesTv == null) {
        break missingId;
      }

      id = R.id.level_line_view;
      View levelLineView = ViewBindings.findChildViewById(rootView, id);
      if (levelLineView == null) {
        break missingId;
      }

      id = R.id.level_set_view;
      SettingItemView levelSetView = ViewBindings.findChildViewById(rootView, id);
      if (levelSetView == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rb_advance_fast;
      RadioButton rbAdvanceFast = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanceFast == null) {
        break missingId;
      }

      id = R.id.rb_advance_natural;
      RadioButton rbAdvanceNatural = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanceNatural == null) {
        break missingId;
      }

      id = R.id.rb_advance_slow;
      RadioButton rbAdvanceSlow = ViewBindings.findChildViewById(rootView, id);
      if (rbAdvanceSlow == null) {
        break missingId;
      }

      id = R.id.rb_listener;
      RadioButton rbListener = ViewBindings.findChildViewById(rootView, id);
      if (rbListener == null) {
        break missingId;
      }

      id = R.id.rb_send_after;
      RadioButton rbSendAfter = ViewBindings.findChildViewById(rootView, id);
      if (rbSendAfter == null) {
        break missingId;
      }

      id = R.id.rb_send_direct;
      RadioButton rbSendDirect = ViewBindings.findChildViewById(rootView, id);
      if (rbSendDirect == null) {
        break missingId;
      }

      id = R.id.rb_talker;
      RadioButton rbTalker = ViewBindings.findChildViewById(rootView, id);
      if (rbTalker == null) {
        break missingId;
      }

      id = R.id.record_bg_view;
      View recordBgView = ViewBindings.findChildViewById(rootView, id);
      if (recordBgView == null) {
        break missingId;
      }

      id = R.id.record_setting_hints_tv;
      AppCompatTextView recordSettingHintsTv = ViewBindings.findChildViewById(rootView, id);
      if (recordSettingHintsTv == null) {
        break missingId;
      }

      id = R.id.record_setting_tv;
      AppCompatTextView recordSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (recordSettingTv == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence because rootView sits between
      // recordSettingTv and sendDirectlyRadioGroup in the field order. The cast does no search and
      // checks no id. A root of another class throws ClassCastException only after every earlier
      // lookup has succeeded; if an earlier id is missing, the NullPointerException is thrown
      // first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.send_directly_radio_group;
      RadioGroup sendDirectlyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendDirectlyRadioGroup == null) {
        break missingId;
      }

      id = R.id.smart_chat_cl;
      ConstraintLayout smartChatCl = ViewBindings.findChildViewById(rootView, id);
      if (smartChatCl == null) {
        break missingId;
      }

      id = R.id.smart_check;
      AppCompatCheckBox smartCheck = ViewBindings.findChildViewById(rootView, id);
      if (smartCheck == null) {
        break missingId;
      }

      id = R.id.smart_feedback_beta_tv;
      AppCompatTextView smartFeedbackBetaTv = ViewBindings.findChildViewById(rootView, id);
      if (smartFeedbackBetaTv == null) {
        break missingId;
      }

      id = R.id.smart_feedback_des_tv;
      AppCompatTextView smartFeedbackDesTv = ViewBindings.findChildViewById(rootView, id);
      if (smartFeedbackDesTv == null) {
        break missingId;
      }

      id = R.id.smart_feedback_tv;
      AppCompatTextView smartFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (smartFeedbackTv == null) {
        break missingId;
      }

      id = R.id.speed_bar;
      // Cast to the app's own SpeedBar type, so the element under speed_bar must be that class or
      // a subclass of it for the assignment to succeed.
      SpeedBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.switchAutoBlur;
      Switch switchAutoBlur = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlur == null) {
        break missingId;
      }

      id = R.id.switch_auto_hints;
      Switch switchAutoHints = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoHints == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      Switch switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_auto_pronunciation;
      Switch switchAutoPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPronunciation == null) {
        break missingId;
      }

      id = R.id.switch_auto_record;
      Switch switchAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRecord == null) {
        break missingId;
      }

      id = R.id.switch_auto_romaji;
      Switch switchAutoRomaji = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRomaji == null) {
        break missingId;
      }

      id = R.id.switch_show_translate;
      Switch switchShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchShowTranslate == null) {
        break missingId;
      }

      id = R.id.switchSpeechAssessment;
      Switch switchSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.top_bottom_space;
      Space topBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBottomSpace == null) {
        break missingId;
      }

      id = R.id.tvAiStyle;
      AppCompatTextView tvAiStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiStyle == null) {
        break missingId;
      }

      id = R.id.tv_auto_hints;
      AppCompatTextView tvAutoHints = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoHints == null) {
        break missingId;
      }

      id = R.id.tv_auto_pronunciation;
      AppCompatTextView tvAutoPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_auto_pronunciation_tips;
      AppCompatTextView tvAutoPronunciationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPronunciationTips == null) {
        break missingId;
      }

      id = R.id.tv_auto_record;
      AppCompatTextView tvAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecord == null) {
        break missingId;
      }

      id = R.id.tv_auto_romaji;
      AppCompatTextView tvAutoRomaji = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRomaji == null) {
        break missingId;
      }

      id = R.id.tvBlurText;
      AppCompatTextView tvBlurText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurText == null) {
        break missingId;
      }

      id = R.id.tvPlayVoice;
      AppCompatTextView tvPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVoice == null) {
        break missingId;
      }

      id = R.id.tv_send_directly;
      AppCompatTextView tvSendDirectly = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDirectly == null) {
        break missingId;
      }

      id = R.id.tv_show_translate;
      AppCompatTextView tvShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslate == null) {
        break missingId;
      }

      id = R.id.tvSpeechAssessment;
      AppCompatTextView tvSpeechAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechAssessment == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      // Last lookup in the sequence. Once it succeeds, every local is non-null, which is what the
      // @NonNull fields rely on.
      AppCompatTextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      // rootView is cast again here for rootView_. It is the same object as root, so rootView_ and
      // rootView end up holding one reference.
      return new ActivityChatSettingBinding((ConstraintLayout) rootView,
          advanceTutorSpeedRadioGroup, aiSettingTv, aiStyleRadioGroup, autoPronunciationLine,
          autoRecordLine, bgView, bottomClearSpace, bottomRecordSpace, bottomSpace, chatModelCl,
          checkEasy, checkSpace, chooseModeBg, clAiStyle, clAutoHints, clAutoPronunciation,
          clAutoRecord, clAutoRomaji, clBlurText, clPlayVoice, clShowTranslate, clSpeechAssessment,
          clToolbar, container, conversationModeCl, easyChatCl, easyChatDesTv, easyChatTv,
          errorModeTv, flClearCache, ivBack, levelDesTv, levelLineView, levelSetView, levelTv,
          lineView, rbAdvanceFast, rbAdvanceNatural, rbAdvanceSlow, rbListener, rbSendAfter,
          rbSendDirect, rbTalker, recordBgView, recordSettingHintsTv, recordSettingTv, root,
          sendDirectlyRadioGroup, smartChatCl, smartCheck, smartFeedbackBetaTv, smartFeedbackDesTv,
          smartFeedbackTv, speedBar, switchAutoBlur, switchAutoHints, switchAutoPlay,
          switchAutoPronunciation, switchAutoRecord, switchAutoRomaji, switchShowTranslate,
          switchSpeechAssessment, topBottomSpace, tvAiStyle, tvAutoHints, tvAutoPronunciation,
          tvAutoPronunciationTips, tvAutoRecord, tvAutoRomaji, tvBlurText, tvPlayVoice,
          tvSendDirectly, tvShowTranslate, tvSpeechAssessment, tvSpeedTitle);
    }
    // Reached only through a break above, so id is the view that was not found. getResourceName
    // gives the package:type/entry form, for example "com.solravan.ai:id/speed_bar" when the speed
    // bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so inflate and other callers need no throws clause.
    // getResourceName itself throws Resources.NotFoundException instead if id is unknown to the
    // resources of rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
