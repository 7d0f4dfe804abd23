/*
 * Holds typed references to the views of the role-play screen layout, so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the inflate methods, or
 * from bind on a view that is already inflated, and inflate always ends in bind. bind looks up
 * twelve child views by id in a fixed order. It either returns a binding with every field set or
 * throws, naming the first id it could not find. The layout root is kept twice: as rootView_ for
 * getRoot and as the public rootView field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;
import com.solravan.ai.widget.CenterDrawableTextView;

public final class ActivityRolePlayBinding implements ViewBinding {
  /**
   * getRoot returns this field. The trailing underscore keeps it apart from the public rootView
   * field, which bind fills with the same ConstraintLayout object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout cardCl;

  @NonNull
  public final CenterDrawableTextView create;

  @NonNull
  public final LinearLayout createAction;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHistory;

  /**
   * This is the same object as rootView_: bind casts the passed root a second time and stores it
   * here, so this field and getRoot give back one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView saveImg;

  @NonNull
  public final TabScrollViewH tabScrollVh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument is
   * stored unchanged in a final field.
   */
  private ActivityRolePlayBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout cardCl, @NonNull CenterDrawableTextView create,
      @NonNull LinearLayout createAction, @NonNull AppCompatTextView des,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHistory,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView saveImg,
      @NonNull TabScrollViewH tabScrollVh, @NonNull AppCompatTextView title,
      @NonNull Space topSpace, @NonNull AppCompatTextView topTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView_ = rootView_;
    this.cardCl = cardCl;
    this.create = create;
    this.createAction = createAction;
    this.des = des;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.rootView = rootView;
    this.saveImg = saveImg;
    this.tabScrollVh = tabScrollVh;
    this.title = title;
    this.topSpace = topSpace;
    this.topTitle = topTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRolePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRolePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here because LayoutInflater returns the parent rather than the layout
    // root when attaching, and bind needs the root. Passing parent still lets the inflater build
    // matching layout params. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_role_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRolePlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a missing view breaks out of this block with that id
    // still set. The exception therefore names the first absent view in lookup order. For example,
    // if card_cl is found but create is not, id holds R.id.create when the block exits.
    missingId: {
      id = R.id.card_cl;
      // findChildViewById searches below rootView, so the root's own id is never matched here; the
      // root is taken by casting instead.
      ConstraintLayout cardCl = ViewBindings.findChildViewById(rootView, id);
      if (cardCl == null) {
        break missingId;
      }

      id = R.id.create;
      CenterDrawableTextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.create_action;
      LinearLayout createAction = ViewBindings.findChildViewById(rootView, id);
      if (createAction == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // This cast for the rootView field runs only after six lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout rootViewRoot = (ConstraintLayout) rootView;

      id = R.id.save_img;
      AppCompatImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      TabScrollViewH tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root goes in twice: cast for
      // getRoot, and as rootViewRoot for the rootView field.
      return new ActivityRolePlayBinding((ConstraintLayout) rootView, cardCl, create, createAction,
          des, ivBack, ivHistory, rootViewRoot, saveImg, tabScrollVh, title, topSpace, topTitle,
          viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
