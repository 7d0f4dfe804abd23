/*
 * Binds the views of a merge-rooted word-finish screen: a continue action and a return text, two
 * WebpImageView images, three WordFinishItemView rows, a content container and a scroll view.
 * inflate merges the layout into the given parent and binds that parent, so the parent becomes
 * getRoot. bind resolves all nine IDs in a fixed order and fails on the first one absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.WebpImageView;
import com.solravan.ai.widget.WordFinishItemView;

/**
 * A view binding for use in <merge> elements during regular layout inflation.
 *
 * Use the {@link #inflate} method and included <merge> root will automatically
 * be handled.
 */
public final class LayoutPreparationWordFinishBinding implements ViewBinding {
  /**
   * Typed as plain View because a merge layout has no root element; it is whatever view bind
   * received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final WebpImageView animationImg;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final WordFinishItemView correctRateItem;

  @NonNull
  public final WordFinishItemView expItem;

  @NonNull
  public final AppCompatTextView returnPp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WordFinishItemView timeItem;

  @NonNull
  public final WebpImageView topImg;

  private LayoutPreparationWordFinishBinding(@NonNull View rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull WebpImageView animationImg,
      @NonNull LinearLayout contentLl, @NonNull WordFinishItemView correctRateItem,
      @NonNull WordFinishItemView expItem, @NonNull AppCompatTextView returnPp,
      @NonNull NestedScrollView scrollView, @NonNull WordFinishItemView timeItem,
      @NonNull WebpImageView topImg) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.animationImg = animationImg;
    this.contentLl = contentLl;
    this.correctRateItem = correctRateItem;
    this.expItem = expItem;
    this.returnPp = returnPp;
    this.scrollView = scrollView;
    this.timeItem = timeItem;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreparationWordFinishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at runtime, so a null parent is turned into an explicit
    // NullPointerException before inflation, as merge content needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_preparation_word_finish, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPreparationWordFinishBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the error names when several are missing: with both
    // exp_item and time_item absent, the break happens at exp_item, so only exp_item appears in
    // the message.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      // content_ll and scroll_view are app-wide R.id constants also used by the word binding; each
      // lookup searches under this rootView only, so the two layouts do not clash.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.correct_rate_item;
      // findChildViewById returns the type the variable asks for, so if the view with this ID is
      // not a WordFinishItemView the assignment fails with a ClassCastException rather than the
      // missing-ID error.
      WordFinishItemView correctRateItem = ViewBindings.findChildViewById(rootView, id);
      if (correctRateItem == null) {
        break missingId;
      }

      id = R.id.exp_item;
      WordFinishItemView expItem = ViewBindings.findChildViewById(rootView, id);
      if (expItem == null) {
        break missingId;
      }

      id = R.id.return_pp;
      AppCompatTextView returnPp = ViewBindings.findChildViewById(rootView, id);
      if (returnPp == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.time_item;
      WordFinishItemView timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      id = R.id.top_img;
      WebpImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new LayoutPreparationWordFinishBinding(rootView, actionContinue, animationImg,
          contentLl, correctRateItem, expItem, returnPp, scrollView, timeItem, topImg);
    }
    // getResourceName turns the int ID into its full resource name for the message; it reads the
    // ID left by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
