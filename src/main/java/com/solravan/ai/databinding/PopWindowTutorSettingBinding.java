/*
 * Gives typed access to the pop_window_tutor_setting layout: its root ConstraintLayout plus a
 * subtitle text view, a plain View and a Space. inflate builds the tree from the layout resource
 * and hands it to bind, which is also the entry point for a tree inflated elsewhere. bind resolves
 * the three children in order and builds the binding only when all are found, so every public
 * field is set once and is never null.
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

public final class PopWindowTutorSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final View topImg;

  @NonNull
  public final Space topSpace;

  private PopWindowTutorSettingBinding(@NonNull ConstraintLayout rootView,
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
  public static PopWindowTutorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTutorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_tutor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTutorSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      // As a plain View, this lookup fails only when top_img is absent, never because of the
      // view's class.
      View topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new PopWindowTutorSettingBinding((ConstraintLayout) rootView, subtitleTv, topImg,
          topSpace);
    }
    // Reached only through a break, so id holds the child that was missing; with subtitle_tv and
    // top_space both absent, the message names subtitle_tv because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
