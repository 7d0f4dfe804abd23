/*
 * Binds the fragment_learn_level layout, giving typed access to thirteen child views. They include
 * DifficultyBar and DifficultyCircleBar, a list, a scroll view, an image, several text views and
 * an action container with its text and arrow. inflate creates the root and delegates to bind,
 * which looks up each child by id in a fixed order. The first child not found ends the lookup, and
 * a NullPointerException naming its resource is thrown. Only when every lookup succeeds does the
 * private constructor receive the root, cast to ConstraintLayout, and all children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DifficultyBar;
import com.solravan.ai.widget.DifficultyCircleBar;

public final class FragmentLearnLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionTv;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final AppCompatTextView btnContinueTv;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * The lookups use R.id.difficlty_bar and R.id.difficlty_circle_bar, so renaming these ids in the
   * layout means renaming them in bind too.
   */
  @NonNull
  public final DifficultyBar difficltyBar;

  @NonNull
  public final DifficultyCircleBar difficltyCircleBar;

  @NonNull
  public final AppCompatImageView levelImg;

  @NonNull
  public final AppCompatTextView levelSubDes;

  @NonNull
  public final AppCompatTextView levelTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  private FragmentLearnLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionTv, @NonNull AppCompatImageView arrowImg,
      @NonNull AppCompatTextView btnContinueTv, @NonNull ConstraintLayout contentCl,
      @NonNull DifficultyBar difficltyBar, @NonNull DifficultyCircleBar difficltyCircleBar,
      @NonNull AppCompatImageView levelImg, @NonNull AppCompatTextView levelSubDes,
      @NonNull AppCompatTextView levelTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subDes,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.arrowImg = arrowImg;
    this.btnContinueTv = btnContinueTv;
    this.contentCl = contentCl;
    this.difficltyBar = difficltyBar;
    this.difficltyCircleBar = difficltyCircleBar;
    this.levelImg = levelImg;
    this.levelSubDes = levelSubDes;
    this.levelTitle = levelTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView does it when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_learn_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnLevelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Thirteen lookups follow one pattern: set id, search the descendants of rootView, break if
    // null. Example: if content_cl exists but difficlty_bar does not, the break happens with id
    // equal to R.id.difficlty_bar. The remaining eight lookups are then skipped, and the message
    // names difficlty_bar.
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

      id = R.id.difficlty_bar;
      // findChildViewById is generic, so a difficlty_bar view of another class fails this
      // assignment with ClassCastException, which escapes bind instead of reaching the missing-id
      // message.
      DifficultyBar difficltyBar = ViewBindings.findChildViewById(rootView, id);
      if (difficltyBar == null) {
        break missingId;
      }

      id = R.id.difficlty_circle_bar;
      DifficultyCircleBar difficltyCircleBar = ViewBindings.findChildViewById(rootView, id);
      if (difficltyCircleBar == null) {
        break missingId;
      }

      id = R.id.level_img;
      AppCompatImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.level_sub_des;
      AppCompatTextView levelSubDes = ViewBindings.findChildViewById(rootView, id);
      if (levelSubDes == null) {
        break missingId;
      }

      id = R.id.level_title;
      AppCompatTextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scroll_view and recycler_view are both searched from rootView, not from each other, so
      // nesting between them in the layout does not change the lookup.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the argument order must match the constructor's
      // parameter list, since several arguments share a type and a swap would still compile.
      return new FragmentLearnLevelBinding((ConstraintLayout) rootView, actionTv, arrowImg,
          btnContinueTv, contentCl, difficltyBar, difficltyCircleBar, levelImg, levelSubDes,
          levelTitle, recyclerView, scrollView, subDes, title);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException, and that
    // exception propagates instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
