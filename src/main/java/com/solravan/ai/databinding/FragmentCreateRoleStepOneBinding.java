/*
 * Binds the fragment_create_role_step_one layout: three RolePlayEditView inputs, a back image, a
 * create action text, header images and a title, a NestedScrollView and an inner content layout.
 * inflate delegates to bind, which checks ten child ids, casts the root and passes everything to
 * the private constructor. The root is held twice, privately as root for getRoot and publicly as
 * rootView, so code using either field sees the same ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.RolePlayEditView;

public final class FragmentCreateRoleStepOneBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object is also exposed through the public rootView field
   * below.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RolePlayEditView aiRoleEdit;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView createAction;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RolePlayEditView myRoleEdit;

  /**
   * This is not a child lookup, because bind fills it from the root view itself, so it never
   * causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RolePlayEditView situationEdit;

  @NonNull
  public final AppCompatImageView topIc;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatImageView topView;

  private FragmentCreateRoleStepOneBinding(@NonNull ConstraintLayout root,
      @NonNull RolePlayEditView aiRoleEdit, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView createAction, @NonNull AppCompatImageView ivBack,
      @NonNull RolePlayEditView myRoleEdit, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RolePlayEditView situationEdit,
      @NonNull AppCompatImageView topIc, @NonNull AppCompatTextView topTitle,
      @NonNull AppCompatImageView topView) {
    this.root = root;
    this.aiRoleEdit = aiRoleEdit;
    this.contentCl = contentCl;
    this.createAction = createAction;
    this.ivBack = ivBack;
    this.myRoleEdit = myRoleEdit;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.situationEdit = situationEdit;
    this.topIc = topIc;
    this.topTitle = topTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCreateRoleStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is left to addView, which
   * needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCreateRoleStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_role_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleStepOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ai_role_edit;
      // RolePlayEditView is the app's own widget class, and ai_role_edit, my_role_edit and
      // situation_edit must each be that class or a subclass, or the assignment throws
      // ClassCastException.
      RolePlayEditView aiRoleEdit = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleEdit == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.create_action;
      AppCompatTextView createAction = ViewBindings.findChildViewById(rootView, id);
      if (createAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_role_edit;
      RolePlayEditView myRoleEdit = ViewBindings.findChildViewById(rootView, id);
      if (myRoleEdit == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown here before scroll_view and the remaining ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.situation_edit;
      RolePlayEditView situationEdit = ViewBindings.findChildViewById(rootView, id);
      if (situationEdit == null) {
        break missingId;
      }

      id = R.id.top_ic;
      AppCompatImageView topIc = ViewBindings.findChildViewById(rootView, id);
      if (topIc == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The first argument casts rootView again and the seventh is rootView_, both the same
      // object, which is why root and rootView in the binding are identical.
      return new FragmentCreateRoleStepOneBinding((ConstraintLayout) rootView, aiRoleEdit,
          contentCl, createAction, ivBack, myRoleEdit, rootView_, scrollView, situationEdit, topIc,
          topTitle, topView);
    }
    // id holds the lookup that came back null, so the message names the missing view, for example
    // "com.solravan.ai:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
