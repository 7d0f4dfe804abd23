/*
 * Holds typed references to the views of the activity_chat layout: one final field per looked-up
 * ID, plus the root ConstraintLayout. inflate builds the layout with LayoutInflater and hands its
 * root to bind. bind looks up every required ID under that root in a fixed order. It either builds
 * the binding through the private constructor or throws on the first ID it cannot find. Callers
 * get an instance only from inflate or bind and then read the fields directly; getRoot returns the
 * same ConstraintLayout that is also stored as rootView. All fields are final and set once, so a
 * binding never changes after construction.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.widget.CircleRoleView;
import com.solravan.ai.widget.ClearFocusView;
import com.solravan.ai.widget.DragRoundConstraintLayout;
import com.solravan.ai.widget.IntroProgressBar;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.LoadingImgeview;
import com.solravan.ai.widget.LoadingRoleImgeview;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and its constructor
 * private, so the static inflate and bind methods are the only way to obtain an instance, and
 * every instance has all of its views present.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind fills it by casting the root it was
   * given, not by an ID lookup. It passes the same object again for the public rootView field, so
   * rootView_ and rootView always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * First view bind looks up. If the layout lacks it, the failure names ai_hi_scroll_view and none
   * of the later lookups run.
   */
  @NonNull
  public final NestedScrollView aiHiScrollView;

  @NonNull
  public final View aiHintBg;

  /**
   * A ConstraintLayout Group is a helper view with its own ID. It is found by the same descendant
   * lookup as any drawn view and must be present for bind to succeed.
   */
  @NonNull
  public final Group aiHintGroup;

  @NonNull
  public final AppCompatImageView aiHintRefreshImg;

  @NonNull
  public final AppCompatTextView aiHintSend;

  @NonNull
  public final AppCompatImageView aiHintTranslateImg;

  /**
   * This is android.widget.Space, unlike clBottomTopSpace, which uses the androidx.legacy Space
   * class. Each lookup result is checked against its own field's declared class.
   */
  @NonNull
  public final Space aiMessageHintBottomSpace;

  @NonNull
  public final ConstraintLayout aiMessageHintCl;

  @NonNull
  public final AppCompatTextView aiMessageHintTv;

  @NonNull
  public final AppCompatTextView aiMessageRomajiTv;

  @NonNull
  public final AppCompatTextView aiMessageTransalteTv;

  @NonNull
  public final LinearLayout audioRecordTopLl;

  @NonNull
  public final LoadingImgeview audioTextLoadingView;

  @NonNull
  public final ImeOptionsEditText audioToTextEtInput;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup. The same holds for
   * aiHintBg, bottomBgView, bottomNavgView, guideline, hintLineView, menuLeftView, menuRightView,
   * spineCloseBgView and spineMaskView.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View bottomBgView;

  @NonNull
  public final View bottomNavgView;

  @NonNull
  public final ConstraintLayout clAudioMode;

  @NonNull
  public final ConstraintLayout clAudioRecord;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Declared with the fully qualified androidx.legacy.widget.Space because the imported name Space
   * already means android.widget.Space in this file. If the view under this ID is of another
   * class, bind fails with ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final androidx.legacy.widget.Space clBottomTopSpace;

  @NonNull
  public final ConstraintLayout clTextMode;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView endLessonTv;

  @NonNull
  public final LinearLayout errorView;

  /**
   * One of two ImeOptionsEditText fields; audioToTextEtInput is the other. Each is found under its
   * own ID by a separate lookup.
   */
  @NonNull
  public final ImeOptionsEditText etInput;

  @NonNull
  public final View guideline;

  @NonNull
  public final View hintLineView;

  @NonNull
  public final PlayView hintPlayView;

  @NonNull
  public final LottieAnimationView hintTranslateLoadingView;

  @NonNull
  public final LoadingDotView hintsLoadingView;

  @NonNull
  public final ConstraintLayout inputContentCl;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout ivAvatarLl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Typed as AppCompatImageView, so only the image-view API is reachable through this field
   * without a cast.
   */
  @NonNull
  public final AppCompatImageView lavSendVoice;

  @NonNull
  public final AppCompatTextView lessonTitleTv;

  @NonNull
  public final AppCompatTextView loadingTv;

  @NonNull
  public final View menuLeftView;

  /**
   * Only the reference is kept. Nothing in this class configures the list, and the same holds for
   * recyclerView.
   */
  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final View menuRightView;

  @NonNull
  public final AppCompatImageView menuTaskCompleteImg;

  @NonNull
  public final LottieAnimationView recordLottieView;

  @NonNull
  public final Space recordVoiceSpace;

  @NonNull
  public final ConstraintLayout recordingCountCl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own ID like any other descendant. bind does not check where it sits relative to
   * smartRefresh.
   */
  @NonNull
  public final ChatMessageRefreshHeader refreshHeader;

  @NonNull
  public final AppCompatImageView retryImg;

  @NonNull
  public final AppCompatTextView retryTv;

  @NonNull
  public final ConstraintLayout rightIcons;

  @NonNull
  public final AppCompatImageView roleImg;

  @NonNull
  public final ConstraintLayout roleLoadingCl;

  @NonNull
  public final LoadingRoleImgeview roleLoadingImg;

  /**
   * Same object as rootView_, because bind passes the cast root into both constructor slots.
   * getRoot reads rootView_, but either field gives the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView sendLottieView;

  @NonNull
  public final Space sendVoiceSpace;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final DragRoundConstraintLayout spineCl;

  @NonNull
  public final View spineCloseBgView;

  @NonNull
  public final ConstraintLayout spineCloseCl;

  @NonNull
  public final AppCompatImageView spineCloseImg;

  @NonNull
  public final AppCompatImageView spineExpandImg;

  @NonNull
  public final AppCompatImageView spineImgBg;

  @NonNull
  public final View spineMaskView;

  @NonNull
  public final CircleRoleView splineView;

  @NonNull
  public final AppCompatTextView streakEvaluationTv;

  @NonNull
  public final IntroProgressBar streakLessonProgressBar;

  @NonNull
  public final AppCompatImageView taskCompleteImg;

  @NonNull
  public final LottieAnimationView taskCompleteLottie;

  @NonNull
  public final AppCompatTextView taskCompleteTv;

  @NonNull
  public final LinearLayout taskCompleteView;

  @NonNull
  public final AppCompatTextView translateTipTv;

  @NonNull
  public final AppCompatTextView trySayTv;

  @NonNull
  public final ClearFocusView tvActionShader;

  @NonNull
  public final AppCompatTextView tvTextNum;

  @NonNull
  public final AppCompatTextView tvTimeDownRight;

  @NonNull
  public final AppCompatTextView tvTimeDownTop;

  /**
   * Last ID checked in bind. A missing voiceWaveView is reported only when every earlier view was
   * found.
   */
  @NonNull
  public final VoiceWaveView2 voiceWaveView;

  /**
   * Private, so the only caller is bind, which null-checks every argument first. The parameter
   * order must match the call in bind exactly. Many neighbouring parameters share a type, such as
   * runs of AppCompatImageView, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView_,
      @NonNull NestedScrollView aiHiScrollView, @NonNull View aiHintBg, @NonNull Group aiHintGroup,
      @NonNull AppCompatImageView aiHintRefreshImg, @NonNull AppCompatTextView aiHintSend,
      @NonNull AppCompatImageView aiHintTranslateImg, @NonNull Space aiMessageHintBottomSpace,
      @NonNull ConstraintLayout aiMessageHintCl, @NonNull AppCompatTextView aiMessageHintTv,
      @NonNull AppCompatTextView aiMessageRomajiTv, @NonNull AppCompatTextView aiMessageTransalteTv,
      @NonNull LinearLayout audioRecordTopLl, @NonNull LoadingImgeview audioTextLoadingView,
      @NonNull ImeOptionsEditText audioToTextEtInput, @NonNull View bg, @NonNull View bottomBgView,
      @NonNull View bottomNavgView, @NonNull ConstraintLayout clAudioMode,
      @NonNull ConstraintLayout clAudioRecord, @NonNull ConstraintLayout clBottom,
      @NonNull androidx.legacy.widget.Space clBottomTopSpace,
      @NonNull ConstraintLayout clTextMode, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView endLessonTv, @NonNull LinearLayout errorView,
      @NonNull ImeOptionsEditText etInput, @NonNull View guideline, @NonNull View hintLineView,
      @NonNull PlayView hintPlayView, @NonNull LottieAnimationView hintTranslateLoadingView,
      @NonNull LoadingDotView hintsLoadingView, @NonNull ConstraintLayout inputContentCl,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout ivAvatarLl,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivKeyboard, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView lavSendVoice, @NonNull AppCompatTextView lessonTitleTv,
      @NonNull AppCompatTextView loadingTv, @NonNull View menuLeftView,
      @NonNull RecyclerView menuRecycler, @NonNull View menuRightView,
      @NonNull AppCompatImageView menuTaskCompleteImg,
      @NonNull LottieAnimationView recordLottieView, @NonNull Space recordVoiceSpace,
      @NonNull ConstraintLayout recordingCountCl, @NonNull RecyclerView recyclerView,
      @NonNull ChatMessageRefreshHeader refreshHeader, @NonNull AppCompatImageView retryImg,
      @NonNull AppCompatTextView retryTv, @NonNull ConstraintLayout rightIcons,
      @NonNull AppCompatImageView roleImg, @NonNull ConstraintLayout roleLoadingCl,
      @NonNull LoadingRoleImgeview roleLoadingImg, @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView sendLottieView, @NonNull Space sendVoiceSpace,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull DragRoundConstraintLayout spineCl,
      @NonNull View spineCloseBgView, @NonNull ConstraintLayout spineCloseCl,
      @NonNull AppCompatImageView spineCloseImg, @NonNull AppCompatImageView spineExpandImg,
      @NonNull AppCompatImageView spineImgBg, @NonNull View spineMaskView,
      @NonNull CircleRoleView splineView, @NonNull AppCompatTextView streakEvaluationTv,
      @NonNull IntroProgressBar streakLessonProgressBar, @NonNull AppCompatImageView taskCompleteImg,
      @NonNull LottieAnimationView taskCompleteLottie, @NonNull AppCompatTextView taskCompleteTv,
      @NonNull LinearLayout taskCompleteView, @NonNull AppCompatTextView translateTipTv,
      @NonNull AppCompatTextView trySayTv, @NonNull ClearFocusView tvActionShader,
      @NonNull AppCompatTextView tvTextNum, @NonNull AppCompatTextView tvTimeDownRight,
      @NonNull AppCompatTextView tvTimeDownTop, @NonNull VoiceWaveView2 voiceWaveView) {
    // Plain one-to-one assignments with no validation. The non-null guarantee behind the @NonNull
    // fields therefore rests entirely on the checks in bind.
    this.rootView_ = rootView_;
    this.aiHiScrollView = aiHiScrollView;
    this.aiHintBg = aiHintBg;
    this.aiHintGroup = aiHintGroup;
    this.aiHintRefreshImg = aiHintRefreshImg;
    this.aiHintSend = aiHintSend;
    this.aiHintTranslateImg = aiHintTranslateImg;
    this.aiMessageHintBottomSpace = aiMessageHintBottomSpace;
    this.aiMessageHintCl = aiMessageHintCl;
    this.aiMessageHintTv = aiMessageHintTv;
    this.aiMessageRomajiTv = aiMessageRomajiTv;
    this.aiMessageTransalteTv = aiMessageTransalteTv;
    this.audioRecordTopLl = audioRecordTopLl;
    this.audioTextLoadingView = audioTextLoadingView;
    this.audioToTextEtInput = audioToTextEtInput;
    this.bg = bg;
    this.bottomBgView = bottomBgView;
    this.bottomNavgView = bottomNavgView;
    this.clAudioMode = clAudioMode;
    this.clAudioRecord = clAudioRecord;
    this.clBottom = clBottom;
    this.clBottomTopSpace = clBottomTopSpace;
    this.clTextMode = clTextMode;
    this.contentCl = contentCl;
    this.endLessonTv = endLessonTv;
    this.errorView = errorView;
    this.etInput = etInput;
    this.guideline = guideline;
    this.hintLineView = hintLineView;
    this.hintPlayView = hintPlayView;
    this.hintTranslateLoadingView = hintTranslateLoadingView;
    this.hintsLoadingView = hintsLoadingView;
    this.inputContentCl = inputContentCl;
    this.ivAvatar = ivAvatar;
    this.ivAvatarLl = ivAvatarLl;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivKeyboard = ivKeyboard;
    this.ivMenu = ivMenu;
    this.ivPhone = ivPhone;
    this.ivRecord = ivRecord;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.lavSendVoice = lavSendVoice;
    this.lessonTitleTv = lessonTitleTv;
    this.loadingTv = loadingTv;
    this.menuLeftView = menuLeftView;
    this.menuRecycler = menuRecycler;
    this.menuRightView = menuRightView;
    this.menuTaskCompleteImg = menuTaskCompleteImg;
    this.recordLottieView = recordLottieView;
    this.recordVoiceSpace = recordVoiceSpace;
    this.recordingCountCl = recordingCountCl;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.retryImg = retryImg;
    this.retryTv = retryTv;
    this.rightIcons = rightIcons;
    this.roleImg = roleImg;
    this.roleLoadingCl = roleLoadingCl;
    this.roleLoadingImg = roleLoadingImg;
    // Receives the same ConstraintLayout instance that was just stored in rootView_.
    this.rootView = rootView;
    this.sendLottieView = sendLottieView;
    this.sendVoiceSpace = sendVoiceSpace;
    this.smartRefresh = smartRefresh;
    this.spineCl = spineCl;
    this.spineCloseBgView = spineCloseBgView;
    this.spineCloseCl = spineCloseCl;
    this.spineCloseImg = spineCloseImg;
    this.spineExpandImg = spineExpandImg;
    this.spineImgBg = spineImgBg;
    this.spineMaskView = spineMaskView;
    this.splineView = splineView;
    this.streakEvaluationTv = streakEvaluationTv;
    this.streakLessonProgressBar = streakLessonProgressBar;
    this.taskCompleteImg = taskCompleteImg;
    this.taskCompleteLottie = taskCompleteLottie;
    this.taskCompleteTv = taskCompleteTv;
    this.taskCompleteView = taskCompleteView;
    this.translateTipTv = translateTipTv;
    this.trySayTv = trySayTv;
    this.tvActionShader = tvActionShader;
    this.tvTextNum = tvTextNum;
    this.tvTimeDownRight = tvTimeDownRight;
    this.tvTimeDownTop = tvTimeDownTop;
    // Last assignment. From here on, every field is final and none is ever reassigned.
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Returns the stored root with no lookup or allocation. For a binding made by inflate with
   * attachToParent true, this is the view that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater ignores the layout
   * params declared on the root element and nothing is attached, so the caller must add or set the
   * root itself, for example through setContentView.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed to LayoutInflater as false, so inflate returns the layout's own
   * root rather than the parent. When attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with attach false, lets the inflater build layout params of the
    // parent's type for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws for a missing ID, the root has
      // already been added to parent.
      parent.addView(root);
    }
    // Any missing view surfaces to the caller here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Looks up each required ID below rootView, in the same order the fields are declared, and stops
   * at the first one that cannot be found. Success returns a fully built binding. Failure throws,
   * naming only that first missing ID; for example, if both etInput and ivBack are absent, the
   * message names etInput because its check runs first.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null. Each step assigns it before searching, which keeps it pointing at the
    // view being checked.
    int id;
    // Labeled block used as an early exit. Every failed lookup breaks to the error path after the
    // block, and full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ai_hi_scroll_view;
      // findChildViewById searches the views under rootView for the ID and casts the result to the
      // local's type. A view of the wrong class fails with ClassCastException at this assignment
      // and never reaches the null check.
      NestedScrollView aiHiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aiHiScrollView == null) {
        break missingId;
      }

      id = R.id.ai_hint_bg;
      View aiHintBg = ViewBindings.findChildViewById(rootView, id);
      if (aiHintBg == null) {
        break missingId;
      }

      id = R.id.ai_hint_group;
      Group aiHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiHintGroup == null) {
        break missingId;
      }

      id = R.id.ai_hint_refresh_img;
      AppCompatImageView aiHintRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (aiHintRefreshImg == null) {
        break missingId;
      }

      id = R.id.ai_hint_send;
      AppCompatTextView aiHintSend = ViewBindings.findChildViewById(rootView, id);
      if (aiHintSend == null) {
        break missingId;
      }

      id = R.id.ai_hint_translate_img;
      AppCompatImageView aiHintTranslateImg = ViewBindings.findChildViewById(rootView, id);
      if (aiHintTranslateImg == null) {
        break missingId;
      }

      id = R.id.ai_message_hint_bottom_space;
      Space aiMessageHintBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageHintBottomSpace == null) {
        break missingId;
      }

      id = R.id.ai_message_hint_cl;
      ConstraintLayout aiMessageHintCl = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageHintCl == null) {
        break missingId;
      }

      id = R.id.ai_message_hint_tv;
      AppCompatTextView aiMessageHintTv = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageHintTv == null) {
        break missingId;
      }

      id = R.id.ai_message_romaji_tv;
      AppCompatTextView aiMessageRomajiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageRomajiTv == null) {
        break missingId;
      }

      id = R.id.ai_message_transalte_tv;
      AppCompatTextView aiMessageTransalteTv = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageTransalteTv == null) {
        break missingId;
      }

      id = R.id.audio_record_top_ll;
      LinearLayout audioRecordTopLl = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordTopLl == null) {
        break missingId;
      }

      id = R.id.audio_text_loading_view;
      LoadingImgeview audioTextLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (audioTextLoadingView == null) {
        break missingId;
      }

      id = R.id.audio_to_text_etInput;
      ImeOptionsEditText audioToTextEtInput = ViewBindings.findChildViewById(rootView, id);
      if (audioToTextEtInput == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.bottom_navg_view;
      View bottomNavgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavgView == null) {
        break missingId;
      }

      id = R.id.clAudioMode;
      ConstraintLayout clAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (clAudioMode == null) {
        break missingId;
      }

      id = R.id.clAudioRecord;
      ConstraintLayout clAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAudioRecord == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The target type here is the legacy Space. A layout using android.widget.Space under this
      // ID fails on the cast, not on the null check.
      id = R.id.clBottom_top_space;
      androidx.legacy.widget.Space clBottomTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTopSpace == null) {
        break missingId;
      }

      id = R.id.clTextMode;
      ConstraintLayout clTextMode = ViewBindings.findChildViewById(rootView, id);
      if (clTextMode == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.end_lesson_tv;
      AppCompatTextView endLessonTv = ViewBindings.findChildViewById(rootView, id);
      if (endLessonTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.etInput;
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Held as View, so whatever class the layout uses for this ID passes as long as the ID
      // exists.
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hint_line_view;
      View hintLineView = ViewBindings.findChildViewById(rootView, id);
      if (hintLineView == null) {
        break missingId;
      }

      id = R.id.hint_play_view;
      PlayView hintPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hintPlayView == null) {
        break missingId;
      }

      id = R.id.hint_translate_loading_view;
      LottieAnimationView hintTranslateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (hintTranslateLoadingView == null) {
        break missingId;
      }

      id = R.id.hints_loading_view;
      LoadingDotView hintsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (hintsLoadingView == null) {
        break missingId;
      }

      id = R.id.input_content_cl;
      ConstraintLayout inputContentCl = ViewBindings.findChildViewById(rootView, id);
      if (inputContentCl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar_ll;
      LinearLayout ivAvatarLl = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lavSendVoice;
      AppCompatImageView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavSendVoice == null) {
        break missingId;
      }

      id = R.id.lesson_title_tv;
      AppCompatTextView lessonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleTv == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      AppCompatTextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.menu_left_view;
      View menuLeftView = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftView == null) {
        break missingId;
      }

      id = R.id.menu_recycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.menu_right_view;
      View menuRightView = ViewBindings.findChildViewById(rootView, id);
      if (menuRightView == null) {
        break missingId;
      }

      id = R.id.menu_task_complete_img;
      AppCompatImageView menuTaskCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (menuTaskCompleteImg == null) {
        break missingId;
      }

      id = R.id.record_lottie_view;
      LottieAnimationView recordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (recordLottieView == null) {
        break missingId;
      }

      id = R.id.record_voice_space;
      Space recordVoiceSpace = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceSpace == null) {
        break missingId;
      }

      id = R.id.recording_count_cl;
      ConstraintLayout recordingCountCl = ViewBindings.findChildViewById(rootView, id);
      if (recordingCountCl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ChatMessageRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.retry_img;
      AppCompatImageView retryImg = ViewBindings.findChildViewById(rootView, id);
      if (retryImg == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      AppCompatTextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.right_icons;
      ConstraintLayout rightIcons = ViewBindings.findChildViewById(rootView, id);
      if (rightIcons == null) {
        break missingId;
      }

      id = R.id.role_img;
      AppCompatImageView roleImg = ViewBindings.findChildViewById(rootView, id);
      if (roleImg == null) {
        break missingId;
      }

      id = R.id.role_loading_cl;
      ConstraintLayout roleLoadingCl = ViewBindings.findChildViewById(rootView, id);
      if (roleLoadingCl == null) {
        break missingId;
      }

      id = R.id.role_loading_img;
      LoadingRoleImgeview roleLoadingImg = ViewBindings.findChildViewById(rootView, id);
      if (roleLoadingImg == null) {
        break missingId;
      }

      // The root itself is never searched by ID; it is cast directly. The cast sits after the
      // role_loading_img check, so a missing earlier view is reported as NullPointerException
      // before a root that is not a ConstraintLayout could raise ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.send_lottie_view;
      LottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
      if (sendLottieView == null) {
        break missingId;
      }

      id = R.id.send_voice_space;
      Space sendVoiceSpace = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceSpace == null) {
        break missingId;
      }

      // Looked up after refresh_header. A layout missing both views therefore reports
      // refresh_header, not smart_refresh.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.spine_cl;
      DragRoundConstraintLayout spineCl = ViewBindings.findChildViewById(rootView, id);
      if (spineCl == null) {
        break missingId;
      }

      id = R.id.spine_close_bg_view;
      View spineCloseBgView = ViewBindings.findChildViewById(rootView, id);
      if (spineCloseBgView == null) {
        break missingId;
      }

      id = R.id.spine_close_cl;
      ConstraintLayout spineCloseCl = ViewBindings.findChildViewById(rootView, id);
      if (spineCloseCl == null) {
        break missingId;
      }

      id = R.id.spine_close_img;
      AppCompatImageView spineCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (spineCloseImg == null) {
        break missingId;
      }

      id = R.id.spine_expand_img;
      AppCompatImageView spineExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (spineExpandImg == null) {
        break missingId;
      }

      id = R.id.spine_img_bg;
      AppCompatImageView spineImgBg = ViewBindings.findChildViewById(rootView, id);
      if (spineImgBg == null) {
        break missingId;
      }

      id = R.id.spine_mask_view;
      View spineMaskView = ViewBindings.findChildViewById(rootView, id);
      if (spineMaskView == null) {
        break missingId;
      }

      id = R.id.spline_view;
      CircleRoleView splineView = ViewBindings.findChildViewById(rootView, id);
      if (splineView == null) {
        break missingId;
      }

      id = R.id.streak_evaluation_tv;
      AppCompatTextView streakEvaluationTv = ViewBindings.findChildViewById(rootView, id);
      if (streakEvaluationTv == null) {
        break missingId;
      }

      id = R.id.streak_lesson_progress_bar;
      IntroProgressBar streakLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (streakLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.task_complete_img;
      AppCompatImageView taskCompleteImg = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteImg == null) {
        break missingId;
      }

      id = R.id.task_complete_lottie;
      LottieAnimationView taskCompleteLottie = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteLottie == null) {
        break missingId;
      }

      id = R.id.task_complete_tv;
      AppCompatTextView taskCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteTv == null) {
        break missingId;
      }

      id = R.id.task_complete_view;
      LinearLayout taskCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteView == null) {
        break missingId;
      }

      id = R.id.translate_tip_tv;
      AppCompatTextView translateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTipTv == null) {
        break missingId;
      }

      id = R.id.try_say_tv;
      AppCompatTextView trySayTv = ViewBindings.findChildViewById(rootView, id);
      if (trySayTv == null) {
        break missingId;
      }

      id = R.id.tv_action_shader;
      ClearFocusView tvActionShader = ViewBindings.findChildViewById(rootView, id);
      if (tvActionShader == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      AppCompatTextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_time_down_right;
      AppCompatTextView tvTimeDownRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDownRight == null) {
        break missingId;
      }

      id = R.id.tv_time_down_top;
      AppCompatTextView tvTimeDownTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDownTop == null) {
        break missingId;
      }

      // Final check. Reaching the return below means all lookups succeeded and every argument is
      // non-null.
      id = R.id.voiceWaveView;
      VoiceWaveView2 voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters. rootView_ appears twice: as the
      // first argument, and again in the rootView slot between roleLoadingImg and sendLottieView.
      return new ActivityChatBinding(rootView_, aiHiScrollView, aiHintBg, aiHintGroup,
          aiHintRefreshImg, aiHintSend, aiHintTranslateImg, aiMessageHintBottomSpace,
          aiMessageHintCl, aiMessageHintTv, aiMessageRomajiTv, aiMessageTransalteTv,
          audioRecordTopLl, audioTextLoadingView, audioToTextEtInput, bg, bottomBgView,
          bottomNavgView, clAudioMode, clAudioRecord, clBottom, clBottomTopSpace, clTextMode,
          contentCl, endLessonTv, errorView, etInput, guideline, hintLineView, hintPlayView,
          hintTranslateLoadingView, hintsLoadingView, inputContentCl, ivAvatar, ivAvatarLl, ivBack,
          ivClose, ivKeyboard, ivMenu, ivPhone, ivRecord, ivSend, ivSetting, lavSendVoice,
          lessonTitleTv, loadingTv, menuLeftView, menuRecycler, menuRightView, menuTaskCompleteImg,
          recordLottieView, recordVoiceSpace, recordingCountCl, recyclerView, refreshHeader,
          retryImg, retryTv, rightIcons, roleImg, roleLoadingCl, roleLoadingImg, rootView_,
          sendLottieView, sendVoiceSpace, smartRefresh, spineCl, spineCloseBgView, spineCloseCl,
          spineCloseImg, spineExpandImg, spineImgBg, spineMaskView, splineView, streakEvaluationTv,
          streakLessonProgressBar, taskCompleteImg, taskCompleteLottie, taskCompleteTv,
          taskCompleteView, translateTipTv, trySayTv, tvActionShader, tvTextNum, tvTimeDownRight,
          tvTimeDownTop, voiceWaveView);
    }
    // Converts the failing int ID into its resource name, of the form package:id/entry; it ends in
    // id/etInput when the etInput lookup failed. This puts the layout ID in the message instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. The message is the fixed prefix
    // followed by that resource name, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
