/*
 * Binds six views of R.layout.layout_choose_word_result to public fields: two text views, two
 * images, a plain View and a Space. inflate places the layout's views directly into the given
 * parent and binds that parent as the root. bind checks the IDs in declaration order and stops at
 * the first one it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutChooseWordResultBinding implements ViewBinding {
  /**
   * Set from the view handed to bind; through inflate it is the caller's parent, so getRoot does
   * not return a separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView reportImg;

  @NonNull
  public final AppCompatTextView tvResult;

  private LayoutChooseWordResultBinding(@NonNull View rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatImageView reportImg, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.imgTop = imgTop;
    this.reportImg = reportImg;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, with message parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_choose_word_result, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChooseWordResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of every lookup, so breaking out leaves it on the failing ID, e.g.
    // R.id.bottom_space when actionContinue and bgView were found but the Space was not.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // Typed as View, so any view class carrying bg_view satisfies this lookup.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.report_img;
      AppCompatImageView reportImg = ViewBindings.findChildViewById(rootView, id);
      if (reportImg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new LayoutChooseWordResultBinding(rootView, actionContinue, bgView, bottomSpace,
          imgTop, reportImg, tvResult);
    }
    // Turns the numeric ID into its package:type/name form, e.g. com.solravan.ai:id/img_top, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with only the first missing ID, even if later views are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
