/*
 * Wraps the item_styled_talk_pick layout, whose root is itself a single AppCompatTextView, so bind
 * does no child lookups and getRoot is the only accessor.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;

public final class ItemStyledTalkPickBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemStyledTalkPickBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyledTalkPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyledTalkPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the text view itself rather than parent.
    View root = inflater.inflate(R.layout.item_styled_talk_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyledTalkPickBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and yield a binding with a null root. The
    // check fails early instead, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not an AppCompatTextView.
    return new ItemStyledTalkPickBinding((AppCompatTextView) rootView);
  }
}
