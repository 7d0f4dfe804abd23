/*
 * Binds the activity_help_center layout to typed, final fields. inflate builds the tree, and bind
 * looks up seven views by id beneath the root before calling the private constructor. As in the
 * other bindings, the root is kept twice: privately for getRoot and as the public rootView field.
 * The first lookup that returns null ends bind with a NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * getRoot returns this field; it holds the same object as the public rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView blogTv;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatTextView faqTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind fills this with the root cast to ConstraintLayout, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatTextView blogTv, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatTextView faqTv, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.arrowImg = arrowImg;
    this.backImg = backImg;
    this.blogTv = blogTv;
    this.emptyView = emptyView;
    this.faqTv = faqTv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root, even when a parent is given to
    // size its layout params.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    // A true flag with a null parent throws here, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // Checks run in the order arrow_img, back_img, blog_tv, empty_view, faq_tv, recycler_view,
    // title, and the first null ends the block with id left at that entry.
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.blog_tv;
      AppCompatTextView blogTv = ViewBindings.findChildViewById(rootView, id);
      if (blogTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.faq_tv;
      AppCompatTextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never breaks out; a non-ConstraintLayout root throws
      // ClassCastException here instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as the private getRoot value and as rootView2 for the public
      // field.
      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, arrowImg, backImg, blogTv,
          emptyView, faqTv, recyclerView, rootView2, title);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
