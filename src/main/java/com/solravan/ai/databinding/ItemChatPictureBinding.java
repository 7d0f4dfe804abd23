/*
 * Binds the item_chat_picture layout to its picture image view and its ConstraintLayout root.
 * inflate builds the tree and forwards the root to bind. bind requires iv_picture among the root's
 * descendants. It then stores the root both as the private root returned by getRoot and as the
 * public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChatPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field holds the very same object, since bind passes
   * the same cast root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivPicture;

  /**
   * The layout root exposed as a field; it is identical to getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemChatPictureBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivPicture, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.ivPicture = ivPicture;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView needs a non-null parent and runs before bind. Otherwise
   * parent only shapes layout params.
   */
  @NonNull
  public static ItemChatPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPictureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // iv_picture is the only lookup, so any failure here always names iv_picture.
    missingId: {
      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no id search is made for it; this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemChatPictureBinding((ConstraintLayout) rootView, ivPicture, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
