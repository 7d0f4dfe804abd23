/*
 * Binds the scripted dialogue layout to thirteen typed view fields and its root ConstraintLayout.
 * Callers expand R.layout.activity_scripted_dialogue through inflate, or pass an existing view to
 * bind. Either way, bind walks the ids in a fixed order and returns a binding only when every view
 * was found. A missing view makes bind throw a NullPointerException naming the first absent id.
 * The root is stored once, in the private rootView field that getRoot returns.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.IntroProgressBar;
import com.solravan.ai.widget.LoadingDotView;
import com.solravan.ai.widget.PreparationWordFinishView;
import com.solravan.ai.widget.SafeLottieAnimationView;

public final class ActivityScriptedDialogueBinding implements ViewBinding {
  /**
   * Root of the inflated layout, filled by bind casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ErrorEmptyView emptyView;

  /**
   * This view is looked up under R.id.ivBack, not the R.id.iv_back used by the other screen
   * bindings, so the layout must carry this exact id.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ConstraintLayout loadingViewCl;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final IntroProgressBar progressBar;

  @NonNull
  public final AppCompatImageView recordCloseImg;

  @NonNull
  public final AppCompatImageView recordImg;

  @NonNull
  public final AppCompatImageView recordSendImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SafeLottieAnimationView sendLottieView;

  @NonNull
  public final PreparationWordFinishView wordFinish;

  /**
   * Private, so only bind constructs an instance, once every argument has been found non-null.
   */
  private ActivityScriptedDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatImageView ivBack, @NonNull LoadingDotView loadingView,
      @NonNull ConstraintLayout loadingViewCl, @NonNull AppCompatImageView nextImg,
      @NonNull IntroProgressBar progressBar, @NonNull AppCompatImageView recordCloseImg,
      @NonNull AppCompatImageView recordImg, @NonNull AppCompatImageView recordSendImg,
      @NonNull RecyclerView recycleView, @NonNull SafeLottieAnimationView sendLottieView,
      @NonNull PreparationWordFinishView wordFinish) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.loadingViewCl = loadingViewCl;
    this.nextImg = nextImg;
    this.progressBar = progressBar;
    this.recordCloseImg = recordCloseImg;
    this.recordImg = recordImg;
    this.recordSendImg = recordSendImg;
    this.recycleView = recycleView;
    this.sendLottieView = sendLottieView;
    this.wordFinish = wordFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptedDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptedDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off because LayoutInflater would return the parent when attaching, and bind needs
    // the layout root. Passing parent still produces matching layout params. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_scripted_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptedDialogueBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each of the thirteen lookups, so the first null breaks out with that id
    // intact and later ids are never searched. For example, if loading_view is found but
    // loading_view_cl is not, the error names loading_view_cl.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.loading_view;
      // findChildViewById searches only below rootView, so a view whose id sits on the root itself
      // would not be found.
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

      id = R.id.progress_bar;
      IntroProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.send_lottie_view;
      SafeLottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
      if (sendLottieView == null) {
        break missingId;
      }

      id = R.id.word_finish;
      PreparationWordFinishView wordFinish = ViewBindings.findChildViewById(rootView, id);
      if (wordFinish == null) {
        break missingId;
      }

      // All thirteen views were found. The cast of rootView happens only here, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityScriptedDialogueBinding((ConstraintLayout) rootView, bottomView, emptyView,
          ivBack, loadingView, loadingViewCl, nextImg, progressBar, recordCloseImg, recordImg,
          recordSendImg, recycleView, sendLottieView, wordFinish);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
