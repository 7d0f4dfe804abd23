/*
 * Binds the item_chat_picture_tips layout to its single description text view. inflate builds the
 * tree and passes the root to bind. bind requires tips_des beneath the root and keeps it with the
 * root in final fields. It throws a NullPointerException naming tips_des when that view is absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemChatPictureTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up only among the root's descendants, so the root itself never satisfies this field.
   */
  @NonNull
  public final AppCompatTextView tipsDes;

  private ItemChatPictureTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tipsDes) {
    this.rootView = rootView;
    this.tipsDes = tipsDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPictureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which gets the root via addView before bind
   * runs; false leaves attachment to the caller.
   */
  @NonNull
  public static ItemChatPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_picture_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPictureTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With only one required view, the break always reports tips_des.
    missingId: {
      id = R.id.tips_des;
      AppCompatTextView tipsDes = ViewBindings.findChildViewById(rootView, id);
      if (tipsDes == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after tips_des is found.
      return new ItemChatPictureTipsBinding((ConstraintLayout) rootView, tipsDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
