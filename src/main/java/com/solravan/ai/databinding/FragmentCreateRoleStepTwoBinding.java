/*
 * Binds the views of the fragment_create_role_step_two layout to typed final fields. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up each required
 * child by id in a fixed order and passes them all to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so a returned binding has every
 * field set.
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

public final class FragmentCreateRoleStepTwoBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field. Two fields can't share a name, so this
   * private one carries the underscore; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView addCoverImg;

  @NonNull
  public final AppCompatImageView closeCover;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView coverIc;

  @NonNull
  public final AppCompatTextView coverTitle;

  @NonNull
  public final RolePlayEditView editTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView letTalkAction;

  /**
   * bind does not look this up by id. It fills it by casting the view it was given, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView topTipsTv;

  private FragmentCreateRoleStepTwoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView addCoverImg, @NonNull AppCompatImageView closeCover,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView coverIc,
      @NonNull AppCompatTextView coverTitle, @NonNull RolePlayEditView editTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView letTalkAction,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView topTipsTv) {
    this.rootView_ = rootView_;
    this.addCoverImg = addCoverImg;
    this.closeCover = closeCover;
    this.contentCl = contentCl;
    this.coverIc = coverIc;
    this.coverTitle = coverTitle;
    this.editTitle = editTitle;
    this.ivBack = ivBack;
    this.letTalkAction = letTalkAction;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topTipsTv = topTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCreateRoleStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoleStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root for bind rather
    // than the parent. The parent, if given, only supplies the root's layout params; attaching
    // happens below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_role_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoleStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block reports the first missing view. For example, if
    // add_cover_img is found but close_cover is not, id ends as R.id.close_cover and the message
    // names that resource.
    missingId: {
      id = R.id.add_cover_img;
      AppCompatImageView addCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (addCoverImg == null) {
        break missingId;
      }

      id = R.id.close_cover;
      AppCompatImageView closeCover = ViewBindings.findChildViewById(rootView, id);
      if (closeCover == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.cover_ic;
      AppCompatImageView coverIc = ViewBindings.findChildViewById(rootView, id);
      if (coverIc == null) {
        break missingId;
      }

      id = R.id.cover_title;
      AppCompatTextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.edit_title;
      RolePlayEditView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.let_talk_action;
      AppCompatTextView letTalkAction = ViewBindings.findChildViewById(rootView, id);
      if (letTalkAction == null) {
        break missingId;
      }

      // The root itself becomes the public rootView field. This cast throws ClassCastException if
      // the layout root isn't a ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_tips_tv;
      AppCompatTextView topTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (topTipsTv == null) {
        break missingId;
      }

      return new FragmentCreateRoleStepTwoBinding((ConstraintLayout) rootView, addCoverImg,
          closeCover, contentCl, coverIc, coverTitle, editTitle, ivBack, letTalkAction, rootView2,
          scrollView, topTipsTv);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
