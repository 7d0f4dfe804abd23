/*
 * Binds the pop_window_word_translate layout, giving typed fields for its root ConstraintLayout
 * and seventeen named descendants, among them nested ConstraintLayouts, text views, an image view,
 * plain Views, Spaces and several project widgets. Both inflate overloads produce the view tree
 * and pass it to bind, which can also be used on a tree inflated elsewhere. bind resolves the
 * seventeen ids one after another in the order of the fields, stopping at the first absent one and
 * throwing a NullPointerException with its resource name. Only when every lookup succeeds does it
 * call the private constructor, so a returned binding has no null fields.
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
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.MaxHeightScrollView;
import com.solravan.ai.widget.PlayView;

public final class PopWindowWordTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace1;

  /**
   * ViewBindings.findChildViewById searches each child subtree of the root, so this nested
   * ConstraintLayout and any view inside it are found by id without walking the hierarchy by hand.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView desTv;

  /**
   * Typed as the project's LoadingDotView; if the layout puts a different class under the
   * ivLoadingGif id, the typed assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final LoadingDotView ivLoadingGif;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LoadingView likeLoadingView;

  @NonNull
  public final View lineView;

  @NonNull
  public final Space moreSpace;

  @NonNull
  public final AppCompatTextView moreTv;

  @NonNull
  public final AppCompatTextView originTv;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final View topImg;

  @NonNull
  public final ConstraintLayout translateCl;

  @NonNull
  public final AppCompatTextView translateTv;

  /**
   * Takes the root followed by the seventeen children in the same order bind resolves them; adding
   * a view to the layout means adding a field, a parameter here, an assignment and a lookup in
   * bind in matching positions.
   */
  private PopWindowWordTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomImg,
      @NonNull Space bottomSpace, @NonNull Space bottomSpace1,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView desTv,
      @NonNull LoadingDotView ivLoadingGif, @NonNull AppCompatImageView likeImg,
      @NonNull LoadingView likeLoadingView, @NonNull View lineView, @NonNull Space moreSpace,
      @NonNull AppCompatTextView moreTv, @NonNull AppCompatTextView originTv,
      @NonNull PlayView playView, @NonNull MaxHeightScrollView scrollView, @NonNull View topImg,
      @NonNull ConstraintLayout translateCl, @NonNull AppCompatTextView translateTv) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.contentCl = contentCl;
    this.desTv = desTv;
    this.ivLoadingGif = ivLoadingGif;
    this.likeImg = likeImg;
    this.likeLoadingView = likeLoadingView;
    this.lineView = lineView;
    this.moreSpace = moreSpace;
    this.moreTv = moreTv;
    this.originTv = originTv;
    this.playView = playView;
    this.scrollView = scrollView;
    this.topImg = topImg;
    this.translateCl = translateCl;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowWordTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-specific layout parameters during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowWordTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; attachment is done
    // separately, so the returned binding wraps the inflated root.
    View root = inflater.inflate(R.layout.pop_window_word_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowWordTranslateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This is the first check: if bottom_img is missing, no other id is looked up, and the error
      // names bottom_img even when later children are also missing.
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

      id = R.id.bottom_space_1;
      Space bottomSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace1 == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.ivLoadingGif;
      LoadingDotView ivLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingGif == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_loading_view;
      LoadingView likeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (likeLoadingView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.more_space;
      Space moreSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreSpace == null) {
        break missingId;
      }

      id = R.id.more_tv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      AppCompatTextView originTv = ViewBindings.findChildViewById(rootView, id);
      if (originTv == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_img;
      View topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.translate_cl;
      ConstraintLayout translateCl = ViewBindings.findChildViewById(rootView, id);
      if (translateCl == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      AppCompatTextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seventeen lookups; a layout whose top
      // element is not a ConstraintLayout passes the child checks and then throws
      // ClassCastException here.
      return new PopWindowWordTranslateBinding((ConstraintLayout) rootView, bottomImg, bottomSpace,
          bottomSpace1, contentCl, desTv, ivLoadingGif, likeImg, likeLoadingView, lineView,
          moreSpace, moreTv, originTv, playView, scrollView, topImg, translateCl, translateTv);
    }
    // id still holds the value assigned just before the failed check, so the message names exactly
    // the lookup that broke out, for example translate_tv when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
