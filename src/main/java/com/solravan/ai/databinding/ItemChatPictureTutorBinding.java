/*
 * Binds the item_chat_picture_tutor layout to a nested content ConstraintLayout, a tutor icon and
 * two text views for advice and content. inflate builds the tree and hands the root to bind. bind
 * resolves all four children by id in order and wraps them with the root. The first child it
 * cannot find stops binding with a NullPointerException naming its id.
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

public final class ItemChatPictureTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested beneath the root and found by id, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatImageView icTutor;

  @NonNull
  public final AppCompatTextView tutorAdvice;

  @NonNull
  public final AppCompatTextView tutorContent;

  /**
   * Private, so only bind creates instances, once every child reference is non-null.
   */
  private ItemChatPictureTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatImageView icTutor,
      @NonNull AppCompatTextView tutorAdvice, @NonNull AppCompatTextView tutorContent) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.icTutor = icTutor;
    this.tutorAdvice = tutorAdvice;
    this.tutorContent = tutorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPictureTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only when attachToParent is true, which then requires parent to
   * be non-null. Attachment happens before bind, so the root remains attached if bind fails.
   */
  @NonNull
  public static ItemChatPictureTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_picture_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPictureTutorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is content_cl, ic_tutor, tutor_advice, tutor_content. If tutor_advice and
    // tutor_content are both absent, the error names tutor_advice because that lookup breaks
    // first.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.ic_tutor;
      AppCompatImageView icTutor = ViewBindings.findChildViewById(rootView, id);
      if (icTutor == null) {
        break missingId;
      }

      id = R.id.tutor_advice;
      AppCompatTextView tutorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tutorAdvice == null) {
        break missingId;
      }

      id = R.id.tutor_content;
      AppCompatTextView tutorContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a
      // differently typed root throws ClassCastException.
      return new ItemChatPictureTutorBinding((ConstraintLayout) rootView, contentCl, icTutor,
          tutorAdvice, tutorContent);
    }
    // id still holds the failed lookup, which is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
