/*
 * Ties the views of R.layout.activity_preference to typed fields so callers reach them without
 * their own lookups. Callers either inflate the layout, which builds the view tree and passes its
 * root to bind, or call bind on a root they already have. bind looks up each child by ID in a
 * fixed order, stops at the first one that is absent and throws, and otherwise hands every view to
 * the private constructor, so a returned object holds no null field. The root itself is cast to
 * ConstraintLayout and served by getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to ConstraintLayout; it is not looked up among the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled only by bind, after its lookup returned non-null, and is
   * final, so it stays bound to the same view for the object's life.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout clHapticFeedback;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View lineView;

  @NonNull
  public final Switch switchChatTaskAnimation;

  @NonNull
  public final Switch switchHapticFeedback;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvChatTaskAnimation;

  @NonNull
  public final AppCompatTextView tvHapticFeedback;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private ActivityPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout clHapticFeedback,
      @NonNull AppCompatImageView ivBack, @NonNull View lineView,
      @NonNull Switch switchChatTaskAnimation, @NonNull Switch switchHapticFeedback,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvChatTaskAnimation,
      @NonNull AppCompatTextView tvHapticFeedback) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clHapticFeedback = clHapticFeedback;
    this.ivBack = ivBack;
    this.lineView = lineView;
    this.switchChatTaskAnimation = switchChatTaskAnimation;
    this.switchHapticFeedback = switchHapticFeedback;
    this.title = title;
    this.tvChatTaskAnimation = tvChatTaskAnimation;
    this.tvHapticFeedback = tvHapticFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, when given, only supplies layout params for
    // the root, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below; reaching the return means
    // all nine views were found.
    missingId: {
      id = R.id.bottom_space;
      // findChildViewById returns null when no view under rootView carries the ID; the lookups run
      // in this order, so if bottom_space and title are both absent, the message names
      // bottom_space.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cl_haptic_feedback;
      ConstraintLayout clHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clHapticFeedback == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.switch_chat_task_animation;
      Switch switchChatTaskAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchChatTaskAnimation == null) {
        break missingId;
      }

      id = R.id.switch_haptic_feedback;
      Switch switchHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (switchHapticFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_chat_task_animation;
      AppCompatTextView tvChatTaskAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTaskAnimation == null) {
        break missingId;
      }

      id = R.id.tv_haptic_feedback;
      AppCompatTextView tvHapticFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHapticFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityPreferenceBinding((ConstraintLayout) rootView, bottomSpace,
          clHapticFeedback, ivBack, lineView, switchChatTaskAnimation, switchHapticFeedback, title,
          tvChatTaskAnimation, tvHapticFeedback);
    }
    // getResourceName gives the full package:type/name form for the message, e.g.
    // "com.solravan.ai:id/title" rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
