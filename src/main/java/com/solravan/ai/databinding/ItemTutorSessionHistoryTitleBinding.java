/*
 * Binds the item_tutor_session_history_title layout, holding its ConstraintLayout root, a title
 * text view and a plain View called topLineView. inflate inflates the layout unattached, adds the
 * root to the parent only when asked, then calls bind. bind resolves title and then top_line_view,
 * throwing a NullPointerException that names the first missing id.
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

public final class ItemTutorSessionHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so whatever view class sits under top_line_view is accepted without a
   * cast failure.
   */
  @NonNull
  public final View topLineView;

  private ItemTutorSessionHistoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull View topLineView) {
    this.rootView = rootView;
    this.title = title;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorSessionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorSessionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added before bind runs, so it stays in parent even
    // if bind throws.
    View root = inflater.inflate(R.layout.item_tutor_session_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorSessionHistoryTitleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The block exits by break only on a null lookup. Falling through to the return means both
    // views were found.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      return new ItemTutorSessionHistoryTitleBinding((ConstraintLayout) rootView, title,
          topLineView);
    }
    // Converts the numeric id into its package:type/entry resource name, for example one ending in
    // id/title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
