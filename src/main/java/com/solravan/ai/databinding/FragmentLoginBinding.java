/*
 * Maps the fragment_login layout onto 21 typed view fields plus its ConstraintLayout root,
 * covering the email and password inputs, their icons, several text views, a LoadingView, a
 * NestedScrollView, a FrameLayout and nested ConstraintLayouts. Both inflate overloads inflate
 * without attaching, optionally add the root to parent, and then delegate to bind. bind walks the
 * 21 ids in declaration order and stops at the first one that is not found. Callers get either a
 * fully populated binding or a NullPointerException naming that id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.solravan.ai.widget.LoadingView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView actionLoading;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * container (a NestedScrollView) and clContainer (a ConstraintLayout) come from separate ids.
   * Neither is the binding's root.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView emailErrorImg;

  @NonNull
  public final AppCompatImageView emailImg;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView googleSignInBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout llEmail;

  @NonNull
  public final ConstraintLayout llPassword;

  @NonNull
  public final FrameLayout loginLayout;

  /**
   * The field name or is used as it stands and matches the id R.id.or.
   */
  @NonNull
  public final AppCompatTextView or;

  @NonNull
  public final AppCompatImageView passwordHideImg;

  @NonNull
  public final AppCompatImageView passwordImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvNoAccount;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Private, so the only route to an instance is bind, which has already checked every view for
   * null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView actionLoading, @NonNull AppCompatTextView btnLogin,
      @NonNull ConstraintLayout clContainer, @NonNull NestedScrollView container,
      @NonNull AppCompatTextView desTv, @NonNull AppCompatImageView emailErrorImg,
      @NonNull AppCompatImageView emailImg, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatTextView googleSignInBtn,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llEmail,
      @NonNull ConstraintLayout llPassword, @NonNull FrameLayout loginLayout,
      @NonNull AppCompatTextView or, @NonNull AppCompatImageView passwordHideImg,
      @NonNull AppCompatImageView passwordImg, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvNoAccount,
      @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.actionLoading = actionLoading;
    this.btnLogin = btnLogin;
    this.clContainer = clContainer;
    this.container = container;
    this.desTv = desTv;
    this.emailErrorImg = emailErrorImg;
    this.emailImg = emailImg;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.googleSignInBtn = googleSignInBtn;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.loginLayout = loginLayout;
    this.or = or;
    this.passwordHideImg = passwordHideImg;
    this.passwordImg = passwordImg;
    this.title = title;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNoAccount = tvNoAccount;
    this.tvSignup = tvSignup;
  }

  /**
   * This returns the ConstraintLayout that was passed to bind, not the container scroll view.
   * Fragments should hand this view back as their content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater only borrows parent for layout params. Attaching happens through
    // the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids mix underscore and camelCase forms, such as action_loading and btnLogin. Each
      // one must match the id in fragment_login exactly, or its lookup returns null and bind
      // throws.
      id = R.id.action_loading;
      LoadingView actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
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

      // Both text inputs are looked up by id like the other views; a layout that renames either
      // input makes bind fail here.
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

      id = R.id.google_sign_in_btn;
      AppCompatTextView googleSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInBtn == null) {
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

      id = R.id.login_layout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.or;
      AppCompatTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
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

      // R.id.title is also looked up by other bindings. findChildViewById searches only below this
      // rootView, so the same id in another layout does not interfere.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvNoAccount;
      AppCompatTextView tvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccount == null) {
        break missingId;
      }

      // This is the last lookup. Only when tvSignup is found as well does control reach the
      // constructor; any earlier null has already jumped to the error path.
      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // Arguments fill fields by position, and many share a type: AppCompatTextView appears eight
      // times and AppCompatImageView five times. Swapping two of the same type would still compile
      // but would wire the wrong view. The cast also requires a ConstraintLayout root.
      return new FragmentLoginBinding((ConstraintLayout) rootView, actionLoading, btnLogin,
          clContainer, container, desTv, emailErrorImg, emailImg, etEmail, etPassword,
          googleSignInBtn, ivBack, llEmail, llPassword, loginLayout, or, passwordHideImg,
          passwordImg, title, tvForgotPassword, tvNoAccount, tvSignup);
    }
    // Because each id is assigned just before its lookup, id names the first missing view. If
    // etEmail and tvSignup were both absent, the message would report etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
