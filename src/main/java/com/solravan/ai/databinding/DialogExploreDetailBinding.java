/*
 * Binds the views of the dialog_explore_detail layout, twelve children plus the root, to final
 * typed fields. The inflate overloads build the view tree and call bind. bind searches under the
 * root for each id, casts the result to its field type, and constructs the binding only when all
 * twelve are present. Otherwise it throws, so callers never receive a binding with an empty field.
 * No state is kept beyond these view references.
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

public final class DialogExploreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startPractice;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Guideline topGuidelLine;

  @NonNull
  public final View topView;

  @NonNull
  public final View whiteBg;

  /**
   * Private, so only bind, after every lookup has passed, can create an instance.
   */
  private DialogExploreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImg, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView startPractice,
      @NonNull AppCompatTextView titleTv, @NonNull Guideline topGuidelLine, @NonNull View topView,
      @NonNull View whiteBg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.desTv = desTv;
    this.img = img;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.startPractice = startPractice;
    this.titleTv = titleTv;
    this.topGuidelLine = topGuidelLine;
    this.topView = topView;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same view bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes get no layout params until it
    // is placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExploreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attach is false so inflate returns
    // the root, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_explore_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExploreDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Views are checked in field order, so the exception names only the earliest absent one, for
    // example bg_img before white_bg.
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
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

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The assignment casts to NestedScrollView; any other class under scroll_view throws
      // ClassCastException rather than reaching the missing-view path.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_practice;
      AppCompatTextView startPractice = ViewBindings.findChildViewById(rootView, id);
      if (startPractice == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Runs only once all twelve lookups are non-null; the cast throws if the layout root is not
      // a ConstraintLayout.
      return new DialogExploreDetailBinding((ConstraintLayout) rootView, bgImg, bottomSpace,
          contentCl, desTv, img, scrollContent, scrollView, startPractice, titleTv, topGuidelLine,
          topView, whiteBg);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
