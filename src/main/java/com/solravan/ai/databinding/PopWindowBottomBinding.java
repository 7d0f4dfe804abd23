/*
 * Binds the pop_window_bottom layout to its ConstraintLayout root and three required children: a
 * text view, a plain View and a spacer. inflate passes the new tree to bind, which builds the
 * binding only after finding every child, and otherwise throws with the missing ID.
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

public final class PopWindowBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final View topImg;

  /**
   * This Space is the androidx.legacy.widget class, so the view with ID top_space must be an
   * instance of that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Space topSpace;

  private PopWindowBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView subtitleTv, @NonNull View topImg, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.topImg = topImg;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_window_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      View topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopWindowBottomBinding((ConstraintLayout) rootView, subtitleTv, topImg, topSpace);
    }
    // With top_img absent, subtitle_tv passes first and the message ends with
    // com.solravan.ai:id/top_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
