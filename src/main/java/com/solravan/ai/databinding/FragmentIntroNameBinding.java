/*
 * Holds typed references to the child views of the fragment_intro_name layout, next to its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up six children by id in
 * a fixed order and passes them to the private constructor. If a child is absent, bind throws an
 * exception that names its id. The container field and getRoot return the same object, the
 * inflated root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class FragmentIntroNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatTextView btnContinueTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView inputTitle;

  @NonNull
  public final AppCompatEditText nicknameTv;

  @NonNull
  public final AppCompatTextView title;

  private FragmentIntroNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout action, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatTextView btnContinueTv, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView inputTitle, @NonNull AppCompatEditText nicknameTv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.arrowImg = arrowImg;
    this.btnContinueTv = btnContinueTv;
    this.container = container;
    this.inputTitle = inputTitle;
    this.nicknameTv = nicknameTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout parameters derived from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; the parent only
    // supplies layout parameters, and addView attaches afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_intro_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroNameBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Only the first absent view is reported: a break skips every later lookup, so if both
    // arrow_img and title are missing, the message names arrow_img.
    missingId: {
      id = R.id.action;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.btn_continue_tv;
      AppCompatTextView btnContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTv == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input_title;
      AppCompatTextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatEditText nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentIntroNameBinding((ConstraintLayout) rootView, action, arrowImg,
          btnContinueTv, container, inputTitle, nicknameTv, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
