/*
 * Binds the talk layout's views to thirty-three typed public fields plus a private root, so
 * callers work with named references instead of id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and stops at the first one not
 * found, throwing. Otherwise it hands all of them to the private constructor in a single call. The
 * object only stores references and never creates, reads or changes view state. A binding is
 * either fully populated or not produced, so callers can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ExploreItemView;

/**
 * Only bind creates instances, and it does so only after all thirty-three lookups succeed, so no
 * field is ever null.
 */
public final class FragmentTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImg;

  /**
   * contentCl, freeTalkCl and the three section containers below share the ConstraintLayout type
   * with the root, yet each is looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * describePicture, textTrannslate, voiceTranslate and wordCam are ExploreItemView fields. The
   * generic lookup result is inferred from this type, so a view of another class under one of
   * these ids fails with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final ExploreItemView describePicture;

  @NonNull
  public final AppCompatTextView exploreTv;

  @NonNull
  public final ConstraintLayout freeTalkCl;

  @NonNull
  public final AppCompatTextView freeTalkTitle;

  @NonNull
  public final AppCompatTextView freeTalkTv;

  @NonNull
  public final AppCompatTextView letTalkSubTv;

  @NonNull
  public final AppCompatTextView letTalkTv;

  /**
   * listenTalk, rolePlay and tutorMode each declare the same set of five: an arrow and an image as
   * AppCompatImageView, a ConstraintLayout container, and sub and title text views.
   */
  @NonNull
  public final AppCompatImageView listenTalkArrow;

  @NonNull
  public final ConstraintLayout listenTalkCl;

  @NonNull
  public final AppCompatImageView listenTalkImg;

  @NonNull
  public final AppCompatTextView listenTalkSub;

  @NonNull
  public final AppCompatTextView listenTalkTitle;

  /**
   * A Guideline is still a View in the tree, so it must carry its id and is required by bind like
   * any other entry.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final AppCompatTextView moreTv;

  @NonNull
  public final AppCompatImageView rolePlayArrow;

  @NonNull
  public final ConstraintLayout rolePlayCl;

  @NonNull
  public final AppCompatImageView rolePlayImg;

  @NonNull
  public final AppCompatTextView rolePlaySub;

  @NonNull
  public final AppCompatTextView rolePlayTitle;

  /**
   * The only NestedScrollView here; it is found by id like the other views and is not the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView streakNumTv;

  @NonNull
  public final ExploreItemView textTrannslate;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView tutorModeArrow;

  @NonNull
  public final ConstraintLayout tutorModeCl;

  @NonNull
  public final AppCompatImageView tutorModeImg;

  @NonNull
  public final AppCompatTextView tutorModeSub;

  @NonNull
  public final AppCompatTextView tutorModeTitle;

  @NonNull
  public final AppCompatTextView upgradeTv;

  @NonNull
  public final ExploreItemView voiceTranslate;

  @NonNull
  public final ExploreItemView wordCam;

  /**
   * Only bind calls this, passing views in this parameter order. Many parameters share a type,
   * AppCompatTextView above all, so swapping two same-typed arguments would still compile but wire
   * fields to the wrong views.
   */
  private FragmentTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImg, @NonNull ConstraintLayout contentCl,
      @NonNull ExploreItemView describePicture, @NonNull AppCompatTextView exploreTv,
      @NonNull ConstraintLayout freeTalkCl, @NonNull AppCompatTextView freeTalkTitle,
      @NonNull AppCompatTextView freeTalkTv, @NonNull AppCompatTextView letTalkSubTv,
      @NonNull AppCompatTextView letTalkTv, @NonNull AppCompatImageView listenTalkArrow,
      @NonNull ConstraintLayout listenTalkCl, @NonNull AppCompatImageView listenTalkImg,
      @NonNull AppCompatTextView listenTalkSub, @NonNull AppCompatTextView listenTalkTitle,
      @NonNull Guideline middleGuide, @NonNull AppCompatTextView moreTv,
      @NonNull AppCompatImageView rolePlayArrow, @NonNull ConstraintLayout rolePlayCl,
      @NonNull AppCompatImageView rolePlayImg, @NonNull AppCompatTextView rolePlaySub,
      @NonNull AppCompatTextView rolePlayTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView streakNumTv, @NonNull ExploreItemView textTrannslate,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView tutorModeArrow,
      @NonNull ConstraintLayout tutorModeCl, @NonNull AppCompatImageView tutorModeImg,
      @NonNull AppCompatTextView tutorModeSub, @NonNull AppCompatTextView tutorModeTitle,
      @NonNull AppCompatTextView upgradeTv, @NonNull ExploreItemView voiceTranslate,
      @NonNull ExploreItemView wordCam) {
    // Plain assignments; no view is read or modified here.
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentCl = contentCl;
    this.describePicture = describePicture;
    this.exploreTv = exploreTv;
    this.freeTalkCl = freeTalkCl;
    this.freeTalkTitle = freeTalkTitle;
    this.freeTalkTv = freeTalkTv;
    this.letTalkSubTv = letTalkSubTv;
    this.letTalkTv = letTalkTv;
    this.listenTalkArrow = listenTalkArrow;
    this.listenTalkCl = listenTalkCl;
    this.listenTalkImg = listenTalkImg;
    this.listenTalkSub = listenTalkSub;
    this.listenTalkTitle = listenTalkTitle;
    this.middleGuide = middleGuide;
    this.moreTv = moreTv;
    this.rolePlayArrow = rolePlayArrow;
    this.rolePlayCl = rolePlayCl;
    this.rolePlayImg = rolePlayImg;
    this.rolePlaySub = rolePlaySub;
    this.rolePlayTitle = rolePlayTitle;
    this.scrollView = scrollView;
    this.streakNumTv = streakNumTv;
    this.textTrannslate = textTrannslate;
    this.title = title;
    this.tutorModeArrow = tutorModeArrow;
    this.tutorModeCl = tutorModeCl;
    this.tutorModeImg = tutorModeImg;
    this.tutorModeSub = tutorModeSub;
    this.tutorModeTitle = tutorModeTitle;
    this.upgradeTv = upgradeTv;
    this.voiceTranslate = voiceTranslate;
    this.wordCam = wordCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, supplies layout params only and the tree is
    // not added to it here.
    View root = inflater.inflate(R.layout.fragment_talk, parent, false);
    if (attachToParent) {
      // Happens only for attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    // Whether attached or not, the same bind path produces the binding.
    return bind(root);
  }

  @NonNull
  public static FragmentTalkBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can name it.
    int id;
    // Thirty-three lookups run in the alphabetical order of their ids, from avatar_img to
    // word_cam. The first null leaves the labeled block with id still set to that view's id, and
    // later views are not searched.
    missingId: {
      id = R.id.avatar_img;
      AppCompatImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.describe_picture;
      ExploreItemView describePicture = ViewBindings.findChildViewById(rootView, id);
      if (describePicture == null) {
        break missingId;
      }

      id = R.id.explore_tv;
      AppCompatTextView exploreTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTv == null) {
        break missingId;
      }

      id = R.id.free_talk_cl;
      ConstraintLayout freeTalkCl = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkCl == null) {
        break missingId;
      }

      id = R.id.free_talk_title;
      AppCompatTextView freeTalkTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkTitle == null) {
        break missingId;
      }

      id = R.id.free_talk_tv;
      AppCompatTextView freeTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTalkTv == null) {
        break missingId;
      }

      id = R.id.let_talk_sub_tv;
      AppCompatTextView letTalkSubTv = ViewBindings.findChildViewById(rootView, id);
      if (letTalkSubTv == null) {
        break missingId;
      }

      id = R.id.let_talk_tv;
      AppCompatTextView letTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (letTalkTv == null) {
        break missingId;
      }

      id = R.id.listen_talk_arrow;
      AppCompatImageView listenTalkArrow = ViewBindings.findChildViewById(rootView, id);
      if (listenTalkArrow == null) {
        break missingId;
      }

      id = R.id.listen_talk_cl;
      ConstraintLayout listenTalkCl = ViewBindings.findChildViewById(rootView, id);
      if (listenTalkCl == null) {
        break missingId;
      }

      id = R.id.listen_talk_img;
      AppCompatImageView listenTalkImg = ViewBindings.findChildViewById(rootView, id);
      if (listenTalkImg == null) {
        break missingId;
      }

      id = R.id.listen_talk_sub;
      AppCompatTextView listenTalkSub = ViewBindings.findChildViewById(rootView, id);
      if (listenTalkSub == null) {
        break missingId;
      }

      id = R.id.listen_talk_title;
      AppCompatTextView listenTalkTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTalkTitle == null) {
        break missingId;
      }

      id = R.id.middle_guide;
      // The guideline lookup uses the same descendant search as the visible views, so removing the
      // guideline's id from the layout makes bind throw.
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.more_tv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.role_play_arrow;
      AppCompatImageView rolePlayArrow = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayArrow == null) {
        break missingId;
      }

      id = R.id.role_play_cl;
      ConstraintLayout rolePlayCl = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayCl == null) {
        break missingId;
      }

      id = R.id.role_play_img;
      AppCompatImageView rolePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayImg == null) {
        break missingId;
      }

      id = R.id.role_play_sub;
      AppCompatTextView rolePlaySub = ViewBindings.findChildViewById(rootView, id);
      if (rolePlaySub == null) {
        break missingId;
      }

      id = R.id.role_play_title;
      AppCompatTextView rolePlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rolePlayTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streak_num_tv;
      AppCompatTextView streakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (streakNumTv == null) {
        break missingId;
      }

      id = R.id.text_trannslate;
      ExploreItemView textTrannslate = ViewBindings.findChildViewById(rootView, id);
      if (textTrannslate == null) {
        break missingId;
      }

      id = R.id.title;
      // The plain id title is resolved like the others; any view with that id found first in the
      // search is the one bound.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutor_mode_arrow;
      AppCompatImageView tutorModeArrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeArrow == null) {
        break missingId;
      }

      id = R.id.tutor_mode_cl;
      ConstraintLayout tutorModeCl = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeCl == null) {
        break missingId;
      }

      id = R.id.tutor_mode_img;
      AppCompatImageView tutorModeImg = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeImg == null) {
        break missingId;
      }

      id = R.id.tutor_mode_sub;
      AppCompatTextView tutorModeSub = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeSub == null) {
        break missingId;
      }

      id = R.id.tutor_mode_title;
      AppCompatTextView tutorModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_tv;
      AppCompatTextView upgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTv == null) {
        break missingId;
      }

      id = R.id.voice_translate;
      ExploreItemView voiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranslate == null) {
        break missingId;
      }

      id = R.id.word_cam;
      ExploreItemView wordCam = ViewBindings.findChildViewById(rootView, id);
      if (wordCam == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout root to be
      // a ConstraintLayout, and the argument order must match the constructor's parameters.
      return new FragmentTalkBinding((ConstraintLayout) rootView, avatarImg, contentCl,
          describePicture, exploreTv, freeTalkCl, freeTalkTitle, freeTalkTv, letTalkSubTv,
          letTalkTv, listenTalkArrow, listenTalkCl, listenTalkImg, listenTalkSub, listenTalkTitle,
          middleGuide, moreTv, rolePlayArrow, rolePlayCl, rolePlayImg, rolePlaySub, rolePlayTitle,
          scrollView, streakNumTv, textTrannslate, title, tutorModeArrow, tutorModeCl, tutorModeImg,
          tutorModeSub, tutorModeTitle, upgradeTv, voiceTranslate, wordCam);
    }
    // For example, if more_tv is missing, the fifteen lookups from avatar_img to middle_guide
    // succeed and id holds R.id.more_tv, so the message ends in id/more_tv. Views after it, such
    // as role_play_arrow, are never checked, so a second absence shows up only once more_tv is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
