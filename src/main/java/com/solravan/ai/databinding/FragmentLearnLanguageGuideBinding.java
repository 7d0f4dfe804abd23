/*
 * Binds the fragment_learn_language_guide layout. Its children are a nested scroll view, a content
 * container, a PAGView, an action container with a text view and an arrow image, a subtitle and a
 * Space. inflate builds the hierarchy and hands it to bind, which checks eight children in a fixed
 * order. It stops at the first absent one and throws a NullPointerException naming its id. The
 * binding keeps the root, cast to ConstraintLayout, plus one final field per child.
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
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

import org.libpag.PAGView;

public final class FragmentLearnLanguageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionTv;

  @NonNull
  public final AppCompatImageView arrowImg;

  /**
   * Typed as PAGView from org.libpag; a view with book_img of another class makes the lookup throw
   * ClassCastException rather than break out of the block.
   */
  @NonNull
  public final PAGView bookImg;

  /**
   * Typed as androidx.legacy.widget.Space, so the view under bottom_space must be that exact class
   * or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView btnContinueTv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subTitle;

  private FragmentLearnLanguageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionTv, @NonNull AppCompatImageView arrowImg,
      @NonNull PAGView bookImg, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView btnContinueTv, @NonNull ConstraintLayout contentCl,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subTitle) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowImg = arrowImg;
    this.bookImg = bookImg;
    this.bottomSpace = bottomSpace;
    this.btnContinueTv = btnContinueTv;
    this.contentCl = contentCl;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnLanguageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnLanguageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; if attachToParent is true, the view is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_learn_language_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnLanguageGuideBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With eight checks in this order, the earliest missing view is the only one reported; for
    // example, if book_img and sub_title are both absent, the message names book_img.
    missingId: {
      id = R.id.action_tv;
      ConstraintLayout actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.book_img;
      PAGView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_continue_tv;
      AppCompatTextView btnContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTv == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast can still throw if
      // the layout root is not a ConstraintLayout.
      return new FragmentLearnLanguageGuideBinding((ConstraintLayout) rootView, actionTv, arrowImg,
          bookImg, bottomSpace, btnContinueTv, contentCl, scrollView, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
