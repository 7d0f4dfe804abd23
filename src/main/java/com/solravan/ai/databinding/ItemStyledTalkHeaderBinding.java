/*
 * Binds the item_styled_talk_header layout's 22 child views to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding only when
 * every lookup succeeds. If any view is absent, bind throws a NullPointerException naming the
 * first missing ID, so a partly filled binding is never returned. The root must be a
 * ConstraintLayout, because bind casts it to one.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.GradientShapeTextView;
import com.solravan.ai.widget.SafeLottieAnimationView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
public final class ItemStyledTalkHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot under its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child fields follow the same order as the constructor parameters and the lookups in bind. Keep
   * all three in step when a view is added or removed. Several fields share a type, such as the
   * two Space fields or the three plain View fields, so swapped arguments between them would
   * compile without error.
   */
  @NonNull
  public final Space bgSpace;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View leftLine;

  @NonNull
  public final TabScrollViewH pickTabScrollView;

  @NonNull
  public final ConstraintLayout quickPickCl;

  @NonNull
  public final AppCompatTextView quickPickTv;

  /**
   * The reply fields and the voice fields form matching groups of six. Each group has a
   * GradientShapeTextView, an ImeOptionsEditText, a ConstraintLayout, an AppCompatTextView, an
   * AppCompatImageView and a SafeLottieAnimationView, in that order.
   */
  @NonNull
  public final GradientShapeTextView replyAiWriterTv;

  @NonNull
  public final ImeOptionsEditText replyEditView;

  @NonNull
  public final ConstraintLayout replyStyleCl;

  @NonNull
  public final AppCompatTextView replyStyleTv;

  @NonNull
  public final AppCompatImageView replyWriteImg;

  @NonNull
  public final SafeLottieAnimationView replyWriteLottieView;

  @NonNull
  public final View rightLine;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final GradientShapeTextView voiceAiWriterTv;

  @NonNull
  public final ImeOptionsEditText voiceEditView;

  @NonNull
  public final ConstraintLayout voiceVibeCl;

  @NonNull
  public final AppCompatTextView voiceVibeTv;

  @NonNull
  public final AppCompatImageView voiceWriteImg;

  @NonNull
  public final SafeLottieAnimationView voiceWriteLottieView;

  /**
   * Stores each reference as given and checks none of them itself. It relies on bind having
   * already confirmed that every view was found.
   */
  private ItemStyledTalkHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Space bgSpace,
      @NonNull View bgView, @NonNull Space bottomSpace, @NonNull View leftLine,
      @NonNull TabScrollViewH pickTabScrollView, @NonNull ConstraintLayout quickPickCl,
      @NonNull AppCompatTextView quickPickTv, @NonNull GradientShapeTextView replyAiWriterTv,
      @NonNull ImeOptionsEditText replyEditView, @NonNull ConstraintLayout replyStyleCl,
      @NonNull AppCompatTextView replyStyleTv, @NonNull AppCompatImageView replyWriteImg,
      @NonNull SafeLottieAnimationView replyWriteLottieView, @NonNull View rightLine,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title,
      @NonNull GradientShapeTextView voiceAiWriterTv, @NonNull ImeOptionsEditText voiceEditView,
      @NonNull ConstraintLayout voiceVibeCl, @NonNull AppCompatTextView voiceVibeTv,
      @NonNull AppCompatImageView voiceWriteImg,
      @NonNull SafeLottieAnimationView voiceWriteLottieView) {
    this.rootView = rootView;
    this.bgSpace = bgSpace;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.leftLine = leftLine;
    this.pickTabScrollView = pickTabScrollView;
    this.quickPickCl = quickPickCl;
    this.quickPickTv = quickPickTv;
    this.replyAiWriterTv = replyAiWriterTv;
    this.replyEditView = replyEditView;
    this.replyStyleCl = replyStyleCl;
    this.replyStyleTv = replyStyleTv;
    this.replyWriteImg = replyWriteImg;
    this.replyWriteLottieView = replyWriteLottieView;
    this.rightLine = rightLine;
    this.subDes = subDes;
    this.title = title;
    this.voiceAiWriterTv = voiceAiWriterTv;
    this.voiceEditView = voiceEditView;
    this.voiceVibeCl = voiceVibeCl;
    this.voiceVibeTv = voiceVibeTv;
    this.voiceWriteImg = voiceWriteImg;
    this.voiceWriteLottieView = voiceWriteLottieView;
  }

  /**
   * Returns the same root instance bind received, typed as ConstraintLayout through the covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to any view.
   */
  @NonNull
  public static ItemStyledTalkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build fitting layout params for the root, while attaching is
   * left to the explicit addView below. parent must be non-null whenever attachToParent is true,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemStyledTalkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_styled_talk_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as every required ID exists among its
   * descendants. ViewBindings.findChildViewById searches the root's children, not the root itself.
   */
  @NonNull
  public static ItemStyledTalkHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it.
    // Reaching the return inside the block means all 22 lookups succeeded.
    missingId: {
      id = R.id.bg_space;
      Space bgSpace = ViewBindings.findChildViewById(rootView, id);
      if (bgSpace == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.pick_tab_scroll_view;
      TabScrollViewH pickTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pickTabScrollView == null) {
        break missingId;
      }

      id = R.id.quick_pick_cl;
      ConstraintLayout quickPickCl = ViewBindings.findChildViewById(rootView, id);
      if (quickPickCl == null) {
        break missingId;
      }

      id = R.id.quick_pick_tv;
      AppCompatTextView quickPickTv = ViewBindings.findChildViewById(rootView, id);
      if (quickPickTv == null) {
        break missingId;
      }

      id = R.id.reply_ai_writer_tv;
      GradientShapeTextView replyAiWriterTv = ViewBindings.findChildViewById(rootView, id);
      if (replyAiWriterTv == null) {
        break missingId;
      }

      id = R.id.reply_edit_view;
      ImeOptionsEditText replyEditView = ViewBindings.findChildViewById(rootView, id);
      if (replyEditView == null) {
        break missingId;
      }

      id = R.id.reply_style_cl;
      ConstraintLayout replyStyleCl = ViewBindings.findChildViewById(rootView, id);
      if (replyStyleCl == null) {
        break missingId;
      }

      id = R.id.reply_style_tv;
      AppCompatTextView replyStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (replyStyleTv == null) {
        break missingId;
      }

      id = R.id.reply_write_img;
      AppCompatImageView replyWriteImg = ViewBindings.findChildViewById(rootView, id);
      if (replyWriteImg == null) {
        break missingId;
      }

      id = R.id.reply_write_lottie_view;
      SafeLottieAnimationView replyWriteLottieView = ViewBindings.findChildViewById(rootView, id);
      if (replyWriteLottieView == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice_ai_writer_tv;
      GradientShapeTextView voiceAiWriterTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceAiWriterTv == null) {
        break missingId;
      }

      id = R.id.voice_edit_view;
      ImeOptionsEditText voiceEditView = ViewBindings.findChildViewById(rootView, id);
      if (voiceEditView == null) {
        break missingId;
      }

      id = R.id.voice_vibe_cl;
      ConstraintLayout voiceVibeCl = ViewBindings.findChildViewById(rootView, id);
      if (voiceVibeCl == null) {
        break missingId;
      }

      id = R.id.voice_vibe_tv;
      AppCompatTextView voiceVibeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceVibeTv == null) {
        break missingId;
      }

      id = R.id.voice_write_img;
      AppCompatImageView voiceWriteImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceWriteImg == null) {
        break missingId;
      }

      id = R.id.voice_write_lottie_view;
      SafeLottieAnimationView voiceWriteLottieView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWriteLottieView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemStyledTalkHeaderBinding((ConstraintLayout) rootView, bgSpace, bgView,
          bottomSpace, leftLine, pickTabScrollView, quickPickCl, quickPickTv, replyAiWriterTv,
          replyEditView, replyStyleCl, replyStyleTv, replyWriteImg, replyWriteLottieView, rightLine,
          subDes, title, voiceAiWriterTv, voiceEditView, voiceVibeCl, voiceVibeTv, voiceWriteImg,
          voiceWriteLottieView);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing title view is
    // reported as a name ending in id/title rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because later lookups are never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
