/*
 * Binds the item_preparation layout and holds its six required children: two image views, a
 * LoadingView, two MaskTextViews and a plain View. Both inflate overloads funnel into bind, which
 * finds the children by ID in a fixed sequence. bind then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first absent ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.MaskTextView;

public final class ItemPreparationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding keeps no listeners or other state beyond these final
   * references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaskTextView tvOrigin;

  @NonNull
  public final MaskTextView tvTranslate;

  private ItemPreparationBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgSelect,
      @NonNull LoadingView loadingView, @NonNull MaskTextView tvOrigin,
      @NonNull MaskTextView tvTranslate) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.img = img;
    this.imgSelect = imgSelect;
    this.loadingView = loadingView;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the root element's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preparation, parent, false);
    // Requires a non-null parent when attachToParent is true; the view is added after inflation so
    // bind receives the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreparationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_select;
      // img and imgSelect are both AppCompatImageView, so swapping the two IDs in the layout would
      // not fail here.
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      // Both text fields here are MaskTextView, unlike ItemPracticeRecordDetailBinding, where
      // tv_translate is an AppCompatTextView.
      MaskTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      MaskTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ItemPreparationBinding((ConstraintLayout) rootView, bottomLine, img, imgSelect,
          loadingView, tvOrigin, tvTranslate);
    }
    // Example: a missing loading_view gives a message ending in package:id/loading_view, after img
    // and img_select have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
