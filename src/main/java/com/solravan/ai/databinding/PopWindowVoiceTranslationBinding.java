/*
 * Binds the pop_window_voice_translation layout, exposing its root ConstraintLayout, a CardView, a
 * LinearLayout and two Space children. The inflate overloads create the tree and finish in bind,
 * so both routes apply the same checks. bind fetches the four children in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException with the name of the first
 * missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowVoiceTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout clearLl;

  /**
   * This Space is the framework android.widget.Space class; if the layout declares a different
   * class for space_bottom, the typed assignment in bind fails with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceRight;

  private PopWindowVoiceTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout clearLl, @NonNull Space spaceBottom,
      @NonNull Space spaceRight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clearLl = clearLl;
    this.spaceBottom = spaceBottom;
    this.spaceRight = spaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowVoiceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_voice_translation, parent, false);
    if (attachToParent) {
      // The inflated root is added as the last child of parent and keeps the layout parameters the
      // inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowVoiceTranslationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clear_ll;
      LinearLayout clearLl = ViewBindings.findChildViewById(rootView, id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // Control reaches this return only after all four checks pass; each break skips past it to
      // the exception below.
      return new PopWindowVoiceTranslationBinding((ConstraintLayout) rootView, cardView, clearLl,
          spaceBottom, spaceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
