/*
 * Holds typed references to the four views of the item_explore layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and hand the new root to bind. bind looks up each view ID in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView foregroundImg;

  @NonNull
  public final AppCompatTextView introduction;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final AppCompatTextView title;

  private ItemExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView foregroundImg, @NonNull AppCompatTextView introduction,
      @NonNull LinearLayout llDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.foregroundImg = foregroundImg;
    this.introduction = introduction;
    this.llDes = llDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent, leaving the attach to the next step.
    View root = inflater.inflate(R.layout.item_explore, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foreground_img;
      AppCompatImageView foregroundImg = ViewBindings.findChildViewById(rootView, id);
      if (foregroundImg == null) {
        break missingId;
      }

      id = R.id.introduction;
      AppCompatTextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-ID message.
      return new ItemExploreBinding((ConstraintLayout) rootView, foregroundImg, introduction, llDes,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
