/*
 * Binds the item_chat_hints layout to eight required views: a send button, a translate frame, a
 * PlayView, a translate image, a progress bar and three message text views. inflate produces the
 * tree from the layout and forwards its root to bind. bind searches for each child by id in a
 * fixed order and stops at the first one absent. On that failure it throws a NullPointerException
 * carrying the resource name. On success, one holder keeps every reference in final fields for the
 * caller to set text, visibility and listeners.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemChatHintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view even though it is used as the send control, so click handling is set on a
   * text view.
   */
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final FrameLayout flTranslate;

  /**
   * Custom widget from this app; the lookup result is assigned to this type, so a view with that
   * id of another class would fail with ClassCastException in bind.
   */
  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvRomajiMsg;

  @NonNull
  public final AppCompatTextView tvTranslateMsg;

  /**
   * Private, so the only way to get an instance is bind, and only after every one of the eight
   * views was found.
   */
  private ItemChatHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSend, @NonNull FrameLayout flTranslate,
      @NonNull PlayView ivPlay, @NonNull AppCompatImageView ivTranslate,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvRomajiMsg, @NonNull AppCompatTextView tvTranslateMsg) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.flTranslate = flTranslate;
    this.ivPlay = ivPlay;
    this.ivTranslate = ivTranslate;
    this.progress = progress;
    this.tvMsg = tvMsg;
    this.tvRomajiMsg = tvRomajiMsg;
    this.tvTranslateMsg = tvTranslateMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and leaves the root detached, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ItemChatHintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. addView on the parent happens
   * before bind, and only when attachToParent is true.
   */
  @NonNull
  public static ItemChatHintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHintsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order is btnSend, flTranslate, ivPlay, ivTranslate, progress, tvMsg, tvRomajiMsg,
    // tvTranslateMsg. For example, if ivPlay and tvMsg are both missing, the break happens at
    // ivPlay, so only ivPlay is reported.
    missingId: {
      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.flTranslate;
      FrameLayout flTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flTranslate == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      // findChildViewById is generic, so the cast to PlayView happens at this assignment; a view
      // with id ivPlay of another type throws ClassCastException here.
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRomajiMsg;
      AppCompatTextView tvRomajiMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRomajiMsg == null) {
        break missingId;
      }

      id = R.id.tvTranslateMsg;
      AppCompatTextView tvTranslateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateMsg == null) {
        break missingId;
      }

      // The root is cast last, so a wrongly typed root surfaces as ClassCastException only after
      // all eight lookups pass.
      return new ItemChatHintsBinding((ConstraintLayout) rootView, btnSend, flTranslate, ivPlay,
          ivTranslate, progress, tvMsg, tvRomajiMsg, tvTranslateMsg);
    }
    // id still holds the failing lookup, which turns the numeric id into a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
