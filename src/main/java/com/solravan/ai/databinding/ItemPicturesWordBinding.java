/*
 * Holds direct references to the seven required child views of one inflated item_pictures_word
 * layout. Either inflate overload turns the layout into a view tree and passes its root to bind.
 * bind looks each child up by ID, stops at the first one that is absent, and calls the private
 * constructor only when all are found. Every field is final, so a binding stays tied to the one
 * tree it was built from.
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
import com.solravan.ai.widget.LoadingView;

public final class ItemPicturesWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView collectImg;

  @NonNull
  public final LoadingView collectLoadingView;

  @NonNull
  public final AppCompatImageView translateImg;

  @NonNull
  public final LoadingView translateLoadingView;

  @NonNull
  public final AppCompatTextView tvOrigin;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private ItemPicturesWordBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView collectImg, @NonNull LoadingView collectLoadingView,
      @NonNull AppCompatImageView translateImg, @NonNull LoadingView translateLoadingView,
      @NonNull AppCompatTextView tvOrigin, @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.collectImg = collectImg;
    this.collectLoadingView = collectLoadingView;
    this.translateImg = translateImg;
    this.translateLoadingView = translateLoadingView;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturesWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturesWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so a non-null parent
    // still supplies layout params and the addView below attaches exactly once. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pictures_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturesWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        // A miss jumps past the return to the error path, so only the first absent view in this
        // lookup order is reported.
        break missingId;
      }

      id = R.id.collect_img;
      AppCompatImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_loading_view;
      LoadingView collectLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (collectLoadingView == null) {
        break missingId;
      }

      id = R.id.translate_img;
      AppCompatImageView translateImg = ViewBindings.findChildViewById(rootView, id);
      if (translateImg == null) {
        break missingId;
      }

      id = R.id.translate_loading_view;
      LoadingView translateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (translateLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      AppCompatTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemPicturesWordBinding((ConstraintLayout) rootView, bottomLine, collectImg,
          collectLoadingView, translateImg, translateLoadingView, tvOrigin, tvTranslate);
    }
    // Example: if collect_img is absent, id holds R.id.collect_img and the message ends with a
    // name of the form package:id/collect_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
