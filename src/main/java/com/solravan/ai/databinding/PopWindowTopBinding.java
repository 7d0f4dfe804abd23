/*
 * Holds typed references to the pop_window_top layout: the root ConstraintLayout, two Space
 * children, a plain View and a subtitle text view. Both inflate overloads delegate to bind, which
 * resolves each child in a fixed order and constructs the binding only when all four are present.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first id not
 * found, so later code can read every field without null checks.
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

public final class PopWindowTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottom2Space;

  /**
   * Declared as plain View, so the lookup for bottom_img cannot fail on type whatever View
   * subclass the layout uses there.
   */
  @NonNull
  public final View bottomImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView subtitleTv;

  private PopWindowTopBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottom2Space,
      @NonNull View bottomImg, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView subtitleTv) {
    this.rootView = rootView;
    this.bottom2Space = bottom2Space;
    this.bottomImg = bottomImg;
    this.bottomSpace = bottomSpace;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens in the next step, so the
    // method returns the binding of the new root even when that root joins parent.
    View root = inflater.inflate(R.layout.pop_window_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom2_space;
      Space bottom2Space = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Space == null) {
        break missingId;
      }

      id = R.id.bottom_img;
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // The root cast expects the top element of pop_window_top to be a ConstraintLayout; any
      // other root type throws ClassCastException here, after all child lookups have succeeded.
      return new PopWindowTopBinding((ConstraintLayout) rootView, bottom2Space, bottomImg,
          bottomSpace, subtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
