/*
 * Binds the item_styled_talk_recent_header layout's two child views, a background view and a title
 * text view, to final fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each view by ID and throws a NullPointerException naming the first missing one. The
 * root must be a ConstraintLayout, because bind casts it.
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

public final class ItemStyledTalkRecentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatTextView title;

  private ItemStyledTalkRecentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyledTalkRecentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and attaching happens only through addView. A
   * null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemStyledTalkRecentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_styled_talk_recent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyledTalkRecentHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run bg_view first, then title. If bg_view is missing, title is never checked, and
    // the message names bg_view only.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout.
      return new ItemStyledTalkRecentHeaderBinding((ConstraintLayout) rootView, bgView, title);
    }
    // Resolves the ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
