/*
 * Binds seven named children of the item_listen_talk layout: a Space, a plain View, one image view
 * and four text views. inflate builds the tree and passes its root to bind. bind checks the IDs in
 * a fixed order and either builds the binding or throws, naming the first ID it did not find.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemListenTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the androidx.legacy.widget Space, so the view with the bottom_space ID must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Held as a plain View, so any view class carrying the card_bg ID passes; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View cardBg;

  @NonNull
  public final AppCompatTextView desTv1;

  @NonNull
  public final AppCompatTextView desTv2;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemListenTalkBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull View cardBg, @NonNull AppCompatTextView desTv1, @NonNull AppCompatTextView desTv2,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView onGoingTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cardBg = cardBg;
    this.desTv1 = desTv1;
    this.desTv2 = desTv2;
    this.img = img;
    this.onGoingTv = onGoingTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout parameters for the root and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listen_talk, parent, false);
    // Attaching is a separate step; a true attachToParent requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // desTv1 is checked before desTv2, so when both are missing the message names des_tv_1 and
      // des_tv_2 is never looked up.
      id = R.id.des_tv_1;
      AppCompatTextView desTv1 = ViewBindings.findChildViewById(rootView, id);
      if (desTv1 == null) {
        break missingId;
      }

      id = R.id.des_tv_2;
      AppCompatTextView desTv2 = ViewBindings.findChildViewById(rootView, id);
      if (desTv2 == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for a root of another type.
      return new ItemListenTalkBinding((ConstraintLayout) rootView, bottomSpace, cardBg, desTv1,
          desTv2, img, onGoingTv, titleTv);
    }
    // id here still holds the ID whose lookup returned null, because each assignment to it comes
    // right before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
