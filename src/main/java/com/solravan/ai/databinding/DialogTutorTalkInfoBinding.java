/*
 * Binds the dialog_tutor_talk_info layout to its root ConstraintLayout and fourteen children,
 * which include text views, image views, a NestedScrollView, a Guideline and an androidx.legacy
 * Space. Callers go through inflate, which creates the tree and delegates, or call bind directly
 * on an existing root. bind resolves the children one by one in a fixed order and stops at the
 * first missing id. Every field is final, so a binding describes one view tree for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogTutorTalkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, and the layout must use that
   * class for the lookup's type check to pass.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView editAcction;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView letTalkAction;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView themeDesTv;

  @NonNull
  public final AppCompatTextView themeTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn, yet it must still be present
   * under top_guidel_line for bind to succeed.
   */
  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  @NonNull
  public final View whiteBg;

  /**
   * Only bind calls this. Many parameters share AppCompatTextView or View as their type, so
   * reordering the arguments would still compile but would wire the wrong views.
   */
  private DialogTutorTalkInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView editAcction, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView letTalkAction, @NonNull AppCompatImageView likeImg,
      @NonNull ConstraintLayout scrollContent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView themeDesTv, @NonNull AppCompatTextView themeTv,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuidelLine, @NonNull View topView,
      @NonNull View whiteBg) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.editAcction = editAcction;
    this.img = img;
    this.letTalkAction = letTalkAction;
    this.likeImg = likeImg;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.themeDesTv = themeDesTv;
    this.themeTv = themeTv;
    this.title = title;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorTalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent container, so any layout_ attributes on it are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorTalkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent. That
    // is what bind and the ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.dialog_tutor_talk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorTalkInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it for the error.
    int id;
    // If any one lookup fails, every view found before it is discarded, so no partially filled
    // binding ever escapes.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.edit_acction;
      AppCompatTextView editAcction = ViewBindings.findChildViewById(rootView, id);
      if (editAcction == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.let_talk_action;
      AppCompatTextView letTalkAction = ViewBindings.findChildViewById(rootView, id);
      if (letTalkAction == null) {
        break missingId;
      }

      id = R.id.like_img;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The generic return value is checked against NestedScrollView here, so a different scroll
      // container under this id throws ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.theme_des_tv;
      AppCompatTextView themeDesTv = ViewBindings.findChildViewById(rootView, id);
      if (themeDesTv == null) {
        break missingId;
      }

      id = R.id.theme_tv;
      AppCompatTextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guidel_line;
      Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.white_bg;
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // The root itself is not searched by id. It is only cast, so it must be a ConstraintLayout
      // whatever id it carries.
      return new DialogTutorTalkInfoBinding((ConstraintLayout) rootView, bottomSpace, contentCl,
          editAcction, img, letTalkAction, likeImg, scrollContent, scrollView, themeDesTv, themeTv,
          title, topGuidelLine, topView, whiteBg);
    }
    // The id still holds the last lookup attempted. For example, when only white_bg is absent, all
    // thirteen earlier views are found and the message ends with the white_bg entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
