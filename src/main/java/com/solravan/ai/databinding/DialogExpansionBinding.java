/*
 * Binds the views of the dialog_expansion layout to fourteen typed fields plus the root. Both
 * inflate overloads create the layout and delegate to bind. bind checks each id in turn and builds
 * the object through the private constructor only once every view is found. Any absent id, a view
 * of the wrong class, or a root that is not a ConstraintLayout makes bind throw, so a returned
 * binding has every field set. The class holds view references and keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.SelectionExtractedTextview;

public final class DialogExpansionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView expansionGuideDesTv;

  @NonNull
  public final LinearLayout expansionGuideLl;

  @NonNull
  public final AppCompatTextView expansionGuideTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final PlayView ivPlay;

  @NonNull
  public final View lineView;

  @NonNull
  public final SelectionExtractedTextview originContentTv;

  @NonNull
  public final NestedScrollView topScrollview;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View topView;

  /**
   * Private, so instances exist only after bind has found every child view; parameters follow the
   * lookup order in bind.
   */
  private DialogExpansionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView expansionGuideDesTv,
      @NonNull LinearLayout expansionGuideLl, @NonNull AppCompatTextView expansionGuideTv,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivCopy,
      @NonNull PlayView ivPlay, @NonNull View lineView,
      @NonNull SelectionExtractedTextview originContentTv, @NonNull NestedScrollView topScrollview,
      @NonNull View topSpace, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.expansionGuideDesTv = expansionGuideDesTv;
    this.expansionGuideLl = expansionGuideLl;
    this.expansionGuideTv = expansionGuideTv;
    this.guideline = guideline;
    this.ivCopy = ivCopy;
    this.ivPlay = ivPlay;
    this.lineView = lineView;
    this.originContentTv = originContentTv;
    this.topScrollview = topScrollview;
    this.topSpace = topSpace;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast once there, so callers get it as a ConstraintLayout
    // without casting again.
    return rootView;
  }

  @NonNull
  public static DialogExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it build layout params for the root while
    // returning the root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.dialog_expansion, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpansionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Checks run in field order, so with several views absent, only the earliest in this sequence
    // is reported.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expansion_guide_des_tv;
      AppCompatTextView expansionGuideDesTv = ViewBindings.findChildViewById(rootView, id);
      if (expansionGuideDesTv == null) {
        break missingId;
      }

      id = R.id.expansion_guide_ll;
      LinearLayout expansionGuideLl = ViewBindings.findChildViewById(rootView, id);
      if (expansionGuideLl == null) {
        break missingId;
      }

      id = R.id.expansion_guide_tv;
      AppCompatTextView expansionGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (expansionGuideTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like any other child, so a layout that drops the guideline
      // fails here even though it draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.origin_content_tv;
      // Assigning to this declared type casts the result; a view of another class under
      // origin_content_tv throws ClassCastException here, not the missing-view exception.
      SelectionExtractedTextview originContentTv = ViewBindings.findChildViewById(rootView, id);
      if (originContentTv == null) {
        break missingId;
      }

      id = R.id.top_scrollview;
      NestedScrollView topScrollview = ViewBindings.findChildViewById(rootView, id);
      if (topScrollview == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new DialogExpansionBinding((ConstraintLayout) rootView, bottomContainer, bottomSpace,
          container, expansionGuideDesTv, expansionGuideLl, expansionGuideTv, guideline, ivCopy,
          ivPlay, lineView, originContentTv, topScrollview, topSpace, topView);
    }
    // Turns the id of the first absent view into its resource name, such as one ending in
    // id/bottom_container, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
