/*
 * Binds the dialog_role_play_info layout, turning eighteen required ids into typed final fields so
 * callers use the views without looking them up again. The inflate overloads build the tree from
 * the layout resource and pass its root to bind, and bind can also be called directly on a tree
 * that already exists. bind looks the ids up in a fixed order and throws on the first one missing.
 * On success it hands the views, with the root cast to ConstraintLayout, to the private
 * constructor. The binding holds only these references and changes nothing after it is built.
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

public final class DialogRolePlayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiRoleDesTv;

  @NonNull
  public final AppCompatTextView aiRoleTv;

  @NonNull
  public final Space bottomSpace;

  /**
   * Two ConstraintLayouts besides the root are bound, contentCl and scrollContent; each is found
   * by its own id, while the root is not looked up at all but is the view handed to bind.
   */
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
  public final AppCompatTextView myRoleDesTv;

  @NonNull
  public final AppCompatTextView myRoleTv;

  @NonNull
  public final ConstraintLayout scrollContent;

  /**
   * Bound as NestedScrollView, so the view with id scroll_view must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView themeDesTv;

  @NonNull
  public final AppCompatTextView themeTv;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A Guideline is itself a View, so it is found and cast like the visible widgets even though it
   * only serves as a constraint anchor.
   */
  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  @NonNull
  public final View whiteBg;

  /**
   * Only bind calls this, after every lookup has returned a view, so all eighteen fields are
   * non-null.
   */
  private DialogRolePlayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aiRoleDesTv, @NonNull AppCompatTextView aiRoleTv,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView editAcction, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView letTalkAction, @NonNull AppCompatImageView likeImg,
      @NonNull AppCompatTextView myRoleDesTv, @NonNull AppCompatTextView myRoleTv,
      @NonNull ConstraintLayout scrollContent, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView themeDesTv, @NonNull AppCompatTextView themeTv,
      @NonNull AppCompatTextView title, @NonNull Guideline topGuidelLine, @NonNull View topView,
      @NonNull View whiteBg) {
    this.rootView = rootView;
    this.aiRoleDesTv = aiRoleDesTv;
    this.aiRoleTv = aiRoleTv;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.editAcction = editAcction;
    this.img = img;
    this.letTalkAction = letTalkAction;
    this.likeImg = likeImg;
    this.myRoleDesTv = myRoleDesTv;
    this.myRoleTv = myRoleTv;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.themeDesTv = themeDesTv;
    this.themeTv = themeTv;
    this.title = title;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
    this.whiteBg = whiteBg;
  }

  /**
   * Gives back the view bind received, typed as ConstraintLayout instead of the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root is detached and gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static DialogRolePlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRolePlayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root; the parent,
    // when given, is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_role_play_info, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains all eighteen ids; a different
   * root class makes the cast at construction throw ClassCastException.
   */
  @NonNull
  public static DialogRolePlayInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported below.
    int id;
    // For example, if edit_acction is missing, the lookups from ai_role_des_tv through content_cl
    // have already succeeded, the later ones are skipped, and the error names edit_acction.
    missingId: {
      id = R.id.ai_role_des_tv;
      // A null result means no descendant carries this id; a view with the id but an incompatible
      // class throws ClassCastException on this assignment instead.
      AppCompatTextView aiRoleDesTv = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleDesTv == null) {
        break missingId;
      }

      id = R.id.ai_role_tv;
      AppCompatTextView aiRoleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiRoleTv == null) {
        break missingId;
      }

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

      id = R.id.my_role_des_tv;
      AppCompatTextView myRoleDesTv = ViewBindings.findChildViewById(rootView, id);
      if (myRoleDesTv == null) {
        break missingId;
      }

      id = R.id.my_role_tv;
      AppCompatTextView myRoleTv = ViewBindings.findChildViewById(rootView, id);
      if (myRoleTv == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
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

      // Only reached when none of the eighteen lookups broke out of the block.
      return new DialogRolePlayInfoBinding((ConstraintLayout) rootView, aiRoleDesTv, aiRoleTv,
          bottomSpace, contentCl, editAcction, img, letTalkAction, likeImg, myRoleDesTv, myRoleTv,
          scrollContent, scrollView, themeDesTv, themeTv, title, topGuidelLine, topView, whiteBg);
    }
    // Converts the failing id to its resource name so the exception message identifies the view,
    // for example ending in id/white_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
