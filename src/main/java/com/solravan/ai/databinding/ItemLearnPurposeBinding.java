/*
 * Binds item_learn_purpose. The root is a plain ConstraintLayout, and a nested
 * ClickAnimationConstraintLayout, contentCl, holds an image and text. A hint area, hintCl with
 * hintTv, and a topImg image are also bound. inflate loads the layout and defers to bind. bind
 * fetches six children in order and throws on the first one absent, so a returned holder is always
 * complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ClickAnimationConstraintLayout;

public final class ItemLearnPurposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentCl is a child found by id content_cl, not the root. getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final ClickAnimationConstraintLayout contentCl;

  /**
   * hintCl is bound separately from hintTv. Each is found by its own id from the root, whichever
   * of the two contains the other.
   */
  @NonNull
  public final ConstraintLayout hintCl;

  @NonNull
  public final AppCompatTextView hintTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final AppCompatTextView tv;

  private ItemLearnPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickAnimationConstraintLayout contentCl, @NonNull ConstraintLayout hintCl,
      @NonNull AppCompatTextView hintTv, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView topImg, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.hintCl = hintCl;
    this.hintTv = hintTv;
    this.img = img;
    this.topImg = topImg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the inflated root. Attaching on
    // request requires a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnPurposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_cl;
      // findChildViewById searches each child's whole subtree, so views nested inside content_cl
      // or hint_cl are still found from the root. The lookup order content_cl, hint_cl, hint_tv,
      // img, top_img, tv decides which id a failure reports.
      ClickAnimationConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.hint_cl;
      ConstraintLayout hintCl = ViewBindings.findChildViewById(rootView, id);
      if (hintCl == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      AppCompatTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.img;
      // If a view has id img but is not an AppCompatImageView, a ClassCastException is thrown here
      // rather than the missing-id error.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout or a subclass. Otherwise it
      // throws ClassCastException.
      return new ItemLearnPurposeBinding((ConstraintLayout) rootView, contentCl, hintCl, hintTv, img,
          topImg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
