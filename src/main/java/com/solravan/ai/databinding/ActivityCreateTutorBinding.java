/*
 * Gives typed, non-null references to twenty-one views of the R.layout.activity_create_tutor
 * layout and to its ConstraintLayout root. Both inflate overloads end in bind, which looks each
 * view up by id below the root and builds the instance only when every lookup succeeds. If any
 * lookup fails, bind throws a NullPointerException naming the first id that was not found. All
 * fields are final and set once in the private constructor, so a binding keeps the same view
 * references for as long as it lives and never searches the hierarchy again.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityCreateTutorBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; it is the very view passed to
   * bind, only cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout clickRetryCl;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView createTutorTv;

  @NonNull
  public final ErrorEmptyView errorView;

  @NonNull
  public final View hitView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final TabScrollViewH photoTabScrollVh;

  @NonNull
  public final AppCompatTextView profileNameTv;

  @NonNull
  public final AppCompatImageView retryImg;

  @NonNull
  public final AppCompatTextView retryTv;

  @NonNull
  public final View scrollBgView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topMaskView;

  @NonNull
  public final AppCompatTextView tutorProfileTv;

  @NonNull
  public final LinearLayout tutorVoiceLl;

  @NonNull
  public final AppCompatTextView tutorVoiceTv;

  /**
   * Private, so bind is the one way to obtain an instance and the null checks there cannot be
   * bypassed.
   */
  private ActivityCreateTutorBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout clickRetryCl, @NonNull ConstraintLayout contentCl,
      @NonNull NestedScrollView contentScrollView, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatTextView createTutorTv, @NonNull ErrorEmptyView errorView,
      @NonNull View hitView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatEditText nameEdit, @NonNull TabScrollViewH photoTabScrollVh,
      @NonNull AppCompatTextView profileNameTv, @NonNull AppCompatImageView retryImg,
      @NonNull AppCompatTextView retryTv, @NonNull View scrollBgView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topImg,
      @NonNull View topMaskView, @NonNull AppCompatTextView tutorProfileTv,
      @NonNull LinearLayout tutorVoiceLl, @NonNull AppCompatTextView tutorVoiceTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clickRetryCl = clickRetryCl;
    this.contentCl = contentCl;
    this.contentScrollView = contentScrollView;
    this.coordinator = coordinator;
    this.createTutorTv = createTutorTv;
    this.errorView = errorView;
    this.hitView = hitView;
    this.ivBack = ivBack;
    this.nameEdit = nameEdit;
    this.photoTabScrollVh = photoTabScrollVh;
    this.profileNameTv = profileNameTv;
    this.retryImg = retryImg;
    this.retryTv = retryTv;
    this.scrollBgView = scrollBgView;
    this.title = title;
    this.topImg = topImg;
    this.topMaskView = topMaskView;
    this.tutorProfileTv = tutorProfileTv;
    this.tutorVoiceLl = tutorVoiceLl;
    this.tutorVoiceTv = tutorVoiceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters generated from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the new view when it attaches, and bind needs the new root; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_create_tutor, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is invoked on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTutorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break leaves this labelled block and skips the return, so control falls through to the
    // throw with id still holding the lookup that failed.
    missingId: {
      // Lookups run in alphabetical id order and stop at the first failure, so if both retry_tv
      // and title are absent, the exception names retry_tv.
      id = R.id.bg_view;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when no descendant has the id, which is what each check below tests.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.click_retry_cl;
      ConstraintLayout clickRetryCl = ViewBindings.findChildViewById(rootView, id);
      if (clickRetryCl == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.create_tutor_tv;
      AppCompatTextView createTutorTv = ViewBindings.findChildViewById(rootView, id);
      if (createTutorTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.hit_view;
      View hitView = ViewBindings.findChildViewById(rootView, id);
      if (hitView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.photo_tab_scroll_vh;
      TabScrollViewH photoTabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (photoTabScrollVh == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      AppCompatTextView profileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.retry_img;
      AppCompatImageView retryImg = ViewBindings.findChildViewById(rootView, id);
      if (retryImg == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      AppCompatTextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.scroll_bg_view;
      View scrollBgView = ViewBindings.findChildViewById(rootView, id);
      if (scrollBgView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_mask_view;
      View topMaskView = ViewBindings.findChildViewById(rootView, id);
      if (topMaskView == null) {
        break missingId;
      }

      id = R.id.tutor_profile_tv;
      AppCompatTextView tutorProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorProfileTv == null) {
        break missingId;
      }

      id = R.id.tutor_voice_ll;
      LinearLayout tutorVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (tutorVoiceLl == null) {
        break missingId;
      }

      id = R.id.tutor_voice_tv;
      AppCompatTextView tutorVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorVoiceTv == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other root type raises
      // ClassCastException here, and only after every child lookup has already succeeded.
      return new ActivityCreateTutorBinding((ConstraintLayout) rootView, bgView, clickRetryCl,
          contentCl, contentScrollView, coordinator, createTutorTv, errorView, hitView, ivBack,
          nameEdit, photoTabScrollVh, profileNameTv, retryImg, retryTv, scrollBgView, title, topImg,
          topMaskView, tutorProfileTv, tutorVoiceLl, tutorVoiceTv);
    }
    // getResourceName gives the id in package:type/name form for the message, for example
    // "com.solravan.ai:id/bg_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of inflate or bind are
    // not forced to handle it and a layout that lacks an expected view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
