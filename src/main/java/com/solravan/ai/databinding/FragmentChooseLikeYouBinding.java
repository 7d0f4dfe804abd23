/*
 * Maps the fragment_choose_like_you layout onto fifteen typed fields beside its ConstraintLayout
 * root. These are plain background views, images, text views, two LinearLayout groups prefixed
 * error and right, a Guideline and a Space. inflate builds the tree and hands the root to bind,
 * which resolves each child in alphabetical id order and builds the binding only once all are
 * present. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the views of the tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class FragmentChooseLikeYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget type under bg_view binds without a cast failure. The
   * same holds for errorBgView and rightBgView.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView bottomRightImg;

  @NonNull
  public final View errorBgView;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final LinearLayout errorLl;

  @NonNull
  public final AppCompatTextView errorTv;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still found like any other child, so
   * a layout without middle_line fails to bind.
   */
  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final AppCompatTextView rightTv;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space. The view under space_view
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topLefImg;

  @NonNull
  public final AppCompatTextView yourDes;

  private FragmentChooseLikeYouBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView bottomRightImg, @NonNull View errorBgView,
      @NonNull AppCompatImageView errorIcon, @NonNull LinearLayout errorLl,
      @NonNull AppCompatTextView errorTv, @NonNull Guideline middleLine, @NonNull View rightBgView,
      @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout rightLl,
      @NonNull AppCompatTextView rightTv, @NonNull Space spaceView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topLefImg,
      @NonNull AppCompatTextView yourDes) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomRightImg = bottomRightImg;
    this.errorBgView = errorBgView;
    this.errorIcon = errorIcon;
    this.errorLl = errorLl;
    this.errorTv = errorTv;
    this.middleLine = middleLine;
    this.rightBgView = rightBgView;
    this.rightIcon = rightIcon;
    this.rightLl = rightLl;
    this.rightTv = rightTv;
    this.spaceView = spaceView;
    this.title = title;
    this.topLefImg = topLefImg;
    this.yourDes = yourDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLikeYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation, and attaching happens
   * separately through addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentChooseLikeYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_like_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLikeYouBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Fifteen lookups run in order, and any null one jumps past the return. Later ids are not
    // searched, so only the first absent view is reported.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_right_img;
      AppCompatImageView bottomRightImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImg == null) {
        break missingId;
      }

      id = R.id.error_bg_view;
      View errorBgView = ViewBindings.findChildViewById(rootView, id);
      if (errorBgView == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_ll;
      LinearLayout errorLl = ViewBindings.findChildViewById(rootView, id);
      if (errorLl == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.middle_line;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.right_bg_view;
      View rightBgView = ViewBindings.findChildViewById(rootView, id);
      if (rightBgView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_lef_img;
      AppCompatImageView topLefImg = ViewBindings.findChildViewById(rootView, id);
      if (topLefImg == null) {
        break missingId;
      }

      id = R.id.your_des;
      AppCompatTextView yourDes = ViewBindings.findChildViewById(rootView, id);
      if (yourDes == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children were found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than a missing-view message.
      return new FragmentChooseLikeYouBinding((ConstraintLayout) rootView, bgView, bottomRightImg,
          errorBgView, errorIcon, errorLl, errorTv, middleLine, rightBgView, rightIcon, rightLl,
          rightTv, spaceView, title, topLefImg, yourDes);
    }
    // With error_tv absent, for example, id equals R.id.error_tv and the message reads Missing
    // required view with ID: com.solravan.ai:id/error_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
