/*
 * Inflates the dialog_chat_hints layout and holds typed references to 11 views found by id under
 * its ConstraintLayout root. The inflate overloads lead to bind, which checks each id in turn and
 * builds the binding only when every one is present. Otherwise it throws with the name of the
 * first missing id, so a returned binding never has a null field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;

/**
 * References are final and filled once by the private constructor; each field's type must match
 * the local variable type used in bind, so changing a view's class in the layout means changing
 * both places.
 */
public final class DialogChatHintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView lavSendVoice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView sendLottieView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoiceWaveView2 voiceWaveView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogChatHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCloseDialog,
      @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView lavSendVoice,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView sendLottieView, @NonNull TextView tvTitle,
      @NonNull VoiceWaveView2 voiceWaveView) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivCloseDialog = ivCloseDialog;
    this.ivRecord = ivRecord;
    this.lavSendVoice = lavSendVoice;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.sendLottieView = sendLottieView;
    this.tvTitle = tvTitle;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached with no parent, so the caller must add it to a window or
   * container itself.
   */
  @NonNull
  public static DialogChatHintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create matching layout params; attaching is done by
    // addView below so the returned root is always the inflated view, not parent.
    View root = inflater.inflate(R.layout.dialog_chat_hints, parent, false);
    // A true flag with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatHintsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then named in the error.
    int id;
    // Order matters only for the error message: if both ivRecord and voiceWaveView are missing,
    // the four lookups before ivRecord succeed and the exception names ivRecord.
    missingId: {
      id = R.id.clAudio;
      // Returns null when no descendant of rootView carries the id, which is what triggers the
      // break.
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lavSendVoice;
      AppCompatImageView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavSendVoice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_lottie_view;
      LottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
      if (sendLottieView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView2 voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogChatHintsBinding((ConstraintLayout) rootView, clAudio, guideline, ivClose,
          ivCloseDialog, ivRecord, lavSendVoice, progress, recyclerView, sendLottieView, tvTitle,
          voiceWaveView);
    }
    // Reached only through a break, so id names the lookup that failed, and getResourceName yields
    // its readable package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
