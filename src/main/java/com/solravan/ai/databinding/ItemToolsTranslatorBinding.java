/*
 * Wraps item_tools_translator, a ConstraintLayout with two parallel groups of views prefixed ai
 * and voice, plus a shared barrier and guideline. Each group has a background view, a top image, a
 * title, a sub-description, a bottom space and a click view. The inflate overloads build the tree
 * and pass it to bind. bind resolves all fourteen children by id into public final fields and
 * fails on the first one that is absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemToolsTranslatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aiBg;

  /**
   * This is android.widget.Space, so the lookup in bind needs the layout element for this id to be
   * that class.
   */
  @NonNull
  public final Space aiBottomSpace;

  @NonNull
  public final AppCompatTextView aiSubDes;

  @NonNull
  public final AppCompatTextView aiTitle;

  @NonNull
  public final AppCompatImageView aiTopImg;

  /**
   * Declared as a plain View, so any widget with this id passes the lookup. Its voice counterpart,
   * voiceTranslatorClickView, must be a ConstraintLayout.
   */
  @NonNull
  public final View aiTranslatorClickView;

  @NonNull
  public final Barrier barrier;

  /**
   * Guideline is an invisible ConstraintLayout anchor placed at a fixed offset or a percentage.
   * Other views constrain against it, but it has no visible content.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final View voiceBg;

  @NonNull
  public final Space voiceBottomSpace;

  @NonNull
  public final AppCompatTextView voiceSubDes;

  @NonNull
  public final AppCompatTextView voiceTitle;

  @NonNull
  public final AppCompatImageView voiceTopImg;

  /**
   * Unlike aiTranslatorClickView, this field is typed as ConstraintLayout, so the layout must use
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final ConstraintLayout voiceTranslatorClickView;

  private ItemToolsTranslatorBinding(@NonNull ConstraintLayout rootView, @NonNull View aiBg,
      @NonNull Space aiBottomSpace, @NonNull AppCompatTextView aiSubDes,
      @NonNull AppCompatTextView aiTitle, @NonNull AppCompatImageView aiTopImg,
      @NonNull View aiTranslatorClickView, @NonNull Barrier barrier,
      @NonNull Guideline middleGuide, @NonNull View voiceBg, @NonNull Space voiceBottomSpace,
      @NonNull AppCompatTextView voiceSubDes, @NonNull AppCompatTextView voiceTitle,
      @NonNull AppCompatImageView voiceTopImg,
      @NonNull ConstraintLayout voiceTranslatorClickView) {
    this.rootView = rootView;
    this.aiBg = aiBg;
    this.aiBottomSpace = aiBottomSpace;
    this.aiSubDes = aiSubDes;
    this.aiTitle = aiTitle;
    this.aiTopImg = aiTopImg;
    this.aiTranslatorClickView = aiTranslatorClickView;
    this.barrier = barrier;
    this.middleGuide = middleGuide;
    this.voiceBg = voiceBg;
    this.voiceBottomSpace = voiceBottomSpace;
    this.voiceSubDes = voiceSubDes;
    this.voiceTitle = voiceTitle;
    this.voiceTopImg = voiceTopImg;
    this.voiceTranslatorClickView = voiceTranslatorClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params against parent but never attaches the view itself. The
    // explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.item_tools_translator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsTranslatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the lookup that failed, and later lookups never run. For
    // example, if every ai_ view exists but barrier does not, the block exits with id equal to
    // R.id.barrier, and the exception below names it.
    missingId: {
      id = R.id.ai_bg;
      // findChildViewById searches beneath rootView. The generic result is cast to the declared
      // type, so a mismatched widget class throws ClassCastException rather than breaking out.
      View aiBg = ViewBindings.findChildViewById(rootView, id);
      if (aiBg == null) {
        break missingId;
      }

      id = R.id.ai_bottom_space;
      Space aiBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomSpace == null) {
        break missingId;
      }

      id = R.id.ai_sub_des;
      AppCompatTextView aiSubDes = ViewBindings.findChildViewById(rootView, id);
      if (aiSubDes == null) {
        break missingId;
      }

      id = R.id.ai_title;
      AppCompatTextView aiTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiTitle == null) {
        break missingId;
      }

      id = R.id.ai_top_img;
      AppCompatImageView aiTopImg = ViewBindings.findChildViewById(rootView, id);
      if (aiTopImg == null) {
        break missingId;
      }

      id = R.id.ai_translator_click_view;
      View aiTranslatorClickView = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslatorClickView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      View voiceBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBg == null) {
        break missingId;
      }

      id = R.id.voice_bottom_space;
      Space voiceBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (voiceBottomSpace == null) {
        break missingId;
      }

      id = R.id.voice_sub_des;
      AppCompatTextView voiceSubDes = ViewBindings.findChildViewById(rootView, id);
      if (voiceSubDes == null) {
        break missingId;
      }

      id = R.id.voice_title;
      AppCompatTextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      id = R.id.voice_top_img;
      AppCompatImageView voiceTopImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceTopImg == null) {
        break missingId;
      }

      id = R.id.voice_translator_click_view;
      ConstraintLayout voiceTranslatorClickView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranslatorClickView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast of the root to ConstraintLayout
      // throws if the layout's root element is another type.
      return new ItemToolsTranslatorBinding((ConstraintLayout) rootView, aiBg, aiBottomSpace,
          aiSubDes, aiTitle, aiTopImg, aiTranslatorClickView, barrier, middleGuide, voiceBg,
          voiceBottomSpace, voiceSubDes, voiceTitle, voiceTopImg, voiceTranslatorClickView);
    }
    // The numeric id is turned into its resource name, so the message shows which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
