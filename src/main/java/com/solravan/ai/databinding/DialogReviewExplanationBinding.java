/*
 * Wraps the inflated dialog_review_explanation layout by resolving twenty required child views
 * once, so callers reach them as typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree from the layout resource and hands its root to bind. Code that
 * already holds an inflated tree can call bind directly. bind searches the ids in a fixed order,
 * throws on the first one that is absent, and otherwise passes every view to the private
 * constructor. After that the binding only holds these references, and getRoot returns the same
 * ConstraintLayout that bind received.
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

public final class DialogReviewExplanationBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final View detailBg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Space sectionBottomSpace;

  /**
   * Nine star images come in three sets named setionStar, setion2Star and setion3Star, each set
   * with its own text view; every one is a required id, so bind fails if the layout lacks any of
   * them.
   */
  @NonNull
  public final AppCompatImageView setion2Star1;

  @NonNull
  public final AppCompatImageView setion2Star2;

  @NonNull
  public final AppCompatImageView setion2Star3;

  @NonNull
  public final AppCompatTextView setion2Tv;

  @NonNull
  public final AppCompatImageView setion3Star1;

  @NonNull
  public final AppCompatImageView setion3Star2;

  @NonNull
  public final AppCompatImageView setion3Star3;

  @NonNull
  public final AppCompatTextView setion3Tv;

  @NonNull
  public final AppCompatImageView setionStar1;

  @NonNull
  public final AppCompatImageView setionStar2;

  @NonNull
  public final AppCompatImageView setionStar3;

  @NonNull
  public final AppCompatTextView setionTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  /**
   * Private so that bind is the only way to build an instance, which means every field refers to a
   * view found under the same root.
   */
  private DialogReviewExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView desc, @NonNull View detailBg,
      @NonNull View line1, @NonNull View line2, @NonNull Space sectionBottomSpace,
      @NonNull AppCompatImageView setion2Star1, @NonNull AppCompatImageView setion2Star2,
      @NonNull AppCompatImageView setion2Star3, @NonNull AppCompatTextView setion2Tv,
      @NonNull AppCompatImageView setion3Star1, @NonNull AppCompatImageView setion3Star2,
      @NonNull AppCompatImageView setion3Star3, @NonNull AppCompatTextView setion3Tv,
      @NonNull AppCompatImageView setionStar1, @NonNull AppCompatImageView setionStar2,
      @NonNull AppCompatImageView setionStar3, @NonNull AppCompatTextView setionTv,
      @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.desc = desc;
    this.detailBg = detailBg;
    this.line1 = line1;
    this.line2 = line2;
    this.sectionBottomSpace = sectionBottomSpace;
    this.setion2Star1 = setion2Star1;
    this.setion2Star2 = setion2Star2;
    this.setion2Star3 = setion2Star3;
    this.setion2Tv = setion2Tv;
    this.setion3Star1 = setion3Star1;
    this.setion3Star2 = setion3Star2;
    this.setion3Star3 = setion3Star3;
    this.setion3Tv = setion3Tv;
    this.setionStar1 = setionStar1;
    this.setionStar2 = setionStar2;
    this.setionStar3 = setionStar3;
    this.setionTv = setionTv;
    this.title = title;
    this.topView = topView;
  }

  /**
   * Returns the root passed to bind, narrowed to ConstraintLayout instead of the plain View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout_ attributes get no
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static DialogReviewExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand because inflate with attachToRoot true would return the parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_review_explanation, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static DialogReviewExplanationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // holding the id that failed; for example, if title and top_view are both absent, the search
    // stops at title and only title is reported.
    missingId: {
      id = R.id.bottom_space;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the declared local type, so a view of another class carrying this id throws
      // ClassCastException here instead of yielding null.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_bg;
      View detailBg = ViewBindings.findChildViewById(rootView, id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.section_bottom_space;
      Space sectionBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottomSpace == null) {
        break missingId;
      }

      id = R.id.setion2_star1;
      AppCompatImageView setion2Star1 = ViewBindings.findChildViewById(rootView, id);
      if (setion2Star1 == null) {
        break missingId;
      }

      id = R.id.setion2_star2;
      AppCompatImageView setion2Star2 = ViewBindings.findChildViewById(rootView, id);
      if (setion2Star2 == null) {
        break missingId;
      }

      id = R.id.setion2_star3;
      AppCompatImageView setion2Star3 = ViewBindings.findChildViewById(rootView, id);
      if (setion2Star3 == null) {
        break missingId;
      }

      id = R.id.setion2_tv;
      AppCompatTextView setion2Tv = ViewBindings.findChildViewById(rootView, id);
      if (setion2Tv == null) {
        break missingId;
      }

      id = R.id.setion3_star1;
      AppCompatImageView setion3Star1 = ViewBindings.findChildViewById(rootView, id);
      if (setion3Star1 == null) {
        break missingId;
      }

      id = R.id.setion3_star2;
      AppCompatImageView setion3Star2 = ViewBindings.findChildViewById(rootView, id);
      if (setion3Star2 == null) {
        break missingId;
      }

      id = R.id.setion3_star3;
      AppCompatImageView setion3Star3 = ViewBindings.findChildViewById(rootView, id);
      if (setion3Star3 == null) {
        break missingId;
      }

      id = R.id.setion3_tv;
      AppCompatTextView setion3Tv = ViewBindings.findChildViewById(rootView, id);
      if (setion3Tv == null) {
        break missingId;
      }

      id = R.id.setion_star1;
      AppCompatImageView setionStar1 = ViewBindings.findChildViewById(rootView, id);
      if (setionStar1 == null) {
        break missingId;
      }

      id = R.id.setion_star2;
      AppCompatImageView setionStar2 = ViewBindings.findChildViewById(rootView, id);
      if (setionStar2 == null) {
        break missingId;
      }

      id = R.id.setion_star3;
      AppCompatImageView setionStar3 = ViewBindings.findChildViewById(rootView, id);
      if (setionStar3 == null) {
        break missingId;
      }

      id = R.id.setion_tv;
      AppCompatTextView setionTv = ViewBindings.findChildViewById(rootView, id);
      if (setionTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, so no field of the new binding is null.
      return new DialogReviewExplanationBinding((ConstraintLayout) rootView, bottomSpace, desc,
          detailBg, line1, line2, sectionBottomSpace, setion2Star1, setion2Star2, setion2Star3,
          setion2Tv, setion3Star1, setion3Star2, setion3Star3, setion3Tv, setionStar1, setionStar2,
          setionStar3, setionTv, title, topView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view, for example ending in id/top_view, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the caller's bind or inflate call fails with this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
