/*
 * Gives typed access to eight views of the activity_practice_select_picture layout. inflate
 * inflates the layout and passes its root to bind. bind returns a binding only after finding each
 * of those views by id; the first absent one ends bind with a NullPointerException naming it. The
 * public fields are final and non-null for the binding's whole life.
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

public final class ActivityPracticeSelectPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiSay;

  @NonNull
  public final AppCompatTextView changePicture;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView letMeTry;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so that only bind can create a binding, and only after all eight lookups succeed.
   */
  private ActivityPracticeSelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiSay, @NonNull AppCompatTextView changePicture,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView letMeTry,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.aiSay = aiSay;
    this.changePicture = changePicture;
    this.contentCl = contentCl;
    this.img = img;
    this.ivBack = ivBack;
    this.letMeTry = letMeTry;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view that bind expects, never
    // parent.
    View root = inflater.inflate(R.layout.activity_practice_select_picture, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeSelectPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ai_say is present but change_picture and let_me_try are missing, the second check breaks
    // out with R.id.change_picture, and let_me_try is never searched for.
    missingId: {
      id = R.id.ai_say;
      // The local's declared type narrows the generic lookup result, so a view with this id but of
      // another class throws ClassCastException here.
      AppCompatTextView aiSay = ViewBindings.findChildViewById(rootView, id);
      if (aiSay == null) {
        break missingId;
      }

      id = R.id.change_picture;
      AppCompatTextView changePicture = ViewBindings.findChildViewById(rootView, id);
      if (changePicture == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.let_me_try;
      AppCompatTextView letMeTry = ViewBindings.findChildViewById(rootView, id);
      if (letMeTry == null) {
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

      // Every lookup has succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityPracticeSelectPictureBinding((ConstraintLayout) rootView, aiSay,
          changePicture, contentCl, img, ivBack, letMeTry, scrollView, title);
    }
    // The raw id is resolved to a name such as "com.solravan.ai:id/ai_say" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a built binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
