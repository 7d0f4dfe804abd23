/*
 * Gives typed access to the views of the activity_tutor_mode_talk layout: a title, three image
 * views, a RecyclerView, an ErrorEmptyView, three layouts named for shimmer, and a group of plain
 * View fields. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up twenty-four views by id in a fixed order and throws a NullPointerException naming the first
 * id not found. Only when all are present does the private constructor store them in final fields,
 * and getRoot returns the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class ActivityTutorModeTalkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final AppCompatImageView historyImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatImageView saveImg;

  @NonNull
  public final ConstraintLayout shimmerCl;

  /**
   * Its type comes from the app's widget.shimmer package; bind treats it as required like every
   * other view here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout tabShimmerLl;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so bind accepts any widget carrying view_1; the same holds for every
   * View field through viewHeader.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view36;

  @NonNull
  public final View view37;

  @NonNull
  public final View view38;

  @NonNull
  public final View view39;

  @NonNull
  public final View view40;

  @NonNull
  public final View viewHeader;

  /**
   * Private and called only from bind after every lookup succeeded, so no argument is null.
   */
  private ActivityTutorModeTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ErrorEmptyView errorEmptyView,
      @NonNull AppCompatImageView historyImg, @NonNull RecyclerView recycleView,
      @NonNull AppCompatImageView saveImg, @NonNull ConstraintLayout shimmerCl,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout tabShimmerLl,
      @NonNull AppCompatTextView title, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view30, @NonNull View view31, @NonNull View view32,
      @NonNull View view33, @NonNull View view34, @NonNull View view35, @NonNull View view36,
      @NonNull View view37, @NonNull View view38, @NonNull View view39, @NonNull View view40,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.errorEmptyView = errorEmptyView;
    this.historyImg = historyImg;
    this.recycleView = recycleView;
    this.saveImg = saveImg;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.tabShimmerLl = tabShimmerLl;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view30 = view30;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
    this.view37 = view37;
    this.view38 = view38;
    this.view39 = view39;
    this.view40 = view40;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorModeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorModeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; a non-null parent only shapes the root's layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_tutor_mode_talk, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has these ids below the root; the root itself must be a
   * ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivityTutorModeTalkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the view that
    // was not found, and no later lookup runs. Example: with everything up to view_33 present but
    // view_34 absent, the exception names view_34 even if view_35 onward are also missing.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.error_empty_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type under this id fails with ClassCastException rather than the
      // missing-view error.
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.history_img;
      AppCompatImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.save_img;
      AppCompatImageView saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_shimmer_ll;
      LinearLayout tabShimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmerLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Plain View lookups need no cast beyond View, so from here to view_header only presence is
      // checked, not widget type.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view_31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view_32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view_33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view_34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view_35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view_36;
      View view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      id = R.id.view_37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      id = R.id.view_38;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      id = R.id.view_39;
      View view39 = ViewBindings.findChildViewById(rootView, id);
      if (view39 == null) {
        break missingId;
      }

      id = R.id.view_40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-four lookups, so a root of another type fails
      // with ClassCastException only when every view was found.
      return new ActivityTutorModeTalkBinding((ConstraintLayout) rootView, backImg,
          errorEmptyView, historyImg, recycleView, saveImg, shimmerCl, shimmerLayout, tabShimmerLl,
          title, view1, view2, view3, view30, view31, view32, view33, view34, view35, view36, view37,
          view38, view39, view40, viewHeader);
    }
    // getResourceName turns the saved integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
