/*
 * Inflates item_user_picture_chat and binds its ConstraintLayout root together with the
 * bottom_space_bg Space, the clMsg ConstraintLayout, the content_tv text view and the ivPlay
 * PlayView. The inflate overloads create the tree and optionally attach it, and bind is the one
 * place that resolves IDs. A layout edit that drops or renames any of those four IDs therefore
 * shows up as an exception the first time the layout is bound.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class ItemUserPictureChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpaceBg;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final PlayView ivPlay;

  private ItemUserPictureChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpaceBg, @NonNull ConstraintLayout clMsg,
      @NonNull AppCompatTextView contentTv, @NonNull PlayView ivPlay) {
    this.rootView = rootView;
    this.bottomSpaceBg = bottomSpaceBg;
    this.clMsg = clMsg;
    this.contentTv = contentTv;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPictureChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPictureChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_picture_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPictureChatBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup returned null. Lookups run in a fixed order, so with both clMsg and ivPlay
    // missing, the message names clMsg.
    missingId: {
      id = R.id.bottom_space_bg;
      Space bottomSpaceBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceBg == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-ID message.
      return new ItemUserPictureChatBinding((ConstraintLayout) rootView, bottomSpaceBg, clMsg,
          contentTv, ivPlay);
    }
    // getResourceName gives the package:type/name form, such as "com.solravan.ai:id/clMsg", so the
    // failure names the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
