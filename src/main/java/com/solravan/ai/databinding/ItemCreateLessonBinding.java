/*
 * Binds the item_create_lesson layout, a ConstraintLayout root holding a Space, a nested
 * ConstraintLayout cardCl, a CenterDrawableTextView from the app's widget package, and two text
 * views, des and title. Either inflate overload creates the tree and passes it to bind. bind
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CenterDrawableTextView;

public final class ItemCreateLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * bind finds this view among the root's children, so it is a separate ConstraintLayout from the
   * one returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cardCl;

  /**
   * Typed as the app's CenterDrawableTextView, so the view under the id create must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CenterDrawableTextView create;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView title;

  private ItemCreateLessonBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout cardCl, @NonNull CenterDrawableTextView create,
      @NonNull AppCompatTextView des, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cardCl = cardCl;
    this.create = create;
    this.des = des;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the add below
    // happens once, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateLessonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Lookups follow field order. If bottom_space and card_cl exist but create is absent, id holds
    // R.id.create at the break, and des and title are not searched.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_cl;
      ConstraintLayout cardCl = ViewBindings.findChildViewById(rootView, id);
      if (cardCl == null) {
        break missingId;
      }

      id = R.id.create;
      CenterDrawableTextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCreateLessonBinding((ConstraintLayout) rootView, bottomSpace, cardCl, create,
          des, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
