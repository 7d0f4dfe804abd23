/*
 * Binds the item_history_lesson_new layout, a ConstraintLayout root holding a RecyclerView and one
 * text view. The inflate overloads create the tree, attach it only when asked, and pass it to
 * bind, which requires both children before it builds the binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding class for the layout file {@code R.layout.item_history_lesson_new}.
 */
public final class ItemHistoryLessonNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDateDes;

  private ItemHistoryLessonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDateDes) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDateDes = tvDateDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLessonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLessonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way a non-null parent supplies only layout
    // parameters, and attachment stays under the flag below.
    View root = inflater.inflate(R.layout.item_history_lesson_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLessonNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked before tv_date_des, so when both are missing the message names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date_des;
      AppCompatTextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      // The cast runs after both lookups. A root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ItemHistoryLessonNewBinding((ConstraintLayout) rootView, recyclerView, tvDateDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
