/*
 * Binds the dialog_view_page_guide layout to its root ConstraintLayout and fourteen children.
 * These include several text views, image views, a Guideline, a Barrier and the app's
 * CirclePagerIndicator widget. inflate creates the tree without letting the inflater attach it,
 * adds it to the parent only on request, and passes the root to bind. bind checks each child by id
 * in a fixed order and throws on the first absent one, and only then calls the private
 * constructor, which stores the final references.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.solravan.ai.widget.CirclePagerIndicator;

public final class DialogViewPageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allBt;

  @NonNull
  public final AppCompatTextView des2Tv;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  /**
   * This lookup succeeds only if the layout declares CirclePagerIndicator or a subclass under the
   * indicator id.
   */
  @NonNull
  public final CirclePagerIndicator indicator;

  @NonNull
  public final AppCompatTextView lessonTypeTv;

  @NonNull
  public final AppCompatTextView nextBt;

  @NonNull
  public final AppCompatTextView skipBt;

  @NonNull
  public final AppCompatTextView title2Tv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * A Barrier is a ConstraintLayout helper that is never drawn, but it is still a required child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topView;

  /**
   * Every argument has already been null-checked by bind, and the constructor only assigns them.
   * Neighbouring AppCompatTextView parameters make argument order matter even though a swap would
   * compile.
   */
  private DialogViewPageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allBt, @NonNull AppCompatTextView des2Tv,
      @NonNull AppCompatTextView desTv, @NonNull Guideline guideline,
      @NonNull AppCompatImageView image, @NonNull CirclePagerIndicator indicator,
      @NonNull AppCompatTextView lessonTypeTv, @NonNull AppCompatTextView nextBt,
      @NonNull AppCompatTextView skipBt, @NonNull AppCompatTextView title2Tv,
      @NonNull AppCompatTextView titleTv, @NonNull Barrier topBarrier,
      @NonNull AppCompatImageView topImg, @NonNull View topView) {
    this.rootView = rootView;
    this.allBt = allBt;
    this.des2Tv = des2Tv;
    this.desTv = desTv;
    this.guideline = guideline;
    this.image = image;
    this.indicator = indicator;
    this.lessonTypeTv = lessonTypeTv;
    this.nextBt = nextBt;
    this.skipBt = skipBt;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.topBarrier = topBarrier;
    this.topImg = topImg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand produces a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. Attachment is
    // left to the explicit addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_view_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPageGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it for the error.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the missing child.
    missingId: {
      id = R.id.all_bt;
      AppCompatTextView allBt = ViewBindings.findChildViewById(rootView, id);
      if (allBt == null) {
        break missingId;
      }

      id = R.id.des2_tv;
      AppCompatTextView des2Tv = ViewBindings.findChildViewById(rootView, id);
      if (des2Tv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lesson_type_tv;
      AppCompatTextView lessonTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonTypeTv == null) {
        break missingId;
      }

      id = R.id.next_bt;
      AppCompatTextView nextBt = ViewBindings.findChildViewById(rootView, id);
      if (nextBt == null) {
        break missingId;
      }

      id = R.id.skip_bt;
      AppCompatTextView skipBt = ViewBindings.findChildViewById(rootView, id);
      if (skipBt == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      AppCompatTextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all children were found.
      return new DialogViewPageGuideBinding((ConstraintLayout) rootView, allBt, des2Tv, desTv,
          guideline, image, indicator, lessonTypeTv, nextBt, skipBt, title2Tv, titleTv, topBarrier,
          topImg, topView);
    }
    // For example, if every lookup up to top_img succeeds but top_view is missing, id is
    // R.id.top_view and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
