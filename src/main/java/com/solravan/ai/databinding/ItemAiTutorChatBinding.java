/*
 * Binds an item_ai_tutor_chat tree to six typed child references plus its ConstraintLayout root.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind finds each child
 * by ID in a fixed order and constructs the object only if none is missing; otherwise it throws
 * with the missing ID's resource name. Instances are immutable, and all view fields are non-null
 * once built.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemAiTutorChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget, so the layout's bottom_space
   * element must use the same class.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView copyImg;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final LinearLayout questionLl;

  @NonNull
  public final AppCompatTextView questionTv;

  private ItemAiTutorChatBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatImageView copyImg,
      @NonNull PlayView playView, @NonNull LinearLayout questionLl,
      @NonNull AppCompatTextView questionTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentTv = contentTv;
    this.copyImg = copyImg;
    this.playView = playView;
    this.questionLl = questionLl;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTutorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTutorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent's
    // type without adding it yet.
    View root = inflater.inflate(R.layout.item_ai_tutor_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTutorChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bottom_space;
      // Lookups run in the order bottom_space, content_tv, copy_img, play_view, question_ll,
      // question_tv; when several are absent, only the earliest in this order is reported.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copy_img;
      AppCompatImageView copyImg = ViewBindings.findChildViewById(rootView, id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.question_ll;
      LinearLayout questionLl = ViewBindings.findChildViewById(rootView, id);
      if (questionLl == null) {
        break missingId;
      }

      id = R.id.question_tv;
      AppCompatTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null, which is what makes the @NonNull
      // fields hold.
      return new ItemAiTutorChatBinding((ConstraintLayout) rootView, bottomSpace, contentTv,
          copyImg, playView, questionLl, questionTv);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
