/*
 * Gives typed access to the views of the activity_streak_preparation layout, so callers can use
 * them without looking each one up again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID and hands them all to the private
 * constructor, which only stores them. The root is kept for getRoot and is also exposed as bg, so
 * both refer to the same ConstraintLayout. If any required child is absent, bind throws and no
 * instance is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.IntroProgressBar;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.PreparationWordFinishView;
import com.solravan.ai.widget.RecordAnimationView;

/**
 * Every public field is final and set once in the constructor, so a binding reflects one inflated
 * tree and must be created again for a new one.
 */
public final class ActivityStreakPreparationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in bg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * Not a separate child: bind fills this by casting the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ConstraintLayout loadingViewCl;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final AppCompatTextView percentageTv;

  @NonNull
  public final AppCompatImageView previousImg;

  @NonNull
  public final IntroProgressBar progressBar;

  @NonNull
  public final RecordAnimationView recordAnnimation;

  @NonNull
  public final AppCompatImageView recordCloseImg;

  @NonNull
  public final AppCompatImageView recordImg;

  @NonNull
  public final AppCompatTextView recordPopView;

  @NonNull
  public final AppCompatImageView recordSendImg;

  @NonNull
  public final AppCompatTextView reportProblemTv;

  @NonNull
  public final AppCompatTextView rightPopView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final PreparationWordFinishView wordFinish;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * for null before calling it.
   */
  private ActivityStreakPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull ConstraintLayout bg,
      @NonNull LoadingDotView loadingView, @NonNull ConstraintLayout loadingViewCl,
      @NonNull AppCompatImageView nextImg, @NonNull AppCompatTextView percentageTv,
      @NonNull AppCompatImageView previousImg, @NonNull IntroProgressBar progressBar,
      @NonNull RecordAnimationView recordAnnimation, @NonNull AppCompatImageView recordCloseImg,
      @NonNull AppCompatImageView recordImg, @NonNull AppCompatTextView recordPopView,
      @NonNull AppCompatImageView recordSendImg, @NonNull AppCompatTextView reportProblemTv,
      @NonNull AppCompatTextView rightPopView, @NonNull ViewPager2 viewPager2,
      @NonNull PreparationWordFinishView wordFinish) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bg = bg;
    this.loadingView = loadingView;
    this.loadingViewCl = loadingViewCl;
    this.nextImg = nextImg;
    this.percentageTv = percentageTv;
    this.previousImg = previousImg;
    this.progressBar = progressBar;
    this.recordAnnimation = recordAnnimation;
    this.recordCloseImg = recordCloseImg;
    this.recordImg = recordImg;
    this.recordPopView = recordPopView;
    this.recordSendImg = recordSendImg;
    this.reportProblemTv = reportProblemTv;
    this.rightPopView = rightPopView;
    this.viewPager2 = viewPager2;
    this.wordFinish = wordFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreakPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must set it as content or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreakPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is left false here and done by addView below, so bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_streak_preparation, parent, false);
    // When attachToParent is true the parent must not be null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreakPreparationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and any miss breaks out of this labeled
    // block. After the block, id therefore names the first absent view in the order below. For
    // example, if loading_view is missing, id holds R.id.loading_view and the later lookups never
    // run.
    missingId: {
      id = R.id.back_img;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID; the check after each lookup relies on that null.
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      // bg needs no lookup because it is the root; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout bg = (ConstraintLayout) rootView;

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

      id = R.id.next_img;
      AppCompatImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.percentage_tv;
      AppCompatTextView percentageTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.previous_img;
      AppCompatImageView previousImg = ViewBindings.findChildViewById(rootView, id);
      if (previousImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.record_pop_view;
      AppCompatTextView recordPopView = ViewBindings.findChildViewById(rootView, id);
      if (recordPopView == null) {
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

      id = R.id.right_pop_view;
      AppCompatTextView rightPopView = ViewBindings.findChildViewById(rootView, id);
      if (rightPopView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.word_finish;
      PreparationWordFinishView wordFinish = ViewBindings.findChildViewById(rootView, id);
      if (wordFinish == null) {
        break missingId;
      }

      // Reached only when all sixteen looked-up views were found; the root is cast again for the
      // rootView argument.
      return new ActivityStreakPreparationBinding((ConstraintLayout) rootView, backImg, bg,
          loadingView, loadingViewCl, nextImg, percentageTv, previousImg, progressBar,
          recordAnnimation, recordCloseImg, recordImg, recordPopView, recordSendImg,
          reportProblemTv, rightPopView, viewPager2, wordFinish);
    }
    // getResourceName turns the numeric ID into its full name in the form package:type/entry, so
    // the message points at the exact view, such as one ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
