/*
 * Holds typed references to the eleven child views of the item_tutor_layout layout and to its
 * ConstraintLayout root, so callers reach them without repeated findViewById calls. Callers can
 * inflate the layout through either inflate overload, both of which end in bind. They can also
 * pass a root they already have straight to bind. bind looks up each required id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming it. A binding is
 * built only when all eleven are found, and its fields are final and set once in the private
 * constructor.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RoundConstraintLayout;

public final class ItemTutorLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView avatarChatTv;

  @NonNull
  public final View bgView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final AppCompatTextView nationalityTv;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatTextView roleNameTv;

  /**
   * Only the reference is held here; bind attaches nothing to the pager, so any adapter has to be
   * set by the caller afterwards.
   */
  @NonNull
  public final ViewPager2 roleViewPager2;

  @NonNull
  public final View spineBg;

  @NonNull
  public final RoundConstraintLayout spineCl;

  @NonNull
  public final LinearLayout spineLl;

  /**
   * Private so every instance comes from bind, which reaches this call only after each lookup has
   * returned a non-null view.
   */
  private ItemTutorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView avatarChatTv, @NonNull View bgView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView headerImg, @NonNull AppCompatTextView nationalityTv,
      @NonNull PlayView playView, @NonNull AppCompatTextView roleNameTv,
      @NonNull ViewPager2 roleViewPager2, @NonNull View spineBg,
      @NonNull RoundConstraintLayout spineCl, @NonNull LinearLayout spineLl) {
    this.rootView = rootView;
    this.avatarChatTv = avatarChatTv;
    this.bgView = bgView;
    this.bottomSpace = bottomSpace;
    this.headerImg = headerImg;
    this.nationalityTv = nationalityTv;
    this.playView = playView;
    this.roleNameTv = roleNameTv;
    this.roleViewPager2 = roleViewPager2;
    this.spineBg = spineBg;
    this.spineCl = spineCl;
    this.spineLl = spineLl;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout instead of the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static ItemTutorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving attachment to the explicit addView below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_tutor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so it stays added to parent even when bind then
    // throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static ItemTutorLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup below breaks out of this labeled block on null, which skips the return and lands
    // on the throw with id still set to the view that was not found. For example, if
    // avatar_chat_tv, bg_view and bottom_space exist but header_img does not, id equals
    // R.id.header_img at the break and the later ids are never searched.
    missingId: {
      id = R.id.avatar_chat_tv;
      // findChildViewById searches beneath the root, not the root itself. Its generic result is
      // cast to the local's type on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatTextView avatarChatTv = ViewBindings.findChildViewById(rootView, id);
      if (avatarChatTv == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.header_img;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.nationality_tv;
      AppCompatTextView nationalityTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTv == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.role_name_tv;
      AppCompatTextView roleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roleNameTv == null) {
        break missingId;
      }

      id = R.id.role_view_pager2;
      ViewPager2 roleViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (roleViewPager2 == null) {
        break missingId;
      }

      id = R.id.spine_bg;
      View spineBg = ViewBindings.findChildViewById(rootView, id);
      if (spineBg == null) {
        break missingId;
      }

      id = R.id.spine_cl;
      RoundConstraintLayout spineCl = ViewBindings.findChildViewById(rootView, id);
      if (spineCl == null) {
        break missingId;
      }

      id = R.id.spine_ll;
      LinearLayout spineLl = ViewBindings.findChildViewById(rootView, id);
      if (spineLl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root's cast to ConstraintLayout happens only
      // here, after the children were found.
      return new ItemTutorLayoutBinding((ConstraintLayout) rootView, avatarChatTv, bgView,
          bottomSpace, headerImg, nationalityTv, playView, roleNameTv, roleViewPager2, spineBg,
          spineCl, spineLl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/header_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
