/*
 * Gives typed access to nine views of the activity_practice_picture layout. inflate inflates the
 * layout and hands its root to bind. bind finds the nine descendants by id and builds the binding
 * through the private constructor only if each one is present. A missing view ends bind with a
 * NullPointerException that names the first absent id.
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

public final class ActivityPracticePictureBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView generatePictures;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView method;

  @NonNull
  public final LinearLayout methodLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView sendPictures;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Callable only from bind, which passes the views in the same order it searched for them.
   */
  private ActivityPracticePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView generatePictures,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView method, @NonNull LinearLayout methodLl,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView sendPictures,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.generatePictures = generatePictures;
    this.img = img;
    this.ivBack = ivBack;
    this.method = method;
    this.methodLl = methodLl;
    this.scrollView = scrollView;
    this.sendPictures = sendPictures;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its layout_
    // attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not parent; when
    // attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_practice_picture, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks stop at the first miss. If method and title are both missing, the fifth check breaks
    // out with R.id.method, and method_ll, scroll_view, send_pictures and title are not looked up.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.generate_pictures;
      // Each typed local narrows the lookup's generic result, so a view of the wrong class with
      // this id throws ClassCastException rather than the missing-view error.
      AppCompatTextView generatePictures = ViewBindings.findChildViewById(rootView, id);
      if (generatePictures == null) {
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

      id = R.id.method;
      AppCompatTextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.method_ll;
      LinearLayout methodLl = ViewBindings.findChildViewById(rootView, id);
      if (methodLl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_pictures;
      AppCompatTextView sendPictures = ViewBindings.findChildViewById(rootView, id);
      if (sendPictures == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; casting a root of another class throws
      // ClassCastException.
      return new ActivityPracticePictureBinding((ConstraintLayout) rootView, contentCl,
          generatePictures, img, ivBack, method, methodLl, scrollView, sendPictures, title);
    }
    // The resource name is used so the message identifies the view by its id name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
