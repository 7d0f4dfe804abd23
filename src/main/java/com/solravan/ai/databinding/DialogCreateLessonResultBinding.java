/*
 * Binds dialog_create_lesson_result, which has six required children under a ConstraintLayout
 * root: continue and name text views, a lesson title, two images and a LoadingImgeview. The
 * inflate overloads build the tree and call bind. bind resolves the children in declaration order
 * and constructs the holder in one step, so a binding never exists with a missing child. getRoot
 * returns the same root on every call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingImgeview;

public final class DialogCreateLessonResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView lessonTitle;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final AppCompatTextView nameTv;

  private DialogCreateLessonResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueTv, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView lessonTitle, @NonNull AppCompatImageView likeImg,
      @NonNull LoadingImgeview loadingView, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.continueTv = continueTv;
    this.img = img;
    this.lessonTitle = lessonTitle;
    this.likeImg = likeImg;
    this.loadingView = loadingView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLessonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's own layout parameters from the XML are not
    // applied until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLessonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_lesson_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLessonResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from continue_tv to name_tv. The first one that returns null breaks out with id
    // still set to it, so later ids are never queried. Example: if img and like_img are both
    // missing, only img is reported.
    missingId: {
      id = R.id.continue_tv;
      AppCompatTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      AppCompatTextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // findChildViewById's result is cast to the declared type. A view with this id of another
      // class therefore fails with ClassCastException here rather than being treated as missing.
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new DialogCreateLessonResultBinding((ConstraintLayout) rootView, continueTv, img,
          lessonTitle, likeImg, loadingView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
