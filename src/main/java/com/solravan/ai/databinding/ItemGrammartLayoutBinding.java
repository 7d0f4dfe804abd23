/*
 * Looks up twenty-four required child views of the item_grammart_layout tree and exposes each as a
 * final public field next to the root. inflate attaches the layout to a required parent and binds
 * against that parent, so the root is the caller's container. bind walks the ids one at a time in
 * field order. The first id that resolves to no view stops the walk and raises a
 * NullPointerException naming that id. Widgets from the app's own widget package are resolved the
 * same way as platform views, so each class must match the view found for its id, or the
 * assignment fails with a ClassCastException.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingImgeview;
import com.solravan.ai.widget.NonmemberItemView;
import com.solravan.ai.widget.TextImageViewGroup;

/**
 * A view binding class for the layout file {@code R.layout.item_grammart_layout}.
 */
public final class ItemGrammartLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatImageView correctCopyImg;

  @NonNull
  public final AppCompatImageView correctExpansionImg;

  @NonNull
  public final AppCompatImageView correctLikeImg;

  @NonNull
  public final ConstraintLayout errorCl;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivWrong;

  @NonNull
  public final View line;

  @NonNull
  public final View lineV;

  @NonNull
  public final View lineVB;

  @NonNull
  public final LoadingImgeview loadingView;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final NonmemberItemView noneMemberItem;

  @NonNull
  public final LinearLayout practiceTv;

  @NonNull
  public final View rightBg;

  @NonNull
  public final Space rightBottomSpace;

  @NonNull
  public final TextImageViewGroup teachMeTvg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final LinearLayout wellDownLl;

  private ItemGrammartLayoutBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView correctCopyImg,
      @NonNull AppCompatImageView correctExpansionImg,
      @NonNull AppCompatImageView correctLikeImg, @NonNull ConstraintLayout errorCl,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivWrong, @NonNull View line, @NonNull View lineV,
      @NonNull View lineVB, @NonNull LoadingImgeview loadingView,
      @NonNull Guideline middleGuide, @NonNull NonmemberItemView noneMemberItem,
      @NonNull LinearLayout practiceTv, @NonNull View rightBg,
      @NonNull Space rightBottomSpace, @NonNull TextImageViewGroup teachMeTvg,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvReasonTitle,
      @NonNull AppCompatTextView tvRight, @NonNull LinearLayout wellDownLl) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.correctCopyImg = correctCopyImg;
    this.correctExpansionImg = correctExpansionImg;
    this.correctLikeImg = correctLikeImg;
    this.errorCl = errorCl;
    this.icon = icon;
    this.ivRight = ivRight;
    this.ivWrong = ivWrong;
    this.line = line;
    this.lineV = lineV;
    this.lineVB = lineVB;
    this.loadingView = loadingView;
    this.middleGuide = middleGuide;
    this.noneMemberItem = noneMemberItem;
    this.practiceTv = practiceTv;
    this.rightBg = rightBg;
    this.rightBottomSpace = rightBottomSpace;
    this.teachMeTvg = teachMeTvg;
    this.title = title;
    this.tvError = tvError;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRight = tvRight;
    this.wellDownLl = wellDownLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front. The layout is inflated into parent and bound from
    // parent, so there would be no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, since the two-argument form attaches whenever the
    // root argument is non-null. The returned view is ignored because bind searches from parent.
    inflater.inflate(R.layout.item_grammart_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGrammartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if bottom_space, correct_copy_img and
    // correct_expansion_img are found but correct_like_img is not, the break happens with id set
    // to R.id.correct_like_img. The message then names that id, and the lookups after it are never
    // attempted.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.correct_copy_img;
      AppCompatImageView correctCopyImg = ViewBindings.findChildViewById(rootView, id);
      if (correctCopyImg == null) {
        break missingId;
      }

      id = R.id.correct_expansion_img;
      AppCompatImageView correctExpansionImg = ViewBindings.findChildViewById(rootView, id);
      if (correctExpansionImg == null) {
        break missingId;
      }

      id = R.id.correct_like_img;
      AppCompatImageView correctLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (correctLikeImg == null) {
        break missingId;
      }

      id = R.id.error_cl;
      ConstraintLayout errorCl = ViewBindings.findChildViewById(rootView, id);
      if (errorCl == null) {
        break missingId;
      }

      // Short ids such as icon and title resolve through this app's R class. If more than one view
      // in the tree carried the same id, only one would be bound.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivWrong;
      AppCompatImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.line_v_b;
      View lineVB = ViewBindings.findChildViewById(rootView, id);
      if (lineVB == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingImgeview loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.none_member_item;
      NonmemberItemView noneMemberItem = ViewBindings.findChildViewById(rootView, id);
      if (noneMemberItem == null) {
        break missingId;
      }

      id = R.id.practice_tv;
      LinearLayout practiceTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTv == null) {
        break missingId;
      }

      id = R.id.right_bg;
      View rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.right_bottom_space;
      Space rightBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomSpace == null) {
        break missingId;
      }

      id = R.id.teach_me_tvg;
      TextImageViewGroup teachMeTvg = ViewBindings.findChildViewById(rootView, id);
      if (teachMeTvg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.well_down_ll;
      LinearLayout wellDownLl = ViewBindings.findChildViewById(rootView, id);
      if (wellDownLl == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share the same type
      // and a swap would still compile.
      return new ItemGrammartLayoutBinding(rootView, bottomSpace, correctCopyImg,
          correctExpansionImg, correctLikeImg, errorCl, icon, ivRight, ivWrong, line, lineV, lineVB,
          loadingView, middleGuide, noneMemberItem, practiceTv, rightBg, rightBottomSpace,
          teachMeTvg, title, tvError, tvReason, tvReasonTitle, tvRight, wellDownLl);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the layout mismatch without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
