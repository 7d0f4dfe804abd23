/*
 * Binds the content and title text views and a plain divider View of the item_native_language
 * layout, whose root must be a ClickAnimationConstraintLayout. inflate builds the tree and calls
 * bind. bind finds the three children in order and either wraps them or throws, naming the first
 * missing ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ClickAnimationConstraintLayout;

public final class ItemNativeLanguageBinding implements ViewBinding {
  /**
   * Typed as ClickAnimationConstraintLayout, and getRoot returns that same type, so callers get it
   * without a cast.
   */
  @NonNull
  private final ClickAnimationConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Held as View, so the divider ID may sit on any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  private ItemNativeLanguageBinding(@NonNull ClickAnimationConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull View divider, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ClickAnimationConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_language, parent, false);
    // With attachToParent true, parent must be non-null; the root is added after inflation rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ClickAnimationConstraintLayout, so a layout whose root is a plain
      // ConstraintLayout or any other class throws ClassCastException here.
      return new ItemNativeLanguageBinding((ClickAnimationConstraintLayout) rootView, content,
          divider, title);
    }
    // On this path id is the first of content, divider and title whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
