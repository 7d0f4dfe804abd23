/*
 * Wraps one inflated activity_single_preparation layout and exposes its 26 views as typed final
 * fields. Both inflate overloads inflate the layout resource and pass the result to bind. bind is
 * also the entry point for a view tree that already exists: it looks up 25 required ids under the
 * root in a fixed order and hands the views to the private constructor. Any id that is not found
 * stops construction with a NullPointerException naming that id, so every binding that exists
 * holds every view. The root ConstraintLayout is stored both privately and in the public bg field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CircleImageView2;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.RateView;
import com.solravan.ai.widget.RecordAnimationView;

public final class ActivitySinglePreparationBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores this same object in bg as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to ConstraintLayout, so bg
   * and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View containerTopBg;

  @NonNull
  public final AppCompatImageView containerTopIcon;

  @NonNull
  public final AppCompatTextView containerTopTitle;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ConstraintLayout iconGroup;

  @NonNull
  public final CircleImageView2 likeImg;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ConstraintLayout loadingViewCl;

  @NonNull
  public final PlayView playImg;

  @NonNull
  public final RateView rateView;

  @NonNull
  public final RecordAnimationView recordAnnimation;

  @NonNull
  public final AppCompatImageView recordCloseImg;

  @NonNull
  public final AppCompatImageView recordImg;

  @NonNull
  public final AppCompatImageView recordSendImg;

  @NonNull
  public final AppCompatTextView reportProblemTv;

  @NonNull
  public final AppCompatTextView romajiContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlayView selfPlayImg;

  @NonNull
  public final PlayView slowPlayImg;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView translateContent;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * references and checks nothing itself.
   */
  private ActivitySinglePreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull AppCompatImageView backImg,
      @NonNull ConstraintLayout bg, @NonNull ConstraintLayout container,
      @NonNull View containerTopBg, @NonNull AppCompatImageView containerTopIcon,
      @NonNull AppCompatTextView containerTopTitle, @NonNull AppCompatTextView content,
      @NonNull ConstraintLayout contentCl, @NonNull ConstraintLayout iconGroup,
      @NonNull CircleImageView2 likeImg, @NonNull LoadingDotView loadingView,
      @NonNull ConstraintLayout loadingViewCl, @NonNull PlayView playImg, @NonNull RateView rateView,
      @NonNull RecordAnimationView recordAnnimation, @NonNull AppCompatImageView recordCloseImg,
      @NonNull AppCompatImageView recordImg, @NonNull AppCompatImageView recordSendImg,
      @NonNull AppCompatTextView reportProblemTv, @NonNull AppCompatTextView romajiContent,
      @NonNull NestedScrollView scrollView, @NonNull PlayView selfPlayImg,
      @NonNull PlayView slowPlayImg, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView translateContent) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.backImg = backImg;
    this.bg = bg;
    this.container = container;
    this.containerTopBg = containerTopBg;
    this.containerTopIcon = containerTopIcon;
    this.containerTopTitle = containerTopTitle;
    this.content = content;
    this.contentCl = contentCl;
    this.iconGroup = iconGroup;
    this.likeImg = likeImg;
    this.loadingView = loadingView;
    this.loadingViewCl = loadingViewCl;
    this.playImg = playImg;
    this.rateView = rateView;
    this.recordAnnimation = recordAnnimation;
    this.recordCloseImg = recordCloseImg;
    this.recordImg = recordImg;
    this.recordSendImg = recordSendImg;
    this.reportProblemTv = reportProblemTv;
    this.romajiContent = romajiContent;
    this.scrollView = scrollView;
    this.selfPlayImg = selfPlayImg;
    this.slowPlayImg = slowPlayImg;
    this.title = title;
    this.translateContent = translateContent;
  }

  /**
   * For a binding made by inflate(inflater), this view has no parent until the caller attaches it
   * somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root comes back detached
   * and gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySinglePreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent the inflater still builds layout
    // params from it, and false makes inflate return the layout's own root instead of parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_single_preparation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so true must be
    // paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all 25 ids below it. Lookups run in the listed order
   * and only the first failure is reported, so adding one missing id may reveal the next one.
   */
  @NonNull
  public static ActivitySinglePreparationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_img;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step branch to the break. A view found under the id but of another class fails
      // with ClassCastException at this assignment instead of with the missing-id message.
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // Runs after two lookups. A root that is not a ConstraintLayout therefore still gets the
      // missing-id exception if arrow_img or back_img is absent; otherwise it fails here with
      // ClassCastException.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_top_bg;
      View containerTopBg = ViewBindings.findChildViewById(rootView, id);
      if (containerTopBg == null) {
        break missingId;
      }

      id = R.id.container_top_icon;
      AppCompatImageView containerTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerTopIcon == null) {
        break missingId;
      }

      id = R.id.container_top_title;
      AppCompatTextView containerTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTopTitle == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.icon_group;
      ConstraintLayout iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.like_img;
      CircleImageView2 likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_cl;
      ConstraintLayout loadingViewCl = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewCl == null) {
        break missingId;
      }

      id = R.id.play_img;
      PlayView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.record_annimation;
      RecordAnimationView recordAnnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordAnnimation == null) {
        break missingId;
      }

      id = R.id.record_close_img;
      AppCompatImageView recordCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (recordCloseImg == null) {
        break missingId;
      }

      id = R.id.record_img;
      AppCompatImageView recordImg = ViewBindings.findChildViewById(rootView, id);
      if (recordImg == null) {
        break missingId;
      }

      id = R.id.record_send_img;
      AppCompatImageView recordSendImg = ViewBindings.findChildViewById(rootView, id);
      if (recordSendImg == null) {
        break missingId;
      }

      id = R.id.report_problem_tv;
      AppCompatTextView reportProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTv == null) {
        break missingId;
      }

      id = R.id.romaji_content;
      AppCompatTextView romajiContent = ViewBindings.findChildViewById(rootView, id);
      if (romajiContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_play_img;
      PlayView selfPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (selfPlayImg == null) {
        break missingId;
      }

      id = R.id.slow_play_img;
      PlayView slowPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (slowPlayImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate_content;
      AppCompatTextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast of the root here cannot fail because
      // the same cast for bg already passed.
      return new ActivitySinglePreparationBinding((ConstraintLayout) rootView, arrowImg, backImg,
          bg, container, containerTopBg, containerTopIcon, containerTopTitle, content, contentCl,
          iconGroup, likeImg, loadingView, loadingViewCl, playImg, rateView, recordAnnimation,
          recordCloseImg, recordImg, recordSendImg, reportProblemTv, romajiContent, scrollView,
          selfPlayImg, slowPlayImg, title, translateContent);
    }
    // getResourceName turns the int id into its package:type/name form, for example
    // package:id/back_img when back_img is absent, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
