/*
 * Holds typed references to the root ConstraintLayout and eleven child views of the
 * activity_about_ai_tutor layout. A caller either inflates the layout through inflate, which
 * delegates to bind, or passes an already-inflated view straight to bind. bind finds each child by
 * ID and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing ID. All fields are final and set once, so a binding never changes after
 * creation.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityAboutAiTutorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the given root to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView descSub;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private ActivityAboutAiTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatImageView bgImg,
      @NonNull AppCompatImageView closeImg, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView descSub, @NonNull AppCompatImageView headerImg,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.bgImg = bgImg;
    this.closeImg = closeImg;
    this.contentCl = contentCl;
    this.descSub = descSub;
    this.headerImg = headerImg;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAiTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not turned into
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAiTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets it build the root's layout params, while false leaves attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_about_ai_tutor, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAiTutorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor call, leaving id
    // set to the ID just searched.
    missingId: {
      id = R.id.action_continue;
      // findChildViewById returns null when no descendant has the ID; the result takes the
      // declared type at assignment, so a view of another class throws ClassCastException.
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.desc_sub;
      AppCompatTextView descSub = ViewBindings.findChildViewById(rootView, id);
      if (descSub == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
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

      // Reached only when all eleven lookups succeeded; check order decides which ID is reported,
      // e.g. with both bg_img and title absent, bg_img is named because it is checked first.
      return new ActivityAboutAiTutorBinding((ConstraintLayout) rootView, actionContinue, bgImg,
          closeImg, contentCl, descSub, headerImg, item1, item2, item3, scrollView, title);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
