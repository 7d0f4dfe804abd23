/*
 * Gives typed access to the twenty-seven child views of the activity_voice_translate layout,
 * reached through its root ConstraintLayout. Both inflate methods build the layout from the
 * resource and pass the new root to bind. bind finds every child by ID under that root and calls
 * the private constructor only after all of them are found; otherwise it throws. A caller
 * therefore either gets a binding with every field set or gets an exception, and getRoot returns
 * the same root that was searched.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.widget.account.ImeOptionsEditText;

public final class ActivityVoiceTranslateBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the tree every child field was found in; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view under rootView with the matching ID. bind fills all of them
   * before the constructor runs, so none is null on a returned binding.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bottomBtCl;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ConstraintLayout clTextMode;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImeOptionsEditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView lavSendVoice;

  @NonNull
  public final ConstraintLayout leftBt;

  @NonNull
  public final AppCompatImageView leftImg;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final ConstraintLayout recordingCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatMessageRefreshHeader refreshHeader;

  @NonNull
  public final ConstraintLayout rightBt;

  @NonNull
  public final AppCompatImageView rightImg;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final Space sendVoiceSpace;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTimeDownRight;

  @NonNull
  public final VoiceWaveView2 voiceWaveView;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * field was looked up and checked first. It only stores the references it is given.
   */
  private ActivityVoiceTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout bottomBtCl, @NonNull ConstraintLayout bottomCl,
      @NonNull ConstraintLayout clTextMode, @NonNull ConstraintLayout contentCl,
      @NonNull LinearLayout emptyView, @NonNull ImeOptionsEditText etInput,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView lavSendVoice, @NonNull ConstraintLayout leftBt,
      @NonNull AppCompatImageView leftImg, @NonNull AppCompatTextView leftTv,
      @NonNull Guideline middleGuide, @NonNull ConstraintLayout recordingCl,
      @NonNull RecyclerView recyclerView, @NonNull ChatMessageRefreshHeader refreshHeader,
      @NonNull ConstraintLayout rightBt, @NonNull AppCompatImageView rightImg,
      @NonNull AppCompatTextView rightTv, @NonNull Space sendVoiceSpace,
      @NonNull SmartRefreshLayout swiperRefreshLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTimeDownRight, @NonNull VoiceWaveView2 voiceWaveView) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomBtCl = bottomBtCl;
    this.bottomCl = bottomCl;
    this.clTextMode = clTextMode;
    this.contentCl = contentCl;
    this.emptyView = emptyView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.lavSendVoice = lavSendVoice;
    this.leftBt = leftBt;
    this.leftImg = leftImg;
    this.leftTv = leftTv;
    this.middleGuide = middleGuide;
    this.recordingCl = recordingCl;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.rightBt = rightBt;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
    this.sendVoiceSpace = sendVoiceSpace;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.title = title;
    this.tvTimeDownRight = tvTimeDownRight;
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast done in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root then gets no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with null, parent.addView throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the parent's type
    // without attaching yet. The root is then added by hand below, so the same View reaches bind
    // in both cases.
    View root = inflater.inflate(R.layout.activity_voice_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere as well as on one from inflate. The lookups run in
   * a fixed order, and the exception names only the first absent ID even when several are missing.
   */
  @NonNull
  public static ActivityVoiceTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its ID in "id" for the error message.
    int id;
    missingId: {
      // Example: if bg is found but bottom_bt_cl is not, the break happens with id still set to
      // R.id.bottom_bt_cl, and that name appears in the exception message.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_bt_cl;
      ConstraintLayout bottomBtCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtCl == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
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

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etInput;
      ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.left_bt;
      ConstraintLayout leftBt = ViewBindings.findChildViewById(rootView, id);
      if (leftBt == null) {
        break missingId;
      }

      id = R.id.left_img;
      AppCompatImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.recording_cl;
      ConstraintLayout recordingCl = ViewBindings.findChildViewById(rootView, id);
      if (recordingCl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ChatMessageRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.right_bt;
      ConstraintLayout rightBt = ViewBindings.findChildViewById(rootView, id);
      if (rightBt == null) {
        break missingId;
      }

      id = R.id.right_img;
      AppCompatImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.send_voice_space;
      Space sendVoiceSpace = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceSpace == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time_down_right;
      AppCompatTextView tvTimeDownRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDownRight == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView2 voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other View type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new ActivityVoiceTranslateBinding((ConstraintLayout) rootView, bg, bottomBtCl,
          bottomCl, clTextMode, contentCl, emptyView, etInput, ivBack, ivClose, ivSend, ivSetting,
          lavSendVoice, leftBt, leftImg, leftTv, middleGuide, recordingCl, recyclerView,
          refreshHeader, rightBt, rightImg, rightTv, sendVoiceSpace, swiperRefreshLayout, title,
          tvTimeDownRight, voiceWaveView);
    }
    // Reached only through a break, so id holds the ID of the first absent view; getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller can ever hold a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
