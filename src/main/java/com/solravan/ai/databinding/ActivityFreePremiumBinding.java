/*
 * Holds typed, final references to the views of the activity_free_premium layout so callers can
 * reach them without looking them up again. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be used on a tree that already exists; it looks up nineteen child
 * views by id and passes them, with the root, to the private constructor. A lookup that returns
 * null stops the binding with a NullPointerException naming that id, so a returned object never
 * holds a null field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.MagicTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * points into the single view tree that bind was given.
 */
public final class ActivityFreePremiumBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is kept private while the child views are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Found by its own container id during bind, so this is a child view and a different object from
   * the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final ConstraintLayout emailInputCl;

  @NonNull
  public final AppCompatTextView getPremiumAction;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final MagicTextView newUserOnlyTv;

  @NonNull
  public final AppCompatTextView noPaymentTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView stepImg1;

  @NonNull
  public final AppCompatImageView stepImg2;

  @NonNull
  public final AppCompatImageView stepImg3;

  @NonNull
  public final AppCompatTextView stepSub1;

  @NonNull
  public final AppCompatTextView stepSub2;

  @NonNull
  public final AppCompatTextView stepSub3;

  @NonNull
  public final AppCompatTextView stepTitle1;

  @NonNull
  public final AppCompatTextView stepTitle2;

  @NonNull
  public final AppCompatTextView stepTitle3;

  @NonNull
  public final AppCompatTextView subDes;

  /**
   * Only stores its arguments. Every null check has already happened in bind, which passes the
   * views in the same order as the fields.
   */
  private ActivityFreePremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText emailEdit, @NonNull ConstraintLayout emailInputCl,
      @NonNull AppCompatTextView getPremiumAction, @NonNull View leftLineView,
      @NonNull MagicTextView newUserOnlyTv, @NonNull AppCompatTextView noPaymentTv,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView stepImg1,
      @NonNull AppCompatImageView stepImg2, @NonNull AppCompatImageView stepImg3,
      @NonNull AppCompatTextView stepSub1, @NonNull AppCompatTextView stepSub2,
      @NonNull AppCompatTextView stepSub3, @NonNull AppCompatTextView stepTitle1,
      @NonNull AppCompatTextView stepTitle2, @NonNull AppCompatTextView stepTitle3,
      @NonNull AppCompatTextView subDes) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.container = container;
    this.emailEdit = emailEdit;
    this.emailInputCl = emailInputCl;
    this.getPremiumAction = getPremiumAction;
    this.leftLineView = leftLineView;
    this.newUserOnlyTv = newUserOnlyTv;
    this.noPaymentTv = noPaymentTv;
    this.scrollView = scrollView;
    this.stepImg1 = stepImg1;
    this.stepImg2 = stepImg2;
    this.stepImg3 = stepImg3;
    this.stepSub1 = stepSub1;
    this.stepSub2 = stepSub2;
    this.stepSub3 = stepSub3;
    this.stepTitle1 = stepTitle1;
    this.stepTitle2 = stepTitle2;
    this.stepTitle3 = stepTitle3;
    this.subDes = subDes;
  }

  /**
   * Satisfies ViewBinding by returning the view given to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params built from
   * a parent.
   */
  @NonNull
  public static ActivityFreePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root even though attachToRoot is
    // false. Attaching by hand below keeps the returned view the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_free_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a ConstraintLayout; otherwise the cast in the return statement throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityFreePremiumBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id always holds the id of the latest lookup, so after a break it names exactly the missing
    // view. For example, if back_img is found but container is not, id equals R.id.container when
    // the throw runs.
    missingId: {
      id = R.id.back_img;
      // Lookups run in this fixed order and stop at the first null, so only the first absent id is
      // reported, even when several are missing.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_edit;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_input_cl;
      ConstraintLayout emailInputCl = ViewBindings.findChildViewById(rootView, id);
      if (emailInputCl == null) {
        break missingId;
      }

      id = R.id.get_premium_action;
      AppCompatTextView getPremiumAction = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumAction == null) {
        break missingId;
      }

      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.new_user_only_tv;
      MagicTextView newUserOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (newUserOnlyTv == null) {
        break missingId;
      }

      id = R.id.no_payment_tv;
      AppCompatTextView noPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step_img_1;
      AppCompatImageView stepImg1 = ViewBindings.findChildViewById(rootView, id);
      if (stepImg1 == null) {
        break missingId;
      }

      id = R.id.step_img_2;
      AppCompatImageView stepImg2 = ViewBindings.findChildViewById(rootView, id);
      if (stepImg2 == null) {
        break missingId;
      }

      id = R.id.step_img_3;
      AppCompatImageView stepImg3 = ViewBindings.findChildViewById(rootView, id);
      if (stepImg3 == null) {
        break missingId;
      }

      id = R.id.step_sub_1;
      AppCompatTextView stepSub1 = ViewBindings.findChildViewById(rootView, id);
      if (stepSub1 == null) {
        break missingId;
      }

      id = R.id.step_sub_2;
      AppCompatTextView stepSub2 = ViewBindings.findChildViewById(rootView, id);
      if (stepSub2 == null) {
        break missingId;
      }

      id = R.id.step_sub_3;
      AppCompatTextView stepSub3 = ViewBindings.findChildViewById(rootView, id);
      if (stepSub3 == null) {
        break missingId;
      }

      id = R.id.step_title_1;
      AppCompatTextView stepTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle1 == null) {
        break missingId;
      }

      id = R.id.step_title_2;
      AppCompatTextView stepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle2 == null) {
        break missingId;
      }

      id = R.id.step_title_3;
      AppCompatTextView stepTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle3 == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups. A wrong root type therefore
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityFreePremiumBinding((ConstraintLayout) rootView, backImg, container,
          emailEdit, emailInputCl, getPremiumAction, leftLineView, newUserOnlyTv, noPaymentTv,
          scrollView, stepImg1, stepImg2, stepImg3, stepSub1, stepSub2, stepSub3, stepTitle1,
          stepTitle2, stepTitle3, subDes);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
