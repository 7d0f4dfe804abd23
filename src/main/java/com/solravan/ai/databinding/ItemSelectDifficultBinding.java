/*
 * Binds the four child views of item_select_difficult after inflating that layout straight into a
 * caller-supplied parent. Unlike the other item bindings here, inflate adds the layout's views
 * under parent and then calls bind on parent itself, so getRoot returns that parent rather than a
 * view of its own.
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

public final class ItemSelectDifficultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView icRight;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView title;

  private ItemSelectDifficultBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView icRight, @NonNull View lineView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.icRight = icRight;
    this.lineView = lineView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null but still checked, because the inflated views go into it and
    // bind then uses it as the root; the exception message is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.item_select_difficult, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSelectDifficultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ic_right;
      AppCompatImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing these four ids can
      // serve as the root.
      return new ItemSelectDifficultBinding(rootView, bottomSpace, icRight, lineView, title);
    }
    // id is the failed lookup's id; e.g. a missing line_view puts package:id/line_view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
