/*
 * Holds typed references to the views of the activity_picture_chat layout, so callers reach each
 * view through a field instead of looking it up again. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or hands an already inflated root
 * straight to bind. bind looks up 42 child ids in a fixed order and passes them to the private
 * constructor only when every one is found. If any is absent it throws NullPointerException naming
 * the first missing id. The root itself must be a ConstraintLayout, because bind casts it to one
 * before constructing.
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
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.SafeLottieAnimationView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Instances come only from bind, so an existing instance always has all 43 references set, root
 * included, and none of its fields is ever reassigned.
 */
public final class ActivityPictureChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract that
   * callers use to get the top view, for example to pass to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null and is typed to match the class its lookup is cast to
   * in bind; if the layout declares a different, incompatible class for that id, bind throws
   * ClassCastException at the assignment instead of returning.
   */
  @NonNull
  public final NestedScrollView aiHiScrollView;

  @NonNull
  public final View aiHintBg;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation is applied
   * to the views it references in the layout, which need not be its children.
   */
  @NonNull
  public final Group aiHintGroup;

  @NonNull
  public final AppCompatTextView aiHintSend;

  @NonNull
  public final AppCompatImageView aiHintTranslateImg;

  /**
   * A Space takes up room in the layout but draws nothing, so this reference is useful only for
   * its size, position or visibility.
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
  public final View bg;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout clAudioMode;

  @NonNull
  public final ConstraintLayout clTextMode;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImeOptionsEditText etInput;

  @NonNull
  public final View hintLineView;

  @NonNull
  public final PlayView hintPlayView;

  @NonNull
  public final SafeLottieAnimationView hintTranslateLoadingView;

  @NonNull
  public final LoadingDotView hintsLoadingView;

  @NonNull
  public final AppCompatImageView ivAiHint;

  @NonNull
  public final AppCompatImageView ivAiHintClose;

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
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView lavSendVoice;

  @NonNull
  public final AppCompatTextView letMeTry;

  @NonNull
  public final LottieAnimationView recordLottieView;

  @NonNull
  public final ConstraintLayout recordingCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView sendLottieView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tryAgain;

  @NonNull
  public final AppCompatTextView trySayTv;

  @NonNull
  public final AppCompatTextView tvTimeDownRight;

  @NonNull
  public final AppCompatTextView tvTimeDownTop;

  @NonNull
  public final ConstraintLayout userMode;

  @NonNull
  public final VoiceWaveView2 voiceWaveView;

  /**
   * Private so the only way in is bind, which calls this only after every lookup has returned
   * non-null. The constructor does no checks of its own, so another caller could store nulls
   * despite the annotations.
   */
  private ActivityPictureChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView aiHiScrollView, @NonNull View aiHintBg, @NonNull Group aiHintGroup,
      @NonNull AppCompatTextView aiHintSend, @NonNull AppCompatImageView aiHintTranslateImg,
      @NonNull Space aiMessageHintBottomSpace, @NonNull ConstraintLayout aiMessageHintCl,
      @NonNull AppCompatTextView aiMessageHintTv, @NonNull AppCompatTextView aiMessageRomajiTv,
      @NonNull AppCompatTextView aiMessageTransalteTv, @NonNull View bg,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout clAudioMode,
      @NonNull ConstraintLayout clTextMode, @NonNull ConstraintLayout contentCl,
      @NonNull ImeOptionsEditText etInput, @NonNull View hintLineView,
      @NonNull PlayView hintPlayView, @NonNull SafeLottieAnimationView hintTranslateLoadingView,
      @NonNull LoadingDotView hintsLoadingView, @NonNull AppCompatImageView ivAiHint,
      @NonNull AppCompatImageView ivAiHintClose, @NonNull AppCompatImageView ivAvatar,
      @NonNull LinearLayout ivAvatarLl, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivKeyboard,
      @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatImageView lavSendVoice, @NonNull AppCompatTextView letMeTry,
      @NonNull LottieAnimationView recordLottieView, @NonNull ConstraintLayout recordingCl,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView sendLottieView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tryAgain,
      @NonNull AppCompatTextView trySayTv, @NonNull AppCompatTextView tvTimeDownRight,
      @NonNull AppCompatTextView tvTimeDownTop, @NonNull ConstraintLayout userMode,
      @NonNull VoiceWaveView2 voiceWaveView) {
    // Plain field stores with no side effects, so their order does not matter; each parameter maps
    // to the field of the same name.
    this.rootView = rootView;
    this.aiHiScrollView = aiHiScrollView;
    this.aiHintBg = aiHintBg;
    this.aiHintGroup = aiHintGroup;
    this.aiHintSend = aiHintSend;
    this.aiHintTranslateImg = aiHintTranslateImg;
    this.aiMessageHintBottomSpace = aiMessageHintBottomSpace;
    this.aiMessageHintCl = aiMessageHintCl;
    this.aiMessageHintTv = aiMessageHintTv;
    this.aiMessageRomajiTv = aiMessageRomajiTv;
    this.aiMessageTransalteTv = aiMessageTransalteTv;
    this.bg = bg;
    this.bottomView = bottomView;
    this.clAudioMode = clAudioMode;
    this.clTextMode = clTextMode;
    this.contentCl = contentCl;
    this.etInput = etInput;
    this.hintLineView = hintLineView;
    this.hintPlayView = hintPlayView;
    this.hintTranslateLoadingView = hintTranslateLoadingView;
    this.hintsLoadingView = hintsLoadingView;
    this.ivAiHint = ivAiHint;
    this.ivAiHintClose = ivAiHintClose;
    this.ivAvatar = ivAvatar;
    this.ivAvatarLl = ivAvatarLl;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivKeyboard = ivKeyboard;
    this.ivRecord = ivRecord;
    this.ivSend = ivSend;
    this.lavSendVoice = lavSendVoice;
    this.letMeTry = letMeTry;
    this.recordLottieView = recordLottieView;
    this.recordingCl = recordingCl;
    this.recyclerView = recyclerView;
    this.sendLottieView = sendLottieView;
    this.title = title;
    this.tryAgain = tryAgain;
    this.trySayTv = trySayTv;
    this.tvTimeDownRight = tvTimeDownRight;
    this.tvTimeDownTop = tvTimeDownTop;
    this.userMode = userMode;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityPictureChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a parent; its layout_
    // attributes take effect only once something such as setContentView adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent, if
    // given, still supplies LayoutParams for the root, and the root is what gets returned rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_picture_chat, parent, false);
    // Adds the view by hand only when asked. When attachToParent is true, parent must be non-null,
    // or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and failure path with callers that inflate the view themselves and call
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityPictureChatBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it still holds the id that failed. Because
      // the checks run in this fixed order, only the first missing view is reported: if both
      // etInput and title are absent, the message names etInput, since it is checked earlier.
      id = R.id.ai_hi_scroll_view;
      // ViewBindings.findChildViewById searches the descendants of the root and returns null when
      // no view has the id. The result type is inferred from the local variable, so a view of an
      // incompatible class fails with a cast exception here rather than a null.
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

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clAudioMode;
      ConstraintLayout clAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (clAudioMode == null) {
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

      // The field type is the custom ImeOptionsEditText, so the layout has to declare that class
      // for this id, not a plain EditText, or the assignment throws.
      id = R.id.etInput;
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.hint_line_view;
      View hintLineView = ViewBindings.findChildViewById(rootView, id);
      if (hintLineView == null) {
        break missingId;
      }

      // Like the other custom widget lookups below, this one only locates the view and casts it;
      // no listener, state or content is set on any view anywhere in bind.
      id = R.id.hint_play_view;
      PlayView hintPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hintPlayView == null) {
        break missingId;
      }

      id = R.id.hint_translate_loading_view;
      SafeLottieAnimationView hintTranslateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (hintTranslateLoadingView == null) {
        break missingId;
      }

      id = R.id.hints_loading_view;
      LoadingDotView hintsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (hintsLoadingView == null) {
        break missingId;
      }

      id = R.id.iv_ai_hint;
      AppCompatImageView ivAiHint = ViewBindings.findChildViewById(rootView, id);
      if (ivAiHint == null) {
        break missingId;
      }

      id = R.id.iv_ai_hint_close;
      AppCompatImageView ivAiHintClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAiHintClose == null) {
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

      id = R.id.lavSendVoice;
      AppCompatImageView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavSendVoice == null) {
        break missingId;
      }

      id = R.id.let_me_try;
      AppCompatTextView letMeTry = ViewBindings.findChildViewById(rootView, id);
      if (letMeTry == null) {
        break missingId;
      }

      id = R.id.record_lottie_view;
      LottieAnimationView recordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (recordLottieView == null) {
        break missingId;
      }

      id = R.id.recording_cl;
      ConstraintLayout recordingCl = ViewBindings.findChildViewById(rootView, id);
      if (recordingCl == null) {
        break missingId;
      }

      // The RecyclerView is found but given no adapter or layout manager here; whoever uses the
      // binding has to set both before it can show items.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_lottie_view;
      LottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
      if (sendLottieView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again;
      AppCompatTextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.try_say_tv;
      AppCompatTextView trySayTv = ViewBindings.findChildViewById(rootView, id);
      if (trySayTv == null) {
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

      id = R.id.user_mode;
      ConstraintLayout userMode = ViewBindings.findChildViewById(rootView, id);
      if (userMode == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 42 child ids were found under
      // this root.
      id = R.id.voiceWaveView;
      VoiceWaveView2 voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-view
      // NullPointerException, and only when all children are present.
      return new ActivityPictureChatBinding((ConstraintLayout) rootView, aiHiScrollView, aiHintBg,
          aiHintGroup, aiHintSend, aiHintTranslateImg, aiMessageHintBottomSpace, aiMessageHintCl,
          aiMessageHintTv, aiMessageRomajiTv, aiMessageTransalteTv, bg, bottomView, clAudioMode,
          clTextMode, contentCl, etInput, hintLineView, hintPlayView, hintTranslateLoadingView,
          hintsLoadingView, ivAiHint, ivAiHintClose, ivAvatar, ivAvatarLl, ivBack, ivClose,
          ivKeyboard, ivRecord, ivSend, lavSendVoice, letMeTry, recordLottieView, recordingCl,
          recyclerView, sendLottieView, title, tryAgain, trySayTv, tvTimeDownRight, tvTimeDownTop,
          userMode, voiceWaveView);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives the
    // package:type/entry form, so a missing title yields a name like com.solravan.ai:id/title. For
    // an id the resources do not know, it throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to handle
    // it. The message holds only the resource name, with no view or class details.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
