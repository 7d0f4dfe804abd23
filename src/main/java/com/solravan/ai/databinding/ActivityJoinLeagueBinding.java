/*
 * Binds the activity_join_league layout, a ConstraintLayout root holding two image views and three
 * text views. inflate creates the tree, and bind resolves all five children by id in declaration
 * order. It returns a binding only if each child is found, and otherwise throws for the first one
 * that is not.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityJoinLeagueBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so bind is the only way in; it stores references only and does not inspect the views.
   */
  private ActivityJoinLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTv, @NonNull AppCompatImageView closeImg,
      @NonNull AppCompatTextView desTv, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.closeImg = closeImg;
    this.desTv = desTv;
    this.img = img;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_join_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinLeagueBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run action_tv, close_img, des_tv, img, title_tv. If close_img and title_tv are both
    // missing, only close_img is reported.
    missingId: {
      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all five lookups succeed; a root of any other type
      // throws ClassCastException here.
      return new ActivityJoinLeagueBinding((ConstraintLayout) rootView, actionTv, closeImg, desTv,
          img, titleTv);
    }
    // For example, "Missing required view with ID: com.solravan.ai:id/img" when img is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
