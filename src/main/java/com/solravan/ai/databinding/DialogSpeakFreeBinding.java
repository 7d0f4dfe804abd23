/*
 * Holds typed references to the fourteen required child views and the ConstraintLayout root of the
 * dialog_speak_free layout. Both inflate overloads lead into bind, and callers that already have
 * an inflated root can call bind directly. bind looks up each child by resource id in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find, so every
 * instance it returns has all fields non-null and tied to one view tree.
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

public final class DialogSpeakFreeBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView friendArrowImg;

  @NonNull
  public final View friendBgView;

  @NonNull
  public final Space friendSpace;

  @NonNull
  public final AppCompatTextView friendSub;

  @NonNull
  public final AppCompatTextView friendTitle;

  @NonNull
  public final AppCompatImageView friendTitleImg;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatImageView tutorArrowImg;

  @NonNull
  public final AppCompatTextView tutorBata;

  @NonNull
  public final View tutorBgView;

  @NonNull
  public final Space tutorSpace;

  @NonNull
  public final AppCompatTextView tutorSub;

  @NonNull
  public final AppCompatTextView tutorTitle;

  @NonNull
  public final AppCompatImageView tutorTitleImg;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private DialogSpeakFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView friendArrowImg, @NonNull View friendBgView,
      @NonNull Space friendSpace, @NonNull AppCompatTextView friendSub,
      @NonNull AppCompatTextView friendTitle, @NonNull AppCompatImageView friendTitleImg,
      @NonNull View topView, @NonNull AppCompatImageView tutorArrowImg,
      @NonNull AppCompatTextView tutorBata, @NonNull View tutorBgView, @NonNull Space tutorSpace,
      @NonNull AppCompatTextView tutorSub, @NonNull AppCompatTextView tutorTitle,
      @NonNull AppCompatImageView tutorTitleImg) {
    this.rootView = rootView;
    this.friendArrowImg = friendArrowImg;
    this.friendBgView = friendBgView;
    this.friendSpace = friendSpace;
    this.friendSub = friendSub;
    this.friendTitle = friendTitle;
    this.friendTitleImg = friendTitleImg;
    this.topView = topView;
    this.tutorArrowImg = tutorArrowImg;
    this.tutorBata = tutorBata;
    this.tutorBgView = tutorBgView;
    this.tutorSpace = tutorSpace;
    this.tutorSub = tutorSub;
    this.tutorTitle = tutorTitle;
    this.tutorTitleImg = tutorTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeakFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_
    // attributes are dropped, and the view is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies LayoutParams, and attaching
    // by hand afterwards means the returned view is the layout root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_speak_free, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeakFreeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. id is set just before
    // each lookup, so on exit it still holds the id that failed.
    missingId: {
      id = R.id.friend_arrow_img;
      // The generic result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException instead of taking the missing-view path.
      AppCompatImageView friendArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (friendArrowImg == null) {
        break missingId;
      }

      id = R.id.friend_bg_view;
      View friendBgView = ViewBindings.findChildViewById(rootView, id);
      if (friendBgView == null) {
        break missingId;
      }

      id = R.id.friend_space;
      Space friendSpace = ViewBindings.findChildViewById(rootView, id);
      if (friendSpace == null) {
        break missingId;
      }

      id = R.id.friend_sub;
      AppCompatTextView friendSub = ViewBindings.findChildViewById(rootView, id);
      if (friendSub == null) {
        break missingId;
      }

      id = R.id.friend_title;
      AppCompatTextView friendTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendTitle == null) {
        break missingId;
      }

      id = R.id.friend_title_img;
      AppCompatImageView friendTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (friendTitleImg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tutor_arrow_img;
      AppCompatImageView tutorArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorArrowImg == null) {
        break missingId;
      }

      id = R.id.tutor_bata;
      AppCompatTextView tutorBata = ViewBindings.findChildViewById(rootView, id);
      if (tutorBata == null) {
        break missingId;
      }

      id = R.id.tutor_bg_view;
      View tutorBgView = ViewBindings.findChildViewById(rootView, id);
      if (tutorBgView == null) {
        break missingId;
      }

      id = R.id.tutor_space;
      Space tutorSpace = ViewBindings.findChildViewById(rootView, id);
      if (tutorSpace == null) {
        break missingId;
      }

      id = R.id.tutor_sub;
      AppCompatTextView tutorSub = ViewBindings.findChildViewById(rootView, id);
      if (tutorSub == null) {
        break missingId;
      }

      id = R.id.tutor_title;
      AppCompatTextView tutorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorTitle == null) {
        break missingId;
      }

      id = R.id.tutor_title_img;
      AppCompatImageView tutorTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorTitleImg == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new DialogSpeakFreeBinding((ConstraintLayout) rootView, friendArrowImg, friendBgView,
          friendSpace, friendSub, friendTitle, friendTitleImg, topView, tutorArrowImg, tutorBata,
          tutorBgView, tutorSpace, tutorSub, tutorTitle, tutorTitleImg);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so if
    // friend_sub were absent the message would end in id/friend_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
