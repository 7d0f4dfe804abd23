/*
 * Binds the activity_home layout: inflate builds the tree, and bind finds seven views below the
 * root before storing them with the root in the private constructor. clContainer is not looked up;
 * it is the root itself, so it is the same object getRoot returns. A missing view makes bind throw
 * a NullPointerException carrying the resource name of the first id not found.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CustomizedDrawableSizeRadioButton;
import com.solravan.ai.widget.DailyLessonMaskView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root that getRoot returns; clContainer holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DailyLessonMaskView dailyLessonMaskView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbAccount;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbExplore;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbHome;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbReview;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DailyLessonMaskView dailyLessonMaskView,
      @NonNull FrameLayout flMainContainer, @NonNull RadioGroup radioGroup,
      @NonNull CustomizedDrawableSizeRadioButton rbAccount,
      @NonNull CustomizedDrawableSizeRadioButton rbExplore,
      @NonNull CustomizedDrawableSizeRadioButton rbHome,
      @NonNull CustomizedDrawableSizeRadioButton rbReview) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.dailyLessonMaskView = dailyLessonMaskView;
    this.flMainContainer = flMainContainer;
    this.radioGroup = radioGroup;
    this.rbAccount = rbAccount;
    this.rbExplore = rbExplore;
    this.rbHome = rbHome;
    this.rbReview = rbReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects, while
    // a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // The cast below runs before any lookup, so a root of the wrong type throws ClassCastException
    // before id is ever set. Every break comes after an assignment to id.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.daily_lesson_mask_view;
      DailyLessonMaskView dailyLessonMaskView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLessonMaskView == null) {
        break missingId;
      }

      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The radio buttons are found anywhere below the root, not through radioGroup, so each one
      // is checked on its own and the first missing one is reported.
      id = R.id.rb_account;
      CustomizedDrawableSizeRadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rb_explore;
      CustomizedDrawableSizeRadioButton rbExplore = ViewBindings.findChildViewById(rootView, id);
      if (rbExplore == null) {
        break missingId;
      }

      id = R.id.rb_home;
      CustomizedDrawableSizeRadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_review;
      CustomizedDrawableSizeRadioButton rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      // The root is passed twice, once for the private root field and once as clContainer.
      return new ActivityHomeBinding((ConstraintLayout) rootView, clContainer, dailyLessonMaskView,
          flMainContainer, radioGroup, rbAccount, rbExplore, rbHome, rbReview);
    }
    // Only a break reaches this; the message names the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
