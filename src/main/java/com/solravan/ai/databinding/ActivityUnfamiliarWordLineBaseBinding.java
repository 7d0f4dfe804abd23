/*
 * Gives typed access to the views of the activity_unfamiliar_word_line_base layout. These include
 * a SmartRefreshLayout with a separate header and footer view, a PreparationListView, a
 * WordLineSelectView, a LinearLayout, and several text and image views. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up thirteen views by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only after every
 * lookup succeeds does the private constructor fill the final fields, and getRoot returns the root
 * ConstraintLayout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.home.view.ChatMessageRefreshHeader;
import com.solravan.ai.feature.role.CircleRefreshFooter;
import com.solravan.ai.widget.PreparationListView;
import com.solravan.ai.widget.WordLineSelectView;

public final class ActivityUnfamiliarWordLineBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout rather than finding it by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space from androidx.legacy.widget, required by bind like the other views even though it
   * draws nothing.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView chooseTv;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView errorTv;

  /**
   * footerView and refreshHeader are found by id as views separate from swiperRefreshLayout, so
   * all three ids must exist under the root.
   */
  @NonNull
  public final CircleRefreshFooter footerView;

  @NonNull
  public final ChatMessageRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final WordLineSelectView wordChooseView;

  @NonNull
  public final LinearLayout wordsEmptyView;

  @NonNull
  public final PreparationListView wordsListView;

  /**
   * Private and called only from bind, so every argument has already been checked as non-null.
   */
  private ActivityUnfamiliarWordLineBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView cancelTv,
      @NonNull AppCompatTextView chooseTv, @NonNull AppCompatImageView closeImg,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView errorTv,
      @NonNull CircleRefreshFooter footerView, @NonNull ChatMessageRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout swiperRefreshLayout, @NonNull AppCompatTextView titleTv,
      @NonNull WordLineSelectView wordChooseView, @NonNull LinearLayout wordsEmptyView,
      @NonNull PreparationListView wordsListView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cancelTv = cancelTv;
    this.chooseTv = chooseTv;
    this.closeImg = closeImg;
    this.contentCl = contentCl;
    this.errorTv = errorTv;
    this.footerView = footerView;
    this.refreshHeader = refreshHeader;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.titleTv = titleTv;
    this.wordChooseView = wordChooseView;
    this.wordsEmptyView = wordsEmptyView;
    this.wordsListView = wordsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnfamiliarWordLineBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnfamiliarWordLineBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; a non-null parent only provides the root's layout params,
    // and attaching is the separate step below.
    View root = inflater.inflate(R.layout.activity_unfamiliar_word_line_base, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnfamiliarWordLineBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Setting id before each lookup makes a break report the exact view that was missing. Example:
    // if bottom_space is found but cancel_tv is not, the break leaves id as R.id.cancel_tv and the
    // remaining eleven views are not searched.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_tv;
      AppCompatTextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // The generic lookup casts to CircleRefreshFooter on assignment, so a view of another type
      // under footer_view fails with ClassCastException, not the missing-view error.
      CircleRefreshFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ChatMessageRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.word_choose_view;
      WordLineSelectView wordChooseView = ViewBindings.findChildViewById(rootView, id);
      if (wordChooseView == null) {
        break missingId;
      }

      id = R.id.words_empty_view;
      LinearLayout wordsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (wordsEmptyView == null) {
        break missingId;
      }

      id = R.id.words_list_view;
      PreparationListView wordsListView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListView == null) {
        break missingId;
      }

      // The root cast happens only here, after all thirteen lookups, so a root of another type
      // surfaces as ClassCastException.
      return new ActivityUnfamiliarWordLineBaseBinding((ConstraintLayout) rootView, bottomSpace,
          cancelTv, chooseTv, closeImg, contentCl, errorTv, footerView, refreshHeader,
          swiperRefreshLayout, titleTv, wordChooseView, wordsEmptyView, wordsListView);
    }
    // getResourceName turns the saved integer id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
