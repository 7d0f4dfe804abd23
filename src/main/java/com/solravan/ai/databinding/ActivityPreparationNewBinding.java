/*
 * Binds the views of the activity_preparation_new layout into one object of final fields, so
 * callers can reach each child without doing their own lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up every required child by ID and passes them
 * all to the private constructor. A binding therefore exists only when every listed view was
 * found; otherwise bind throws a NullPointerException naming the first missing ID. getRoot returns
 * the inflated root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

public final class ActivityPreparationNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same ConstraintLayout object as the public rootView field,
   * since bind passes the one root view, cast twice, to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout commonSentencesLl;

  @NonNull
  public final View contentBg;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final LinearLayout dialogueExamplesLl;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout knowledgeOutlineLl;

  /**
   * Public handle to the root, set from rootView1 in bind, which is the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final View topImgMask;

  private ActivityPreparationNewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout commonSentencesLl, @NonNull View contentBg,
      @NonNull AppCompatTextView des, @NonNull LinearLayout dialogueExamplesLl,
      @NonNull ErrorEmptyView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout knowledgeOutlineLl, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topImg,
      @NonNull View topImgMask) {
    this.rootView_ = rootView_;
    this.commonSentencesLl = commonSentencesLl;
    this.contentBg = contentBg;
    this.des = des;
    this.dialogueExamplesLl = dialogueExamplesLl;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.knowledgeOutlineLl = knowledgeOutlineLl;
    this.rootView = rootView;
    this.title = title;
    this.topImg = topImg;
    this.topImgMask = topImgMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPreparationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attaching is done by hand below, so the parent only
    // supplies layout params for the root; with attachToParent true the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_preparation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPreparationNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup sets id before searching, so the order of checks decides which ID is reported
    // when several are absent; for example, if both des and title are missing, des is named.
    missingId: {
      id = R.id.common_sentences_ll;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID.
      LinearLayout commonSentencesLl = ViewBindings.findChildViewById(rootView, id);
      if (commonSentencesLl == null) {
        break missingId;
      }

      id = R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.dialogue_examples_ll;
      LinearLayout dialogueExamplesLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogueExamplesLl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.knowledge_outline_ll;
      LinearLayout knowledgeOutlineLl = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeOutlineLl == null) {
        break missingId;
      }

      // This cast runs before title, top_img and top_img_mask are looked up, so a root that is not
      // a ConstraintLayout throws ClassCastException here even if a later view is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.top_img_mask;
      View topImgMask = ViewBindings.findChildViewById(rootView, id);
      if (topImgMask == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is passed both as rootView_ and,
      // through rootView1, as rootView.
      return new ActivityPreparationNewBinding((ConstraintLayout) rootView, commonSentencesLl,
          contentBg, des, dialogueExamplesLl, emptyView, ivBack, knowledgeOutlineLl, rootView1,
          title, topImg, topImgMask);
    }
    // Resolves the ID to its full resource name, e.g. com.solravan.ai:id/title, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a layout that lacks one of the required
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
