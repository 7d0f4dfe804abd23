/*
 * Binds the views of R.layout.activity_preparation, among them a RadioGroup, an ErrorEmptyView, a
 * LinearLayout and several text and image views, to typed fields. inflate builds the tree and
 * passes its root to bind; bind can also wrap a root built elsewhere. bind finds nine children by
 * ID, throwing on the first one absent, and stores the root twice: as rootView_, returned by
 * getRoot, and as the public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView icEye;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout maskLl;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Set from the root itself, not from a child lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTranslate;

  /**
   * Private; bind is its only caller. rootView_ and rootView receive the same root object.
   */
  private ActivityPreparationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView actionContinue, @NonNull ConstraintLayout contentLl,
      @NonNull ErrorEmptyView emptyView, @NonNull AppCompatImageView icEye,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout maskLl,
      @NonNull RadioGroup radioGroup, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvTranslate) {
    this.rootView_ = rootView_;
    this.actionContinue = actionContinue;
    this.contentLl = contentLl;
    this.emptyView = emptyView;
    this.icEye = icEye;
    this.ivBack = ivBack;
    this.maskLl = maskLl;
    this.radioGroup = radioGroup;
    this.rootView = rootView;
    this.title = title;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent, if any, only supplies layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.activity_preparation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreparationBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.content_ll;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Found the same way as the platform views; if the view with this ID is not an
      // ErrorEmptyView, the assignment throws ClassCastException.
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ic_eye;
      AppCompatImageView icEye = ViewBindings.findChildViewById(rootView, id);
      if (icEye == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mask_ll;
      LinearLayout maskLl = ViewBindings.findChildViewById(rootView, id);
      if (maskLl == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast here, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException before title and tv_translate are searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityPreparationBinding((ConstraintLayout) rootView, actionContinue, contentLl,
          emptyView, icEye, ivBack, maskLl, radioGroup, rootView2, title, tvTranslate);
    }
    // Builds the message from the full resource name, e.g. "com.solravan.ai:id/tv_translate", not
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
