/*
 * Holds typed references to the twenty-three id-bearing child views of the dialog_audio_script
 * layout, so callers use fields instead of repeated lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind resolves every child in a fixed order and passes them,
 * with the root, to the private constructor. All fields are final and set once, so an instance
 * never changes which views it points to. If any child id cannot be found, bind throws before an
 * instance exists, so a constructed binding never holds a null field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

public final class DialogAudioScriptBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private because getRoot exposes it, and typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching R.id, typed as bind's local
   * variable for it, and is assigned once in the constructor.
   */
  @NonNull
  public final NestedScrollView clContainerScroller;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout discussionsLl;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View maskView;

  @NonNull
  public final RadioButton rbAudioScript;

  @NonNull
  public final RadioButton rbDiscussions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout scrollerContentCl;

  @NonNull
  public final ConstraintLayout shimmerCl;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RadioGroup titleRadioGroup;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatImageView translateIc;

  @NonNull
  public final Space translateSpace;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewQuestion;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share the type View,
   * so the argument order here must match bind's call exactly; a swap would still compile but wire
   * the wrong views to the fields.
   */
  private DialogAudioScriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clContainerScroller, @NonNull ConstraintLayout container,
      @NonNull LinearLayout discussionsLl, @NonNull Guideline guideline, @NonNull View maskView,
      @NonNull RadioButton rbAudioScript, @NonNull RadioButton rbDiscussions,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout scrollerContentCl,
      @NonNull ConstraintLayout shimmerCl, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull RadioGroup titleRadioGroup, @NonNull View topSpace, @NonNull View topView,
      @NonNull AppCompatImageView translateIc, @NonNull Space translateSpace, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View viewQuestion) {
    this.rootView = rootView;
    this.clContainerScroller = clContainerScroller;
    this.container = container;
    this.discussionsLl = discussionsLl;
    this.guideline = guideline;
    this.maskView = maskView;
    this.rbAudioScript = rbAudioScript;
    this.rbDiscussions = rbDiscussions;
    this.recyclerView = recyclerView;
    this.scrollerContentCl = scrollerContentCl;
    this.shimmerCl = shimmerCl;
    this.shimmerLayout = shimmerLayout;
    this.titleRadioGroup = titleRadioGroup;
    this.topSpace = topSpace;
    this.topView = topView;
    this.translateIc = translateIc;
    this.translateSpace = translateSpace;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewQuestion = viewQuestion;
  }

  /**
   * Meets the ViewBinding contract with a narrowed ConstraintLayout return type, so callers can
   * use ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root comes back detached for the
   * caller to place.
   */
  @NonNull
  public static DialogAudioScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, so that inflate returns the layout's own
   * root rather than the parent, which is what bind must receive. The parent, if given, still
   * supplies layout params during inflation.
   */
  @NonNull
  public static DialogAudioScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_script, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block runs the lookups in a fixed order, and id always holds the id currently
   * being looked up, so after a break it names the failing view. Each assignment from
   * findChildViewById also checks the view's class. A view of another type under a matching id
   * therefore throws ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static DialogAudioScriptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.cl_container_scroller;
      NestedScrollView clContainerScroller = ViewBindings.findChildViewById(rootView, id);
      if (clContainerScroller == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discussions_ll;
      LinearLayout discussionsLl = ViewBindings.findChildViewById(rootView, id);
      if (discussionsLl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rb_audio_script;
      RadioButton rbAudioScript = ViewBindings.findChildViewById(rootView, id);
      if (rbAudioScript == null) {
        break missingId;
      }

      id = R.id.rb_discussions;
      RadioButton rbDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (rbDiscussions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroller_content_cl;
      ConstraintLayout scrollerContentCl = ViewBindings.findChildViewById(rootView, id);
      if (scrollerContentCl == null) {
        break missingId;
      }

      id = R.id.shimmer_cl;
      ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCl == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title_radio_group;
      RadioGroup titleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleRadioGroup == null) {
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

      id = R.id.translate_ic;
      AppCompatImageView translateIc = ViewBindings.findChildViewById(rootView, id);
      if (translateIc == null) {
        break missingId;
      }

      id = R.id.translate_space;
      Space translateSpace = ViewBindings.findChildViewById(rootView, id);
      if (translateSpace == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_question;
      View viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogAudioScriptBinding((ConstraintLayout) rootView, clContainerScroller,
          container, discussionsLl, guideline, maskView, rbAudioScript, rbDiscussions, recyclerView,
          scrollerContentCl, shimmerCl, shimmerLayout, titleRadioGroup, topSpace, topView,
          translateIc, translateSpace, view1, view2, view3, view4, view5, view6, viewQuestion);
    }
    // Example: if mask_view is absent, the block exits with id still equal to R.id.mask_view.
    // getResourceName turns it into a name of the form package:id/mask_view, and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, with its name, rather than later at some field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
