/*
 * Binds the fragment_intro_finish2 layout: it inflates or accepts its root view, finds sixteen
 * child views by id, and exposes them together with the root as final fields. The container field
 * is not looked up by id but is the root itself, so container and getRoot refer to the same
 * ConstraintLayout. bind checks each lookup in field order and stops at the first null, throwing
 * an exception that carries that id's resource name. Both inflate methods delegate to bind, so any
 * binding a caller receives has all seventeen references set.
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

public final class FragmentIntroFinish2Binding implements ViewBinding {
  /**
   * This is the root given to bind, and the same object as the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View avatarBg;

  /**
   * This is filled from the root cast in bind, not from an id lookup, so it can never be reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatTextView dialogTv;

  @NonNull
  public final AppCompatImageView giftImg;

  @NonNull
  public final AppCompatTextView lessonDesc;

  @NonNull
  public final AppCompatImageView lessonImg;

  @NonNull
  public final ConstraintLayout lessonPanel;

  @NonNull
  public final AppCompatTextView lessonTitle;

  @NonNull
  public final AppCompatTextView skipTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNationality;

  /**
   * Only bind calls this constructor, and only after every lookup has produced a non-null view.
   */
  private FragmentIntroFinish2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView avatar, @NonNull View avatarBg,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatTextView dialogTv,
      @NonNull AppCompatImageView giftImg, @NonNull AppCompatTextView lessonDesc,
      @NonNull AppCompatImageView lessonImg, @NonNull ConstraintLayout lessonPanel,
      @NonNull AppCompatTextView lessonTitle, @NonNull AppCompatTextView skipTv,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNationality) {
    this.rootView = rootView;
    this.action = action;
    this.arrow = arrow;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.container = container;
    this.content = content;
    this.dialogBg = dialogBg;
    this.dialogTv = dialogTv;
    this.giftImg = giftImg;
    this.lessonDesc = lessonDesc;
    this.lessonImg = lessonImg;
    this.lessonPanel = lessonPanel;
    this.lessonTitle = lessonTitle;
    this.skipTv = skipTv;
    this.title = title;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroFinish2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFinish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so the value passed to bind is always the inflated root, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_intro_finish2, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFinish2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id always holds the most recently attempted id; a break carries it to the code after the
    // block, which builds the error from it.
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // avatarBg is typed as plain View, so any view class with this id is accepted; only its
      // absence fails.
      id = R.id.avatarBg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type throws
      // ClassCastException even when later children such as content are missing. No id or break
      // applies to this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialog_tv;
      AppCompatTextView dialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv == null) {
        break missingId;
      }

      id = R.id.gift_img;
      AppCompatImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.lesson_desc;
      AppCompatTextView lessonDesc = ViewBindings.findChildViewById(rootView, id);
      if (lessonDesc == null) {
        break missingId;
      }

      id = R.id.lesson_img;
      AppCompatImageView lessonImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonImg == null) {
        break missingId;
      }

      id = R.id.lesson_panel;
      ConstraintLayout lessonPanel = ViewBindings.findChildViewById(rootView, id);
      if (lessonPanel == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      AppCompatTextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      AppCompatTextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      AppCompatTextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // container.
      return new FragmentIntroFinish2Binding((ConstraintLayout) rootView, action, arrow, avatar,
          avatarBg, container, content, dialogBg, dialogTv, giftImg, lessonDesc, lessonImg,
          lessonPanel, lessonTitle, skipTv, title, tvName, tvNationality);
    }
    // This runs only after a break, with id set to the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
