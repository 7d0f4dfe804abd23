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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;

/**
 * ViewBinding class for activity_listen_pod.xml
 */
@SuppressWarnings("unused")
public final class ActivityListenPodBinding implements ViewBinding {
  /**
   * The root view of this binding. Usually a container for the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Empty state view displayed when no data is available.
   */
  @NonNull
  public final ErrorEmptyView emptyView;

  /**
   * Background image for the main layout.
   */
  @NonNull
  public final AppCompatImageView imgBg;

  /**
   * Back navigation button icon.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Translate icon.
   */
  @NonNull
  public final AppCompatImageView ivTranslate;

  /**
   * Space placed at the left side of the layout.
   */
  @NonNull
  public final Space leftSpace;

  /**
   * Label text for listening section.
   */
  @NonNull
  public final AppCompatTextView listenOneTv;

  /**
   * Mask overlay view.
   */
  @NonNull
  public final View maskView;

  /**
   * Guideline in the middle of the layout.
   */
  @NonNull
  public final Guideline middleGuide;

  /**
   * Play back icon.
   */
  @NonNull
  public final AppCompatImageView playBackImg;

  /**
   * Play button.
   */
  @NonNull
  public final AppCompatImageView playImg;

  /**
   * RecyclerView used to display the items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Space placed at the right side of the layout.
   */
  @NonNull
  public final Space rightSpace;

  /**
   * Text displayed in the talk section.
   */
  @NonNull
  public final AppCompatTextView talkTv;

  /**
   * Second text displayed in the talk section.
   */
  @NonNull
  public final AppCompatTextView talkTwoTv;

  /**
   * Private constructor, only used internally.
   */
  private ActivityListenPodBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ErrorEmptyView emptyView,
                                   @NonNull AppCompatImageView imgBg,
                                   @NonNull AppCompatImageView ivBack,
                                   @NonNull AppCompatImageView ivTranslate,
                                   @NonNull Space leftSpace,
                                   @NonNull AppCompatTextView listenOneTv,
                                   @NonNull View maskView,
                                   @NonNull Guideline middleGuide,
                                   @NonNull AppCompatImageView playBackImg,
                                   @NonNull AppCompatImageView playImg,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull Space rightSpace,
                                   @NonNull AppCompatTextView talkTv,
                                   @NonNull AppCompatTextView talkTwoTv) {
    // Each field is set once here from a view bind has already checked, so none is null for the
    // life of the binding.
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgBg = imgBg;
    this.ivBack = ivBack;
    this.ivTranslate = ivTranslate;
    this.leftSpace = leftSpace;
    this.listenOneTv = listenOneTv;
    this.maskView = maskView;
    this.middleGuide = middleGuide;
    this.playBackImg = playBackImg;
    this.playImg = playImg;
    this.recyclerView = recyclerView;
    this.rightSpace = rightSpace;
    this.talkTv = talkTv;
    this.talkTwoTv = talkTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout using a LayoutInflater.
   */
  @NonNull
  public static ActivityListenPodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and attaches it optionally to a parent.
   */
  @NonNull
  public static ActivityListenPodBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
    // Attach is always false here. Attaching through inflate would make it return the parent, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_listen_pod, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds all views from the layout.
   */
  @NonNull
  public static ActivityListenPodBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies the first view that was
    // not found.
    int id;
    missingId:
    {
      // Find all views by their IDs
      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) break missingId;

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) break missingId;

      id = R.id.left_space;
      // The view with this id must be the androidx.legacy Space class. The unchecked result of
      // findChildViewById otherwise throws ClassCastException on assignment.
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) break missingId;

      id = R.id.listen_one_tv;
      AppCompatTextView listenOneTv = ViewBindings.findChildViewById(rootView, id);
      if (listenOneTv == null) break missingId;

      id = R.id.mask_view;
      // maskView is bound as a plain View, so any widget class in the layout with this id
      // satisfies the lookup.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) break missingId;

      id = R.id.middle_guide;
      // A Guideline is looked up like any other child and is required. Removing it from the layout
      // makes bind throw.
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) break missingId;

      id = R.id.play_back_img;
      AppCompatImageView playBackImg = ViewBindings.findChildViewById(rootView, id);
      if (playBackImg == null) break missingId;

      id = R.id.play_img;
      AppCompatImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) break missingId;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) break missingId;

      id = R.id.talk_tv;
      AppCompatTextView talkTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTv == null) break missingId;

      id = R.id.talk_two_tv;
      AppCompatTextView talkTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTwoTv == null) break missingId;

      // Return a new binding object after all views are successfully found
      return new ActivityListenPodBinding((ConstraintLayout) rootView, emptyView, imgBg, ivBack,
          ivTranslate, leftSpace, listenOneTv, maskView, middleGuide, playBackImg, playImg,
          recyclerView, rightSpace, talkTv, talkTwoTv);
    }
    // Throw exception if a required view was not found
    String missingId = rootView.getResources().getResourceName(id);
    // The local variable holding the resource name shares its name with the block label. This
    // compiles because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
