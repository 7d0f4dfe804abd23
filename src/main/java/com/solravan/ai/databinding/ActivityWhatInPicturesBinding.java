/*
 * Gives typed access to the twelve child views of the activity_what_in_pictures layout, reached
 * through its root ConstraintLayout. inflate builds the layout, can add it to a parent, and passes
 * it to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * are found; otherwise it throws, naming the first missing ID. An instance therefore exists only
 * with every field set.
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

public final class ActivityWhatInPicturesBinding implements ViewBinding {
  /**
   * The tree that bind searched for every child field; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout recognizeErrorCl;

  @NonNull
  public final AppCompatImageView recognizeErrorImg;

  @NonNull
  public final AppCompatTextView recognizeErrorRetry;

  @NonNull
  public final AppCompatTextView recognizeErrorTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout uploadErrorCl;

  @NonNull
  public final AppCompatImageView uploadErrorImg;

  @NonNull
  public final AppCompatTextView uploadErrorRetry;

  @NonNull
  public final AppCompatTextView uploadErrorTitle;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   * The constructor itself only stores references.
   */
  private ActivityWhatInPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout recognizeErrorCl, @NonNull AppCompatImageView recognizeErrorImg,
      @NonNull AppCompatTextView recognizeErrorRetry, @NonNull AppCompatTextView recognizeErrorTv,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout uploadErrorCl, @NonNull AppCompatImageView uploadErrorImg,
      @NonNull AppCompatTextView uploadErrorRetry, @NonNull AppCompatTextView uploadErrorTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ivBack = ivBack;
    this.recognizeErrorCl = recognizeErrorCl;
    this.recognizeErrorImg = recognizeErrorImg;
    this.recognizeErrorRetry = recognizeErrorRetry;
    this.recognizeErrorTv = recognizeErrorTv;
    this.recyclerView = recyclerView;
    this.title = title;
    this.uploadErrorCl = uploadErrorCl;
    this.uploadErrorImg = uploadErrorImg;
    this.uploadErrorRetry = uploadErrorRetry;
    this.uploadErrorTitle = uploadErrorTitle;
  }

  /**
   * Returns the root as a ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityWhatInPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatInPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params for that
    // parent. The explicit addView below then attaches it only when asked. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_what_in_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any root, whether from inflate or inflated elsewhere. Lookups follow the order of the
   * blocks below, so when several views are absent only the earliest one is reported.
   */
  @NonNull
  public static ActivityWhatInPicturesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its ID in "id" for the error message.
    int id;
    missingId: {
      // Example: if img and ivBack are found but recognize_error_cl is not, the block is left with
      // id equal to R.id.recognize_error_cl.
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

      id = R.id.recognize_error_cl;
      ConstraintLayout recognizeErrorCl = ViewBindings.findChildViewById(rootView, id);
      if (recognizeErrorCl == null) {
        break missingId;
      }

      id = R.id.recognize_error_img;
      AppCompatImageView recognizeErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (recognizeErrorImg == null) {
        break missingId;
      }

      id = R.id.recognize_error_retry;
      AppCompatTextView recognizeErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (recognizeErrorRetry == null) {
        break missingId;
      }

      id = R.id.recognize_error_tv;
      AppCompatTextView recognizeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (recognizeErrorTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_error_cl;
      ConstraintLayout uploadErrorCl = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorCl == null) {
        break missingId;
      }

      id = R.id.upload_error_img;
      AppCompatImageView uploadErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorImg == null) {
        break missingId;
      }

      id = R.id.upload_error_retry;
      AppCompatTextView uploadErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorRetry == null) {
        break missingId;
      }

      id = R.id.upload_error_title;
      AppCompatTextView uploadErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityWhatInPicturesBinding((ConstraintLayout) rootView, img, ivBack,
          recognizeErrorCl, recognizeErrorImg, recognizeErrorRetry, recognizeErrorTv, recyclerView,
          title, uploadErrorCl, uploadErrorImg, uploadErrorRetry, uploadErrorTitle);
    }
    // Only the break paths arrive here, so id is the first absent view's ID and getResourceName
    // supplies its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
