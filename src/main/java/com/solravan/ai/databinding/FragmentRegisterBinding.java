/*
 * Binds the views of the fragment_register layout to typed fields so callers can use them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * twenty-five child views in a fixed order. It builds the object only when every one of them is
 * present, and otherwise throws a NullPointerException naming the first missing id. getRoot
 * returns the root ConstraintLayout for the caller to attach or return.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * Holds references only and keeps no other state. Every public field is final and set once by the
 * private constructor, so each one keeps pointing at the same view for the life of the binding.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind fills it by casting the passed view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clSendVerifyCodeContainer;

  /**
   * code0 to code5 are six separate edit texts, each found under its own id. Nothing here groups
   * them, so a caller that needs them together reads each field in turn.
   */
  @NonNull
  public final AppCompatEditText code0;

  @NonNull
  public final AppCompatEditText code1;

  @NonNull
  public final AppCompatEditText code2;

  @NonNull
  public final AppCompatEditText code3;

  @NonNull
  public final AppCompatEditText code4;

  @NonNull
  public final AppCompatEditText code5;

  @NonNull
  public final AppCompatTextView codeHintTv;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatImageView emailErrorImg;

  @NonNull
  public final AppCompatImageView emailImg;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView invalidCodeTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout llEmail;

  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final AppCompatImageView passwordHideImg;

  @NonNull
  public final AppCompatImageView passwordImg;

  @NonNull
  public final AppCompatTextView sendAgainTv;

  @NonNull
  public final AppCompatTextView tvSubWelcome;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. The constructor itself stores the references without any checks.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSignup,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clSendVerifyCodeContainer,
      @NonNull AppCompatEditText code0, @NonNull AppCompatEditText code1, @NonNull AppCompatEditText code2,
      @NonNull AppCompatEditText code3, @NonNull AppCompatEditText code4, @NonNull AppCompatEditText code5,
      @NonNull AppCompatTextView codeHintTv, @NonNull AppCompatTextView confirm,
      @NonNull NestedScrollView container, @NonNull AppCompatImageView emailErrorImg,
      @NonNull AppCompatImageView emailImg, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatTextView invalidCodeTv,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llEmail,
      @NonNull ConstraintLayout llPassword, @NonNull AppCompatImageView passwordHideImg,
      @NonNull AppCompatImageView passwordImg, @NonNull AppCompatTextView sendAgainTv,
      @NonNull AppCompatTextView tvSubWelcome, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.clContainer = clContainer;
    this.clSendVerifyCodeContainer = clSendVerifyCodeContainer;
    this.code0 = code0;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.codeHintTv = codeHintTv;
    this.confirm = confirm;
    this.container = container;
    this.emailErrorImg = emailErrorImg;
    this.emailImg = emailImg;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.invalidCodeTv = invalidCodeTv;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.passwordHideImg = passwordHideImg;
    this.passwordImg = passwordImg;
    this.sendAgainTv = sendAgainTv;
    this.tvSubWelcome = tvSubWelcome;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy and not the parent it may have
   * been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root. attachToRoot is
    // false so the call returns the layout root itself rather than the parent, and any attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, whether or not the root was attached, so both inflate
    // paths get the same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds every required id. The view itself must be a
   * ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the shared error path after it. Reaching the
    // return inside means that all lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the earliest is
      // reported. For example, if both code3 and etEmail are absent, the message names code3.
      id = R.id.btnSignup;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. An id that belongs to a view of another class fails with ClassCastException,
      // not with the missing-view error.
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_send_verify_code_container;
      ConstraintLayout clSendVerifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSendVerifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.code0;
      AppCompatEditText code0 = ViewBindings.findChildViewById(rootView, id);
      if (code0 == null) {
        break missingId;
      }

      id = R.id.code1;
      AppCompatEditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      AppCompatEditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      AppCompatEditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      AppCompatEditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      AppCompatEditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code_hint_tv;
      AppCompatTextView codeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (codeHintTv == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_error_img;
      AppCompatImageView emailErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorImg == null) {
        break missingId;
      }

      id = R.id.email_img;
      AppCompatImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.invalid_code_tv;
      AppCompatTextView invalidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmail;
      ConstraintLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPassword;
      ConstraintLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.password_hide_img;
      AppCompatImageView passwordHideImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordHideImg == null) {
        break missingId;
      }

      id = R.id.password_img;
      AppCompatImageView passwordImg = ViewBindings.findChildViewById(rootView, id);
      if (passwordImg == null) {
        break missingId;
      }

      id = R.id.send_again_tv;
      AppCompatTextView sendAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainTv == null) {
        break missingId;
      }

      id = R.id.tvSubWelcome;
      AppCompatTextView tvSubWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSubWelcome == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned a view, which is what lets the
      // constructor fields be @NonNull.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnSignup, clContainer,
          clSendVerifyCodeContainer, code0, code1, code2, code3, code4, code5, codeHintTv, confirm,
          container, emailErrorImg, emailImg, etEmail, etPassword, invalidCodeTv, ivBack, llEmail,
          llPassword, passwordHideImg, passwordImg, sendAgainTv, tvSubWelcome, tvWelcome);
    }
    // getResourceName returns "package:type/entry". For example, "com.solravan.ai:id/btnSignup" when
    // btnSignup is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required id break when bind is called, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
