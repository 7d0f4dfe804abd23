/*
 * Binds the views of the fragment_intro_finish4 layout to typed public final fields, so callers
 * can use them without their own findViewById calls. Either inflate overload builds the layout and
 * passes its root to bind. bind can also wrap a root that was inflated elsewhere. bind resolves
 * each required id in a fixed order and creates the instance through the private constructor. A
 * missing id stops binding with an exception, so every built instance holds only non-null views.
 * The root must be a ConstraintLayout, and container is that same root object.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;
import com.solravan.ai.widget.WebpImageView;

public final class FragmentIntroFinish4Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the same root object here and into
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final LoadingView actionLoading;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final WebpImageView animationImg;

  @NonNull
  public final Space bottomSpace;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView resultTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View stepBg;

  @NonNull
  public final LinearLayout stepLl1;

  @NonNull
  public final LinearLayout stepLl2;

  @NonNull
  public final LinearLayout stepLl3;

  @NonNull
  public final LinearLayout stepLl4;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that instances come only from bind, after every lookup there has found its view;
   * the arguments are stored as given.
   */
  private FragmentIntroFinish4Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull LoadingView actionLoading,
      @NonNull AppCompatTextView actionTv, @NonNull WebpImageView animationImg,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView content, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView resultTitle, @NonNull NestedScrollView scrollView,
      @NonNull View stepBg, @NonNull LinearLayout stepLl1, @NonNull LinearLayout stepLl2,
      @NonNull LinearLayout stepLl3, @NonNull LinearLayout stepLl4,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionLoading = actionLoading;
    this.actionTv = actionTv;
    this.animationImg = animationImg;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.content = content;
    this.contentCl = contentCl;
    this.resultTitle = resultTitle;
    this.scrollView = scrollView;
    this.stepBg = stepBg;
    this.stepLl1 = stepLl1;
    this.stepLl2 = stepLl2;
    this.stepLl3 = stepLl3;
    this.stepLl4 = stepLl4;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroFinish4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFinish4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With a parent and true, LayoutInflater returns the parent rather
    // than the layout's root. Passing the parent still lets the root's layout params be generated
    // for it.
    View root = inflater.inflate(R.layout.fragment_intro_finish4, parent, false);
    // The root is added by hand instead, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFinish4Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each id is assigned before its lookup, in the order below, so a break leaves id at the first
    // missing view and later ids are never checked. For example, if step_ll_3 is absent, id still
    // holds R.id.step_ll_3 at the break. The message then ends with that id's resource name.
    missingId: {
      id = R.id.action_layout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_loading;
      LoadingView actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.animation_img;
      WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; that happens
      // before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.result_title;
      AppCompatTextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_bg;
      View stepBg = ViewBindings.findChildViewById(rootView, id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.step_ll_1;
      LinearLayout stepLl1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLl1 == null) {
        break missingId;
      }

      id = R.id.step_ll_2;
      LinearLayout stepLl2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLl2 == null) {
        break missingId;
      }

      id = R.id.step_ll_3;
      LinearLayout stepLl3 = ViewBindings.findChildViewById(rootView, id);
      if (stepLl3 == null) {
        break missingId;
      }

      id = R.id.step_ll_4;
      LinearLayout stepLl4 = ViewBindings.findChildViewById(rootView, id);
      if (stepLl4 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new FragmentIntroFinish4Binding((ConstraintLayout) rootView, actionLayout, actionLoading,
          actionTv, animationImg, bottomSpace, container, content, contentCl, resultTitle,
          scrollView, stepBg, stepLl1, stepLl2, stepLl3, stepLl4, title);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form, for example ending in id/step_ll_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
