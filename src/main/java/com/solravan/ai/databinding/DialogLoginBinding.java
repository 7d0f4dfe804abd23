/*
 * Binds the views of the dialog_login layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either uses an inflate overload, which ends in bind, or passes an
 * already inflated root straight to bind. bind looks up eighteen child views by ID in a fixed
 * order and throws at the first one that is absent, so a binding it returns has every field
 * non-null. getRoot returns the ConstraintLayout at the top of that tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.TextViewDrawable;

public final class DialogLoginBinding implements ViewBinding {
  /**
   * This is the same object bind received, after its cast to ConstraintLayout; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView emailImg;

  @NonNull
  public final ConstraintLayout emailLogin;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final TextViewDrawable getDailyTv;

  @NonNull
  public final AppCompatImageView googleImg;

  @NonNull
  public final ConstraintLayout googleLogin;

  @NonNull
  public final AppCompatTextView googleText;

  @NonNull
  public final TextViewDrawable guestTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextViewDrawable multiDeviceTv;

  @NonNull
  public final AppCompatTextView privacyTv;

  @NonNull
  public final TextViewDrawable saveProgressDailyTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topTitleCl;

  @NonNull
  public final View topView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view for null.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agreeTv,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView emailImg,
      @NonNull ConstraintLayout emailLogin, @NonNull AppCompatTextView emailText,
      @NonNull TextViewDrawable getDailyTv, @NonNull AppCompatImageView googleImg,
      @NonNull ConstraintLayout googleLogin, @NonNull AppCompatTextView googleText,
      @NonNull TextViewDrawable guestTv, @NonNull Guideline guideline,
      @NonNull TextViewDrawable multiDeviceTv, @NonNull AppCompatTextView privacyTv,
      @NonNull TextViewDrawable saveProgressDailyTv, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topTitleCl, @NonNull View topView) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentCl = contentCl;
    this.emailImg = emailImg;
    this.emailLogin = emailLogin;
    this.emailText = emailText;
    this.getDailyTv = getDailyTv;
    this.googleImg = googleImg;
    this.googleLogin = googleLogin;
    this.googleText = googleText;
    this.guestTv = guestTv;
    this.guideline = guideline;
    this.multiDeviceTv = multiDeviceTv;
    this.privacyTv = privacyTv;
    this.saveProgressDailyTv = saveProgressDailyTv;
    this.scrollView = scrollView;
    this.title = title;
    this.topTitleCl = topTitleCl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent, so the caller must add
    // or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root and not parent; parent only supplies layout parameters, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error below.
    int id;
    // The labeled block lets any failed lookup break straight to the error code after it, skipping
    // the constructor; success always leaves through the return.
    missingId: {
      id = R.id.agree_tv;
      // findChildViewById searches below rootView and returns null when no view has the ID; its
      // generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead.
      AppCompatTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      // Lookups run in field order, so if content_cl and title were both absent, the break happens
      // here and only content_cl is named.
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.email_img;
      AppCompatImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.email_login;
      ConstraintLayout emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.get_daily_tv;
      TextViewDrawable getDailyTv = ViewBindings.findChildViewById(rootView, id);
      if (getDailyTv == null) {
        break missingId;
      }

      id = R.id.google_img;
      AppCompatImageView googleImg = ViewBindings.findChildViewById(rootView, id);
      if (googleImg == null) {
        break missingId;
      }

      id = R.id.google_login;
      ConstraintLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.google_text;
      AppCompatTextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.guest_tv;
      TextViewDrawable guestTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.multi_device_tv;
      TextViewDrawable multiDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      AppCompatTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.save_progress_daily_tv;
      TextViewDrawable saveProgressDailyTv = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressDailyTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title_cl;
      ConstraintLayout topTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (topTitleCl == null) {
        break missingId;
      }

      id = R.id.top_view;
      // topView is typed as plain View, so any view class under top_view passes.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all eighteen lookups succeed.
      return new DialogLoginBinding((ConstraintLayout) rootView, agreeTv, contentCl, emailImg,
          emailLogin, emailText, getDailyTv, googleImg, googleLogin, googleText, guestTv, guideline,
          multiDeviceTv, privacyTv, saveProgressDailyTv, scrollView, title, topTitleCl, topView);
    }
    // getResourceName returns "package:type/entry", such as "com.solravan.ai:id/agree_tv", so the
    // message names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by a break. A lookup miss surfaces as a NullPointerException, so
    // callers that handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
