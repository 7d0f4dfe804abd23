/*
 * Binds the review-know item layout to final fields: a ConstraintLayout root holding a plain View,
 * two AppCompatTextViews and a MaskTextView. Both inflate overloads end in bind, which looks up
 * the four children in a fixed order. If one is absent, bind throws a NullPointerException that
 * names the first missing child. All fields are set once in the private constructor, so inflate
 * and bind are the only ways to get an instance.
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

public final class ItemReviewKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView tvKown;

  /**
   * The field is typed as MaskTextView, so the view found under tv_origin must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaskTextView tvOrigin;

  @NonNull
  public final AppCompatTextView tvTranslate;

  private ItemReviewKnowBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView tvKown, @NonNull MaskTextView tvOrigin,
      @NonNull AppCompatTextView tvTranslate) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvKown = tvKown;
    this.tvOrigin = tvOrigin;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. Whether the root is added to it is decided by
    // attachToParent on the next step.
    View root = inflater.inflate(R.layout.item_review_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewKnowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The order of lookups fixes which ID is reported: bottom_line is checked first and
    // tv_translate last.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_kown;
      AppCompatTextView tvKown = ViewBindings.findChildViewById(rootView, id);
      if (tvKown == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      MaskTextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views. The cast requires a
      // ConstraintLayout root.
      return new ItemReviewKnowBinding((ConstraintLayout) rootView, bottomLine, tvKown, tvOrigin,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_origin is absent, id holds R.id.tv_origin and the message ends with
    // that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
