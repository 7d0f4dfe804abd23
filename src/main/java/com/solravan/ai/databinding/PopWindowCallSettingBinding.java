/*
 * Binds the pop_window_call_setting layout, rooted in a ConstraintLayout, to thirteen typed
 * children: two switches, each with an icon and a label, plus background, line, spacer and barrier
 * views. inflate passes the new tree to bind. bind looks up the children in alphabetical ID order
 * and builds the binding only when all thirteen are found; otherwise it throws, naming the first
 * missing ID. The subtitle_tv ID also appears in the pop_window_bottom binding, but each binding
 * searches only its own inflated tree.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowCallSettingBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose return type is narrowed to ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * The Space fields here are androidx.legacy.widget.Space, so the views with these IDs must be
   * that class, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final Space bottom2Space;

  @NonNull
  public final View bottomImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View lineView;

  /**
   * A ConstraintLayout Barrier is itself a View, so it is looked up and required like any other
   * child.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final AppCompatImageView subtitleIc;

  @NonNull
  public final AppCompatTextView subtitleTv;

  /**
   * Typed as android.widget.Switch, so the views with IDs switch_subtitle and switch_translate
   * must be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchSubtitle;

  @NonNull
  public final Switch switchTranslate;

  @NonNull
  public final AppCompatImageView translateIc;

  @NonNull
  public final AppCompatTextView translateTv;

  /**
   * Private; only bind constructs instances, and only after all thirteen lookups returned non-null
   * views.
   */
  private PopWindowCallSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottom2Space, @NonNull View bottomImg, @NonNull Space bottomSpace,
      @NonNull View lineView, @NonNull Barrier rightBarrier, @NonNull Space rightSpace,
      @NonNull AppCompatImageView subtitleIc, @NonNull AppCompatTextView subtitleTv,
      @NonNull Switch switchSubtitle, @NonNull Switch switchTranslate,
      @NonNull AppCompatImageView translateIc, @NonNull AppCompatTextView translateTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottom2Space = bottom2Space;
    this.bottomImg = bottomImg;
    this.bottomSpace = bottomSpace;
    this.lineView = lineView;
    this.rightBarrier = rightBarrier;
    this.rightSpace = rightSpace;
    this.subtitleIc = subtitleIc;
    this.subtitleTv = subtitleTv;
    this.switchSubtitle = switchSubtitle;
    this.switchTranslate = switchTranslate;
    this.translateIc = translateIc;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static PopWindowCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it can supply layout parameters without attaching; attaching
    // happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.pop_window_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCallSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor call, and id keeps the ID whose lookup
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.bg_view;
      // The type of each lookup is fixed by its assignment, so a view with a matching ID but the
      // wrong class throws ClassCastException here instead of reaching the missing-view path.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom2_space;
      Space bottom2Space = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Space == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_barrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.subtitle_ic;
      AppCompatImageView subtitleIc = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIc == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.switch_subtitle;
      Switch switchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (switchSubtitle == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      Switch switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.translate_ic;
      AppCompatImageView translateIc = ViewBindings.findChildViewById(rootView, id);
      if (translateIc == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      AppCompatTextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException even
      // after every child was found.
      return new PopWindowCallSettingBinding((ConstraintLayout) rootView, bgView, bottom2Space,
          bottomImg, bottomSpace, lineView, rightBarrier, rightSpace, subtitleIc, subtitleTv,
          switchSubtitle, switchTranslate, translateIc, translateTv);
    }
    // If switch_translate were the first absent child, the ten lookups before it would pass and
    // the message would end with com.solravan.ai:id/switch_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
