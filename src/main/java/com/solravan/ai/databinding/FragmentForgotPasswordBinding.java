/*
 * Binds the fragment_forgot_password layout's root and 26 child views to typed final fields. These
 * include an email field with its icons, six code inputs code0 to code5, two password fields in
 * their rows, several buttons and texts, and a loading view. Either inflate overload produces the
 * tree and calls bind, which looks the children up by id in declaration order and passes them to
 * the private constructor in that same order. A missing id ends the lookups and throws a
 * NullPointerException that names it, so no partly filled binding is ever returned.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;

/**
 * The class holds no state beyond these references. All fields are final, and every one is public
 * except the root, which is read through getRoot.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * code0 to code5 are six separate edit texts found by six ids, and bind fails if any one of them
   * is absent from the layout.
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

  /**
   * The declared type must match the view the layout puts at this id. The generic lookup's result
   * is cast on assignment in bind, so a different widget class there throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton emailActionTv;

  @NonNull
  public final AppCompatImageView emailErrorImg;

  @NonNull
  public final AppCompatImageView emailImg;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordConfirm;

  @NonNull
  public final AppCompatTextView forTitle;

  @NonNull
  public final AppCompatTextView forgotPasswordSuccContent;

  @NonNull
  public final AppCompatTextView invalidCodeTv;

  /**
   * This is a ConstraintLayout, while the two other ll fields are LinearLayouts; bind casts each
   * one to the type given here.
   */
  @NonNull
  public final ConstraintLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordConfirm;

  /**
   * bind requires this view like every other id, so it has to exist in the layout even while it is
   * not shown.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatButton passwordActionTv;

  @NonNull
  public final AppCompatTextView sendAgainTv;

  @NonNull
  public final AppCompatButton signInActionTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView validationConfirm;

  /**
   * The constructor is private, so bind is the only way to create a binding. The argument order
   * matches the field list, and bind passes the views in that order.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatEditText code0,
      @NonNull AppCompatEditText code1, @NonNull AppCompatEditText code2,
      @NonNull AppCompatEditText code3, @NonNull AppCompatEditText code4,
      @NonNull AppCompatEditText code5, @NonNull AppCompatTextView codeHintTv,
      @NonNull AppCompatButton emailActionTv, @NonNull AppCompatImageView emailErrorImg,
      @NonNull AppCompatImageView emailImg, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordConfirm,
      @NonNull AppCompatTextView forTitle, @NonNull AppCompatTextView forgotPasswordSuccContent,
      @NonNull AppCompatTextView invalidCodeTv, @NonNull ConstraintLayout llEmail,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordConfirm,
      @NonNull LoadingView loadingView, @NonNull AppCompatButton passwordActionTv,
      @NonNull AppCompatTextView sendAgainTv, @NonNull AppCompatButton signInActionTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView validationConfirm) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.code0 = code0;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.codeHintTv = codeHintTv;
    this.emailActionTv = emailActionTv;
    this.emailErrorImg = emailErrorImg;
    this.emailImg = emailImg;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.forTitle = forTitle;
    this.forgotPasswordSuccContent = forgotPasswordSuccContent;
    this.invalidCodeTv = invalidCodeTv;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPasswordConfirm = llPasswordConfirm;
    this.loadingView = loadingView;
    this.passwordActionTv = passwordActionTv;
    this.sendAgainTv = sendAgainTv;
    this.signInActionTv = signInActionTv;
    this.title = title;
    this.validationConfirm = validationConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. When
    // attachToParent is true, the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every id check, so inflate fails with the same exception when the layout lacks a
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each break leaves id on the failing view. For example, if
    // back_img and code0 are found but code1 is missing, id is R.id.code1 and none of the 23 later
    // ids are looked up.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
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

      id = R.id.email_action_tv;
      AppCompatButton emailActionTv = ViewBindings.findChildViewById(rootView, id);
      if (emailActionTv == null) {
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

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      AppCompatEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.for_title;
      AppCompatTextView forTitle = ViewBindings.findChildViewById(rootView, id);
      if (forTitle == null) {
        break missingId;
      }

      id = R.id.forgot_password_succ_content;
      AppCompatTextView forgotPasswordSuccContent = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccContent == null) {
        break missingId;
      }

      id = R.id.invalid_code_tv;
      AppCompatTextView invalidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTv == null) {
        break missingId;
      }

      id = R.id.ll_email;
      ConstraintLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_confirm;
      LinearLayout llPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.password_action_tv;
      AppCompatButton passwordActionTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordActionTv == null) {
        break missingId;
      }

      id = R.id.send_again_tv;
      AppCompatTextView sendAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainTv == null) {
        break missingId;
      }

      id = R.id.sign_in_action_tv;
      AppCompatButton signInActionTv = ViewBindings.findChildViewById(rootView, id);
      if (signInActionTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validation_confirm;
      AppCompatTextView validationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (validationConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root class throws
      // ClassCastException only after all 26 lookups have succeeded.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, backImg, code0, code1,
          code2, code3, code4, code5, codeHintTv, emailActionTv, emailErrorImg, emailImg, etEmail,
          etPassword, etPasswordConfirm, forTitle, forgotPasswordSuccContent, invalidCodeTv,
          llEmail, llPassword, llPasswordConfirm, loadingView, passwordActionTv, sendAgainTv,
          signInActionTv, title, validationConfirm);
    }
    // This is reached only via break, never when all views exist. getResourceName returns the name
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. A
    // layout mismatch fails at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
