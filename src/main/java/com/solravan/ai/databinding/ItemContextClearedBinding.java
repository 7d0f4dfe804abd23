/*
 * Binds the item_context_cleared layout: a ConstraintLayout root with a text view, content, and
 * two plain views, lineLeft and lineRight. inflate creates the tree from the layout and hands it
 * to bind, which returns a binding only when all three children exist under the root.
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

public final class ItemContextClearedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Plain View, so any view class with id line_left satisfies bind; the same holds for lineRight.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  private ItemContextClearedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull View lineLeft, @NonNull View lineRight) {
    this.rootView = rootView;
    this.content = content;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContextClearedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContextClearedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_context_cleared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContextClearedBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // The search stops at the first absent view. With content present and line_left missing,
    // line_right is never looked up, and id stays R.id.line_left for the message.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      return new ItemContextClearedBinding((ConstraintLayout) rootView, content, lineLeft,
          lineRight);
    }
    // Missing children are reported as NullPointerException carrying the full resource name, not
    // as a null return, so callers cannot receive a binding with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
