/*
 * Binds the informal-refinement item to its views: translated and original content texts, four
 * icons (copy, expansion, like, translate), a line view, a PlayView and a practice container.
 * inflate needs a parent, attaches the layout's views to it at once, and then calls bind on that
 * parent, which also becomes the binding's root. bind can also be called with a view the caller
 * already holds, as long as all nine ids are found among its children.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemRefineInformalBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, with no cast, so any View type
   * is accepted as the root.
   */
  private final View rootView;

  public final AppCompatTextView contentTranslateTv;

  public final AppCompatTextView contentTv;

  public final AppCompatImageView correctCopyImg;

  public final AppCompatImageView correctExpansionImg;

  public final AppCompatImageView correctLikeImg;

  public final AppCompatImageView correctTranslateImg;

  /**
   * Kept as plain View because bind asks for no subtype when it looks up line_view.
   */
  public final View lineView;

  public final PlayView playView;

  /**
   * The view with id practice_tv must be a LinearLayout, or the typed assignment in bind throws
   * ClassCastException.
   */
  public final LinearLayout practiceTv;

  private ItemRefineInformalBinding(View rootView, AppCompatTextView contentTranslateTv,
      AppCompatTextView contentTv, AppCompatImageView correctCopyImg,
      AppCompatImageView correctExpansionImg, AppCompatImageView correctLikeImg,
      AppCompatImageView correctTranslateImg, View lineView, PlayView playView,
      LinearLayout practiceTv) {
    this.rootView = rootView;
    this.contentTranslateTv = contentTranslateTv;
    this.contentTv = contentTv;
    this.correctCopyImg = correctCopyImg;
    this.correctExpansionImg = correctExpansionImg;
    this.correctLikeImg = correctLikeImg;
    this.correctTranslateImg = correctTranslateImg;
    this.lineView = lineView;
    this.playView = playView;
    this.practiceTv = practiceTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory here; this class has no overload that inflates into a fresh, detached
   * root.
   */
  public static ItemRefineInformalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's content to parent. That is
    // why bind receives parent rather than a returned view.
    inflater.inflate(R.layout.item_refine_informal, parent);
    return bind(parent);
  }

  public static ItemRefineInformalBinding bind(View rootView) {
    int id;
    // The nine lookups run in field order. The first one that returns null breaks out with id
    // still set to it, the code below reports that name, and views after it are never searched.
    missingId: {
      id = R.id.content_translate_tv;
      AppCompatTextView contentTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTranslateTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.correct_copy_img;
      AppCompatImageView correctCopyImg = ViewBindings.findChildViewById(rootView, id);
      if (correctCopyImg == null) {
        break missingId;
      }

      id = R.id.correct_expansion_img;
      AppCompatImageView correctExpansionImg = ViewBindings.findChildViewById(rootView, id);
      if (correctExpansionImg == null) {
        break missingId;
      }

      id = R.id.correct_like_img;
      AppCompatImageView correctLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (correctLikeImg == null) {
        break missingId;
      }

      id = R.id.correct_translate_img;
      AppCompatImageView correctTranslateImg = ViewBindings.findChildViewById(rootView, id);
      if (correctTranslateImg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      LinearLayout practiceTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so every public field is non-null.
      return new ItemRefineInformalBinding(rootView, contentTranslateTv, contentTv,
          correctCopyImg, correctExpansionImg, correctLikeImg, correctTranslateImg, lineView,
          playView, practiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
