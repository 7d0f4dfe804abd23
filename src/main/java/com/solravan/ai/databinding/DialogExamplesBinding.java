/*
 * Binds the views of the dialog_examples layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up eleven child views by id in a fixed order and hands them, with the root, to the private
 * constructor. An instance only holds view references, and every field is final and set once. If
 * the root is not a ConstraintLayout or any listed id is absent, bind throws instead of returning
 * a partial binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.VoiceWaveView2;

public final class DialogExamplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LottieAnimationView sendLottieView;

  @NonNull
  public final AppCompatImageView sendVoiceImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final VoiceWaveView2 voiceWaveView;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the arguments come in the same order bind finds them.
   */
  private DialogExamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImg, @NonNull ConstraintLayout contentCl,
      @NonNull ConstraintLayout contentLl, @NonNull AppCompatImageView ivRecord,
      @NonNull ProgressBar progress, @NonNull RadioGroup radioGroup,
      @NonNull LottieAnimationView sendLottieView, @NonNull AppCompatImageView sendVoiceImg,
      @NonNull AppCompatTextView title, @NonNull View topView,
      @NonNull VoiceWaveView2 voiceWaveView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentCl = contentCl;
    this.contentLl = contentLl;
    this.ivRecord = ivRecord;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.sendLottieView = sendLottieView;
    this.sendVoiceImg = sendVoiceImg;
    this.title = title;
    this.topView = topView;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, so adding it to a dialog or window shows every child
    // held in the public fields.
    return rootView;
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are ignored until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while still returning the layout root itself, which is what bind expects; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_examples, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamplesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Lookups run in field order, so if both close_img and title are absent, only close_img is
    // named in the exception.
    missingId: {
      id = R.id.close_img;
      // The typed assignment casts the found view, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.send_lottie_view;
      LottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
      if (sendLottieView == null) {
        break missingId;
      }

      id = R.id.send_voice_img;
      AppCompatImageView sendVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView2 voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; this cast throws
      // ClassCastException if the layout root is any class other than ConstraintLayout.
      return new DialogExamplesBinding((ConstraintLayout) rootView, closeImg, contentCl, contentLl,
          ivRecord, progress, radioGroup, sendLottieView, sendVoiceImg, title, topView,
          voiceWaveView);
    }
    // Converts the numeric id of the first missing view into its resource name, in
    // package:type/entry form ending in something like id/close_img, so the message names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
