/*
 * Gives typed access to five required children of a ConstraintLayout-rooted item layout: a
 * background view, two spacers, a text view and an image. Both inflate overloads delegate to bind,
 * which can also be called on an existing view. bind checks each ID in turn and throws naming the
 * first one that is absent; the returned object hands back the root through getRoot.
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

public final class ItemOutlineContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Space comes from androidx.legacy.widget. Because bind assigns each lookup to this type, a
   * spacer of another class in the layout would fail there with ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space cardSpace;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView img;

  private ItemOutlineContentBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull Space cardSpace, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.cardSpace = cardSpace;
    this.contentTv = contentTv;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutlineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutlineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps inflate from attaching. A given parent only shapes layout params,
    // and addView does the attaching when it is requested.
    View root = inflater.inflate(R.layout.item_outline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutlineContentBinding bind(@NonNull View rootView) {
    int id;
    // If bg_view is missing, id still holds bg_view at the break, so the exception names it and
    // the later four lookups never run.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_space;
      Space cardSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardSpace == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemOutlineContentBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          cardSpace, contentTv, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
