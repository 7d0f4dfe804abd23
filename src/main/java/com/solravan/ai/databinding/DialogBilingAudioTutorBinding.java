/*
 * Binds the dialog_biling_audio_tutor layout to seven final child-view fields plus its
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * resolves arrow_img through top_view in order and constructs the binding only when all seven are
 * found; otherwise the first missing id aborts it with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogBilingAudioTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatTextView bilingAudioDes;

  @NonNull
  public final AppCompatTextView bilingAudioTitle;

  @NonNull
  public final ConstraintLayout getPremiumAction;

  @NonNull
  public final AppCompatTextView getPremiumActionTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View topView;

  /**
   * Called only from bind. Several parameters share a type (two AppCompatImageView, three
   * AppCompatTextView), so the order must match bind's call or views are silently swapped between
   * fields.
   */
  private DialogBilingAudioTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatTextView bilingAudioDes,
      @NonNull AppCompatTextView bilingAudioTitle, @NonNull ConstraintLayout getPremiumAction,
      @NonNull AppCompatTextView getPremiumActionTv, @NonNull AppCompatImageView image,
      @NonNull View topView) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bilingAudioDes = bilingAudioDes;
    this.bilingAudioTitle = bilingAudioTitle;
    this.getPremiumAction = getPremiumAction;
    this.getPremiumActionTv = getPremiumActionTv;
    this.image = image;
    this.topView = topView;
  }

  /**
   * Narrowed return type lets callers use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBilingAudioTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBilingAudioTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent, which
    // bind needs; the parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_biling_audio_tutor, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBilingAudioTutorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // After a break, id is left at the lookup that failed. For example, if image is missing,
    // arrow_img through get_premium_action_tv were already found and the message names image.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.biling_audio_des;
      AppCompatTextView bilingAudioDes = ViewBindings.findChildViewById(rootView, id);
      if (bilingAudioDes == null) {
        break missingId;
      }

      id = R.id.biling_audio_title;
      AppCompatTextView bilingAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bilingAudioTitle == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      ConstraintLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.get_premium_action_tv;
      AppCompatTextView getPremiumActionTv = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumActionTv == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogBilingAudioTutorBinding((ConstraintLayout) rootView, arrowImg,
          bilingAudioDes, bilingAudioTitle, getPremiumAction, getPremiumActionTv, image, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
