/*
 * Wraps one inflated item_advance_tutor_layout tree and keeps direct references to seven of its
 * child views, so callers skip repeated lookups. Either inflate overload builds the tree and hands
 * it to bind. bind resolves every child by ID and builds the instance only when all are found;
 * otherwise it throws, naming the first absent ID. The single constructor is private, so every
 * instance comes out of bind with all fields non-null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemAdvanceTutorLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final AppCompatTextView nationalityTv;

  /**
   * bind assigns whatever view carries R.id.play_view here, so the layout must declare exactly
   * PlayView or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatTextView roleNameTv;

  @NonNull
  public final AppCompatTextView sourceTv;

  private ItemAdvanceTutorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottomSpace, @NonNull AppCompatImageView headerImg,
      @NonNull AppCompatTextView nationalityTv, @NonNull PlayView playView,
      @NonNull AppCompatTextView roleNameTv, @NonNull AppCompatTextView sourceTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.headerImg = headerImg;
    this.nationalityTv = nationalityTv;
    this.playView = playView;
    this.roleNameTv = roleNameTv;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceTutorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceTutorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the parent only supplies layout parameters;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_advance_tutor_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceTutorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.nationality_tv;
      AppCompatTextView nationalityTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTv == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.role_name_tv;
      AppCompatTextView roleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      AppCompatTextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAdvanceTutorLayoutBinding((ConstraintLayout) rootView, bgView, bottomSpace,
          headerImg, nationalityTv, playView, roleNameTv, sourceTv);
    }
    // id still holds the ID that failed because it is declared outside the labeled block; with
    // bg_view present and bottom_space absent, the message names bottom_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
