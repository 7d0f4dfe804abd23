/*
 * Gives typed access to the views of the activity_topic_detail layout. Both inflate overloads
 * build that layout and pass its root to bind. bind looks up each required view by id in a fixed
 * order and stops at the first one that is absent, reporting that id's resource name in a
 * NullPointerException. On success the private constructor stores every view in a final field, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to the public rootView field,
   * so the two always match.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatRadioButton goals;

  @NonNull
  public final AppCompatTextView goalsTv;

  @NonNull
  public final AppCompatTextView improvingTitle;

  @NonNull
  public final AppCompatImageView introductionIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatRadioButton lines;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public field for the root layout; bind fills it with rootView1, which is the root view cast to
   * ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSceneDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatRadioButton words;

  /**
   * Private, and bind is its only caller, so it runs only after all thirteen lookups have returned
   * non-null.
   */
  private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatRadioButton goals,
      @NonNull AppCompatTextView goalsTv, @NonNull AppCompatTextView improvingTitle,
      @NonNull AppCompatImageView introductionIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatRadioButton lines,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvSceneDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatRadioButton words) {
    this.rootView_ = rootView_;
    this.btnContinue = btnContinue;
    this.goals = goals;
    this.goalsTv = goalsTv;
    this.improvingTitle = improvingTitle;
    this.introductionIcon = introductionIcon;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.lines = lines;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvSceneDesc = tvSceneDesc;
    this.tvTitle = tvTitle;
    this.words = words;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params for the
    // root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id naming
    // the missing view. Example: if btnContinue and goals exist but goals_tv does not, the break
    // comes with id equal to R.id.goals_tv, and later views are never searched.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.goals;
      AppCompatRadioButton goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goals_tv;
      AppCompatTextView goalsTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsTv == null) {
        break missingId;
      }

      id = R.id.improving_title;
      AppCompatTextView improvingTitle = ViewBindings.findChildViewById(rootView, id);
      if (improvingTitle == null) {
        break missingId;
      }

      id = R.id.introduction_icon;
      AppCompatImageView introductionIcon = ViewBindings.findChildViewById(rootView, id);
      if (introductionIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lines;
      AppCompatRadioButton lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException only after the first ten views were found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvSceneDesc;
      AppCompatTextView tvSceneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.words;
      AppCompatRadioButton words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, btnContinue, goals,
          goalsTv, improvingTitle, introductionIcon, ivBack, ivIcon, lines, radioGroup,
          recyclerView, rootView1, tvSceneDesc, tvTitle, words);
    }
    // Reached only by a break; getResourceName turns the saved integer id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
