/*
 * Binds eleven named children of the item_next_lesson layout: a plain View, two Space views, two
 * image views, four text views and two ConstraintLayout groups, lock_cl and tomorrow_panel.
 * inflate builds the tree and hands its root to bind, which looks up the IDs one at a time in a
 * fixed order. The first null ends the search and is reported by resource name, and the binding is
 * built only when all eleven are found. The binding then keeps those same views in public final
 * fields for its whole life.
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

public final class ItemNextLessonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the bg_view ID may be on any view class.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottom1Space;

  /**
   * R.id.bottom_space is one app-wide constant, the same one ItemListenTalkBinding looks up; which
   * view it finds depends only on the tree passed to bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView lockArrowImg;

  @NonNull
  public final ConstraintLayout lockCl;

  @NonNull
  public final AppCompatImageView lockImg;

  @NonNull
  public final AppCompatTextView lockTv;

  @NonNull
  public final AppCompatTextView tomorrowDesc;

  @NonNull
  public final AppCompatTextView tomorrowLabel;

  @NonNull
  public final ConstraintLayout tomorrowPanel;

  @NonNull
  public final AppCompatTextView tomorrowTitle;

  /**
   * Only bind calls this, with its arguments in the order the IDs are checked and none of them
   * null.
   */
  private ItemNextLessonBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull Space bottom1Space, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView lockArrowImg, @NonNull ConstraintLayout lockCl,
      @NonNull AppCompatImageView lockImg, @NonNull AppCompatTextView lockTv,
      @NonNull AppCompatTextView tomorrowDesc, @NonNull AppCompatTextView tomorrowLabel,
      @NonNull ConstraintLayout tomorrowPanel, @NonNull AppCompatTextView tomorrowTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottom1Space = bottom1Space;
    this.bottomSpace = bottomSpace;
    this.lockArrowImg = lockArrowImg;
    this.lockCl = lockCl;
    this.lockImg = lockImg;
    this.lockTv = lockTv;
    this.tomorrowDesc = tomorrowDesc;
    this.tomorrowLabel = tomorrowLabel;
    this.tomorrowPanel = tomorrowPanel;
    this.tomorrowTitle = tomorrowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_next_lesson, parent, false);
    // addView runs only when asked, and then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Check order decides the reported ID: if lock_img and tomorrow_title are both missing, the
      // block is left at lock_img, the sixth check, and the five IDs after it are never looked up.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // bottom_1_space and bottom_space are separate IDs; each must be present and each must be a
      // Space, or this assignment throws ClassCastException.
      id = R.id.bottom_1_space;
      Space bottom1Space = ViewBindings.findChildViewById(rootView, id);
      if (bottom1Space == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.lock_arrow_img;
      AppCompatImageView lockArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (lockArrowImg == null) {
        break missingId;
      }

      id = R.id.lock_cl;
      ConstraintLayout lockCl = ViewBindings.findChildViewById(rootView, id);
      if (lockCl == null) {
        break missingId;
      }

      id = R.id.lock_img;
      AppCompatImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.lock_tv;
      AppCompatTextView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.tomorrow_desc;
      AppCompatTextView tomorrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDesc == null) {
        break missingId;
      }

      id = R.id.tomorrow_label;
      AppCompatTextView tomorrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowLabel == null) {
        break missingId;
      }

      id = R.id.tomorrow_panel;
      ConstraintLayout tomorrowPanel = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowPanel == null) {
        break missingId;
      }

      id = R.id.tomorrow_title;
      AppCompatTextView tomorrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; casting the root to ConstraintLayout still throws
      // ClassCastException if the layout's root is another class.
      return new ItemNextLessonBinding((ConstraintLayout) rootView, bgView, bottom1Space, bottomSpace,
          lockArrowImg, lockCl, lockImg, lockTv, tomorrowDesc, tomorrowLabel, tomorrowPanel,
          tomorrowTitle);
    }
    // Produces a name such as "com.solravan.ai:id/tomorrow_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null returned, so bind never hands back a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
