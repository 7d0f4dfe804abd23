/*
 * Inflates the dialog_call_phone layout and holds a typed reference to 33 views found by id under
 * its root, so callers reach views through fields instead of repeated id lookups. Both inflate
 * overloads lead into bind, which can also be called directly on an already inflated view. bind
 * looks up every required id beneath the root in a fixed order and passes the results to the
 * private constructor, so the static methods are the only way to get an instance. Construction is
 * all or nothing: if any lookup fails, bind throws instead of returning a partly filled binding,
 * and the error names the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.CallVoiceView;
import com.solravan.ai.widget.CircleImageView2;
import com.solravan.ai.widget.CircleRoleView;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.LoadingRoleImgeview;
import com.solravan.ai.widget.RoundAngleImageView;
import com.solravan.ai.widget.WebpImageView;

/**
 * Fields are public final and set once in the constructor, so they cannot be reassigned after bind
 * returns; each is non-null because bind rejects any missing view before constructing.
 */
public final class DialogCallPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, the single method the ViewBinding
   * interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiMessageTranslateTv;

  @NonNull
  public final AppCompatTextView aiMessageTv;

  @NonNull
  public final WebpImageView aiSpeakingImg;

  @NonNull
  public final LottieAnimationView aiThinkingImg;

  @NonNull
  public final AppCompatImageView backgroundImg;

  @NonNull
  public final View bottomView;

  /**
   * The Guideline fields (this one, callUpGuide, headerGuide and statusGuide) are ConstraintLayout
   * positioning helpers, yet bind looks them up like any other view, so each must still exist in
   * the layout.
   */
  @NonNull
  public final Guideline bottomViewGuide;

  @NonNull
  public final ConstraintLayout callBtCl;

  @NonNull
  public final AppCompatImageView callMic;

  @NonNull
  public final AppCompatImageView callPause;

  @NonNull
  public final AppCompatImageView callSetting;

  @NonNull
  public final AppCompatImageView callUp;

  @NonNull
  public final Guideline callUpGuide;

  @NonNull
  public final CallVoiceView callVoice;

  @NonNull
  public final RoundAngleImageView dot;

  @NonNull
  public final View headerBg;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final Guideline headerGuide;

  @NonNull
  public final CircleImageView2 headerImg;

  @NonNull
  public final AppCompatImageView headerImgWhite;

  @NonNull
  public final LoadingDotView ivLoadingGif;

  @NonNull
  public final AppCompatTextView loadingTv;

  @NonNull
  public final LoadingRoleImgeview loadingView;

  @NonNull
  public final AppCompatImageView retryImg;

  @NonNull
  public final AppCompatTextView retryTv;

  @NonNull
  public final ConstraintLayout roleLoadingCl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout splineCl;

  @NonNull
  public final CircleRoleView splineView;

  @NonNull
  public final Guideline statusGuide;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores each one in the field of the same name.
   */
  private DialogCallPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiMessageTranslateTv, @NonNull AppCompatTextView aiMessageTv,
      @NonNull WebpImageView aiSpeakingImg, @NonNull LottieAnimationView aiThinkingImg,
      @NonNull AppCompatImageView backgroundImg, @NonNull View bottomView,
      @NonNull Guideline bottomViewGuide, @NonNull ConstraintLayout callBtCl,
      @NonNull AppCompatImageView callMic, @NonNull AppCompatImageView callPause,
      @NonNull AppCompatImageView callSetting, @NonNull AppCompatImageView callUp,
      @NonNull Guideline callUpGuide, @NonNull CallVoiceView callVoice,
      @NonNull RoundAngleImageView dot, @NonNull View headerBg, @NonNull ConstraintLayout headerCl,
      @NonNull Guideline headerGuide, @NonNull CircleImageView2 headerImg,
      @NonNull AppCompatImageView headerImgWhite, @NonNull LoadingDotView ivLoadingGif,
      @NonNull AppCompatTextView loadingTv, @NonNull LoadingRoleImgeview loadingView,
      @NonNull AppCompatImageView retryImg, @NonNull AppCompatTextView retryTv,
      @NonNull ConstraintLayout roleLoadingCl, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout splineCl, @NonNull CircleRoleView splineView,
      @NonNull Guideline statusGuide, @NonNull LinearLayout statusLl,
      @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.aiMessageTranslateTv = aiMessageTranslateTv;
    this.aiMessageTv = aiMessageTv;
    this.aiSpeakingImg = aiSpeakingImg;
    this.aiThinkingImg = aiThinkingImg;
    this.backgroundImg = backgroundImg;
    this.bottomView = bottomView;
    this.bottomViewGuide = bottomViewGuide;
    this.callBtCl = callBtCl;
    this.callMic = callMic;
    this.callPause = callPause;
    this.callSetting = callSetting;
    this.callUp = callUp;
    this.callUpGuide = callUpGuide;
    this.callVoice = callVoice;
    this.dot = dot;
    this.headerBg = headerBg;
    this.headerCl = headerCl;
    this.headerGuide = headerGuide;
    this.headerImg = headerImg;
    this.headerImgWhite = headerImgWhite;
    this.ivLoadingGif = ivLoadingGif;
    this.loadingTv = loadingTv;
    this.loadingView = loadingView;
    this.retryImg = retryImg;
    this.retryTv = retryTv;
    this.roleLoadingCl = roleLoadingCl;
    this.scrollView = scrollView;
    this.splineCl = splineCl;
    this.splineView = splineView;
    this.statusGuide = statusGuide;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  /**
   * Returns the same view that was passed to bind; the ConstraintLayout return type narrows the
   * interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container and the view is left detached for the caller to add.
   */
  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent's type without adding the view; adding is done separately below so that both cases
    // return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_call_phone, parent, false);
    // When attaching, parent is dereferenced directly, so a caller that passes true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, provided it is a ConstraintLayout containing
   * every id looked up below.
   */
  @NonNull
  public static DialogCallPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the earliest is reported; for example, if call_mic and time_tv are both absent, the
    // eight lookups before call_mic succeed, id is left as R.id.call_mic, and time_tv is never
    // checked.
    missingId: {
      id = R.id.ai_message_translate_tv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches; its generic result is cast to the local variable's
      // type, so a view of the wrong class fails with a ClassCastException here instead of
      // reaching the null check.
      AppCompatTextView aiMessageTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageTranslateTv == null) {
        break missingId;
      }

      id = R.id.ai_message_tv;
      AppCompatTextView aiMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (aiMessageTv == null) {
        break missingId;
      }

      id = R.id.ai_speaking_img;
      WebpImageView aiSpeakingImg = ViewBindings.findChildViewById(rootView, id);
      if (aiSpeakingImg == null) {
        break missingId;
      }

      id = R.id.ai_thinking_img;
      LottieAnimationView aiThinkingImg = ViewBindings.findChildViewById(rootView, id);
      if (aiThinkingImg == null) {
        break missingId;
      }

      id = R.id.background_img;
      AppCompatImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_guide;
      Guideline bottomViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewGuide == null) {
        break missingId;
      }

      id = R.id.call_bt_cl;
      ConstraintLayout callBtCl = ViewBindings.findChildViewById(rootView, id);
      if (callBtCl == null) {
        break missingId;
      }

      id = R.id.call_mic;
      AppCompatImageView callMic = ViewBindings.findChildViewById(rootView, id);
      if (callMic == null) {
        break missingId;
      }

      id = R.id.call_pause;
      AppCompatImageView callPause = ViewBindings.findChildViewById(rootView, id);
      if (callPause == null) {
        break missingId;
      }

      id = R.id.call_setting;
      AppCompatImageView callSetting = ViewBindings.findChildViewById(rootView, id);
      if (callSetting == null) {
        break missingId;
      }

      id = R.id.call_up;
      AppCompatImageView callUp = ViewBindings.findChildViewById(rootView, id);
      if (callUp == null) {
        break missingId;
      }

      id = R.id.call_up_guide;
      Guideline callUpGuide = ViewBindings.findChildViewById(rootView, id);
      if (callUpGuide == null) {
        break missingId;
      }

      id = R.id.call_voice;
      CallVoiceView callVoice = ViewBindings.findChildViewById(rootView, id);
      if (callVoice == null) {
        break missingId;
      }

      id = R.id.dot;
      RoundAngleImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.header_guide;
      Guideline headerGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide == null) {
        break missingId;
      }

      id = R.id.header_img;
      CircleImageView2 headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.header_img_white;
      AppCompatImageView headerImgWhite = ViewBindings.findChildViewById(rootView, id);
      if (headerImgWhite == null) {
        break missingId;
      }

      id = R.id.ivLoadingGif;
      LoadingDotView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGif == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      AppCompatTextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingRoleImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.role_loading_cl;
      ConstraintLayout roleLoadingCl = ViewBindings.findChildViewById(rootView, id);
      if (roleLoadingCl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spline_cl;
      ConstraintLayout splineCl = ViewBindings.findChildViewById(rootView, id);
      if (splineCl == null) {
        break missingId;
      }

      id = R.id.spline_view;
      CircleRoleView splineView = ViewBindings.findChildViewById(rootView, id);
      if (splineView == null) {
        break missingId;
      }

      id = R.id.status_guide;
      Guideline statusGuide = ViewBindings.findChildViewById(rootView, id);
      if (statusGuide == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a ConstraintLayout; any other root
      // type throws ClassCastException, and only after all 33 lookups have passed.
      return new DialogCallPhoneBinding((ConstraintLayout) rootView, aiMessageTranslateTv,
          aiMessageTv, aiSpeakingImg, aiThinkingImg, backgroundImg, bottomView, bottomViewGuide,
          callBtCl, callMic, callPause, callSetting, callUp, callUpGuide, callVoice, dot, headerBg,
          headerCl, headerGuide, headerImg, headerImgWhite, ivLoadingGif, loadingTv, loadingView,
          retryImg, retryTv, roleLoadingCl, scrollView, splineCl, splineView, statusGuide, statusLl,
          statusTv, timeTv);
    }
    // Only a break, each placed right after its id assignment, leaves the labeled block without
    // returning, so id still holds the failed lookup; getResourceName turns it into a readable
    // package:id/entry name, such as one ending in id/call_mic.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
