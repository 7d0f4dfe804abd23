/*
 * Gives typed access to the four views of the activity_feedback layout: a back image, two
 * ConstraintLayout rows and a text view. Both inflate overloads end in bind, which finds each view
 * by id in order and builds the instance only when all are present; otherwise it throws, naming
 * the missing id.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final ConstraintLayout contactEmailCl;

  @NonNull
  public final ConstraintLayout submitFeedbackCl;

  @NonNull
  public final AppCompatTextView telegram;

  /**
   * Private; bind is the sole caller and passes only views it has checked.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ConstraintLayout contactEmailCl,
      @NonNull ConstraintLayout submitFeedbackCl, @NonNull AppCompatTextView telegram) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.contactEmailCl = contactEmailCl;
    this.submitFeedbackCl = submitFeedbackCl;
    this.telegram = telegram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.contact_email_cl;
      ConstraintLayout contactEmailCl = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailCl == null) {
        break missingId;
      }

      id = R.id.submit_feedback_cl;
      ConstraintLayout submitFeedbackCl = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackCl == null) {
        break missingId;
      }

      id = R.id.telegram;
      AppCompatTextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, backImg, contactEmailCl,
          submitFeedbackCl, telegram);
    }
    // Reached only through a break. A missing submit_feedback_cl, for example, gives a message
    // ending in id/submit_feedback_cl, and the remaining lookup for telegram never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
