/*
 * Binds the refinement panel: a content container, three RefineInformalItem views with three
 * UnderLineTextView tabs, a tab group, an informal container, a loading view, a non-member item,
 * reason title and text, and a bottom spacer. inflate attaches the layout's views straight into a
 * required parent, then calls bind on that parent. bind resolves all fourteen children by id
 * before building the binding. Because the root is the caller's parent, getRoot returns that
 * container rather than a view created from this layout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingImgeview;
import com.solravan.ai.widget.NonmemberItemView;
import com.solravan.ai.widget.RefineInformalItem;
import com.solravan.ai.widget.UnderLineTextView;

public final class ItemRefineLayoutBinding implements ViewBinding {
  /**
   * An uncast View: the parent from inflate, or the view handed to bind.
   */
  private final View rootView;

  /**
   * This is android.widget.Space, so the layout's bottom_space view must be of that class. A Space
   * from another package under the same id would fail the typed assignment in bind.
   */
  public final Space bottomSpace;

  public final ConstraintLayout contentCl;

  /**
   * formalItem, funItem and informalItem share the RefineInformalItem type and are found under the
   * formal_item, fun_item and informal_item ids.
   */
  public final RefineInformalItem formalItem;

  public final UnderLineTextView formalTv;

  public final RefineInformalItem funItem;

  public final UnderLineTextView funTv;

  public final RefineInformalItem informalItem;

  public final LinearLayout informalLl;

  public final UnderLineTextView informalTv;

  public final LoadingImgeview loadingView;

  public final NonmemberItemView noneMemberItem;

  public final LinearLayout tapGroup;

  public final AppCompatTextView tvReason;

  public final AppCompatTextView tvReasonTitle;

  private ItemRefineLayoutBinding(View rootView, Space bottomSpace, ConstraintLayout contentCl,
      RefineInformalItem formalItem, UnderLineTextView formalTv, RefineInformalItem funItem,
      UnderLineTextView funTv, RefineInformalItem informalItem, LinearLayout informalLl,
      UnderLineTextView informalTv, LoadingImgeview loadingView, NonmemberItemView noneMemberItem,
      LinearLayout tapGroup, AppCompatTextView tvReason, AppCompatTextView tvReasonTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.formalItem = formalItem;
    this.formalTv = formalTv;
    this.funItem = funItem;
    this.funTv = funTv;
    this.informalItem = informalItem;
    this.informalLl = informalLl;
    this.informalTv = informalTv;
    this.loadingView = loadingView;
    this.noneMemberItem = noneMemberItem;
    this.tapGroup = tapGroup;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemRefineLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The null check runs before inflating because the two-argument inflate below only attaches
    // when a root is given, and bind needs that root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately because parent is non-null. There is no separate addView step, unlike
    // the attachToParent overloads of other bindings.
    inflater.inflate(R.layout.item_refine_layout, parent);
    return bind(parent);
  }

  public static ItemRefineLayoutBinding bind(View rootView) {
    int id;
    // Lookups follow a fixed order from bottom_space to tvReasonTitle, and the first null breaks
    // out with id naming it. For example, if every view is present except loading_view and
    // tvReason, the checks stop at loading_view. The message names loading_view, and tvReason is
    // never looked up.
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

      id = R.id.formal_item;
      RefineInformalItem formalItem = ViewBindings.findChildViewById(rootView, id);
      if (formalItem == null) {
        break missingId;
      }

      id = R.id.formal_tv;
      UnderLineTextView formalTv = ViewBindings.findChildViewById(rootView, id);
      if (formalTv == null) {
        break missingId;
      }

      id = R.id.fun_item;
      RefineInformalItem funItem = ViewBindings.findChildViewById(rootView, id);
      if (funItem == null) {
        break missingId;
      }

      id = R.id.fun_tv;
      UnderLineTextView funTv = ViewBindings.findChildViewById(rootView, id);
      if (funTv == null) {
        break missingId;
      }

      id = R.id.informal_item;
      RefineInformalItem informalItem = ViewBindings.findChildViewById(rootView, id);
      if (informalItem == null) {
        break missingId;
      }

      id = R.id.informal_ll;
      LinearLayout informalLl = ViewBindings.findChildViewById(rootView, id);
      if (informalLl == null) {
        break missingId;
      }

      id = R.id.informal_tv;
      UnderLineTextView informalTv = ViewBindings.findChildViewById(rootView, id);
      if (informalTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.none_member_item;
      NonmemberItemView noneMemberItem = ViewBindings.findChildViewById(rootView, id);
      if (noneMemberItem == null) {
        break missingId;
      }

      id = R.id.tap_group;
      LinearLayout tapGroup = ViewBindings.findChildViewById(rootView, id);
      if (tapGroup == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so every public field of the new binding
      // is non-null.
      return new ItemRefineLayoutBinding(rootView, bottomSpace, contentCl, formalItem, formalTv,
          funItem, funTv, informalItem, informalLl, informalTv, loadingView, noneMemberItem,
          tapGroup, tvReason, tvReasonTitle);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception
    // identifies which required view this layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
