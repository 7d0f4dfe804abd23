/*
 * Binds the item_practice_record_detail layout to three required children: a plain View, a
 * MaskTextView and an AppCompatTextView. The inflate overloads produce the tree, and bind resolves
 * the children by ID before the private constructor stores them. If a child is missing, bind
 * throws with the resource name of the first missing ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.MaskTextView;

public final class ItemPracticeRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final MaskTextView tvOrigin;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private ItemPracticeRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull MaskTextView tvOrigin,
      @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what reaches bind even when it is added to a parent, so callers always
    // receive the item view.
    View root = inflater.inflate(R.layout.item_practice_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      // The field type is MaskTextView, so the layout must declare that widget under tv_origin; a
      // different text view there would fail the implicit cast.
      MaskTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ItemPracticeRecordDetailBinding((ConstraintLayout) rootView, bottomLine, tvOrigin,
          tvTranslate);
    }
    // getResourceName turns the numeric id kept from the failed step into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
