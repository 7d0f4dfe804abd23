/*
 * Binds the activity_analysis layout to eleven typed view fields. Both inflate overloads end in
 * bind, which resolves each required child id in turn and stops at the first one absent from the
 * tree. On success it builds the instance with the root and every view found; otherwise it throws
 * a NullPointerException carrying that id's resource name. The object holds only these references,
 * fixed once built.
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
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.NonmemberItemView;

public final class ActivityAnalysisBinding implements ViewBinding {
  /**
   * Not public; getRoot exposes it with the narrower ConstraintLayout type, and it is the same
   * view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatTextView actionUpgrade;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatTextView bottomDes;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final NonmemberItemView noneMemberItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleNon;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatTextView actionTv,
      @NonNull AppCompatTextView actionUpgrade, @NonNull AppCompatImageView backImg,
      @NonNull AppCompatTextView bottomDes, @NonNull AppCompatTextView content,
      @NonNull ErrorEmptyView emptyView, @NonNull NonmemberItemView noneMemberItem,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleNon) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.actionTv = actionTv;
    this.actionUpgrade = actionUpgrade;
    this.backImg = backImg;
    this.bottomDes = bottomDes;
    this.content = content;
    this.emptyView = emptyView;
    this.noneMemberItem = noneMemberItem;
    this.scrollView = scrollView;
    this.title = title;
    this.titleNon = titleNon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to resolve against,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: the returned view must be the layout root for bind, and the
    // optional addView below does the attaching that attachToRoot would otherwise do.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.action_continue;
      // Each result is checked before the next lookup, and the first null breaks out of the block,
      // so later ids are not checked at all; for example, title_n is never looked up when
      // action_tv is missing.
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.action_upgrade;
      AppCompatTextView actionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (actionUpgrade == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_des;
      AppCompatTextView bottomDes = ViewBindings.findChildViewById(rootView, id);
      if (bottomDes == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.none_member_item;
      NonmemberItemView noneMemberItem = ViewBindings.findChildViewById(rootView, id);
      if (noneMemberItem == null) {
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

      id = R.id.title_non;
      AppCompatTextView titleNon = ViewBindings.findChildViewById(rootView, id);
      if (titleNon == null) {
        break missingId;
      }

      // Only reachable after all eleven checks pass; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new ActivityAnalysisBinding((ConstraintLayout) rootView, actionContinue, actionTv,
          actionUpgrade, backImg, bottomDes, content, emptyView, noneMemberItem, scrollView, title,
          titleNon);
    }
    // Turns the numeric id into its resource name, so the message ends in something like
    // id/scroll_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
