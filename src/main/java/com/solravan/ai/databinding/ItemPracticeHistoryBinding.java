/*
 * Binds the item_practice_history layout and keeps its five required children as public final
 * fields: image, text, plain View and Space types. Both inflate overloads end in bind. bind checks
 * the children in a fixed order and throws a NullPointerException naming the first missing ID, so
 * a returned binding never has a null field.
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

public final class ItemPracticeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView dateTv;

  private ItemPracticeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull View bgView, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView dateTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_history, parent, false);
    if (attachToParent) {
      // Calling addView after inflating, rather than letting the inflater attach, means the root
      // passed to bind is the item itself and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several are missing: arrow_img
      // is checked first, date_tv last.
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      // The declared Space type must match the view in the layout, or the assignment fails with a
      // ClassCastException.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      return new ItemPracticeHistoryBinding((ConstraintLayout) rootView, arrowImg, bgView,
          bottomSpace, contentTv, dateTv);
    }
    // Example: with bg_view absent, the text reads Missing required view with ID: followed by
    // package:id/bg_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
