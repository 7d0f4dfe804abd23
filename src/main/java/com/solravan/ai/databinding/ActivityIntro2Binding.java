/*
 * Binds the activity_intro2 layout: inflate creates the tree, bind finds five views below the
 * root, and the private constructor keeps them in final fields. The container field is the root
 * itself rather than a looked-up child, so it and getRoot return the same view. bind throws a
 * NullPointerException naming the first id that has no matching view.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.IntroProgressBar2;

public final class ActivityIntro2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Filled by casting the root in bind; this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IntroProgressBar2 progressBar;

  @NonNull
  public final Space rightGuide;

  @NonNull
  public final AppCompatTextView title;

  private ActivityIntro2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ConstraintLayout container,
      @NonNull FrameLayout fragmentContainer, @NonNull IntroProgressBar2 progressBar,
      @NonNull Space rightGuide, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.rightGuide = rightGuide;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_intro2, parent, false);
    // A null parent with attachToParent true throws, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntro2Binding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // Runs after the back_img lookup. A missing back_img is reported first; otherwise a wrong
      // root type throws ClassCastException here, before fragment_container is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IntroProgressBar2 progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A Space is required like any other view, so its absence also breaks out with id set to
      // right_guide.
      id = R.id.right_guide;
      Space rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityIntro2Binding((ConstraintLayout) rootView, backImg, container,
          fragmentContainer, progressBar, rightGuide, title);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
