/*
 * Wraps the activity_league_guide layout in a holder of typed view references for a paged screen
 * with a ViewPager2, a CirclePagerIndicator, a continue text and a close image. Either inflate
 * overload builds the tree and hands its root to bind, which finds four children by id and stores
 * them with the ConstraintLayout root in final fields. A missing child ends bind with a
 * NullPointerException naming its resource id.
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
import com.solravan.ai.widget.CirclePagerIndicator;

public final class ActivityLeagueGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final CirclePagerIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityLeagueGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull AppCompatImageView closeImg,
      @NonNull CirclePagerIndicator indicator, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.closeImg = closeImg;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the layout's root; an
    // attaching inflate would instead return the parent.
    View root = inflater.inflate(R.layout.activity_league_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before every lookup, so if action_continue is missing the block
    // breaks at once and the error names action_continue whether or not close_img, indicator or
    // view_pager2 exist.
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout root to be a ConstraintLayout,
      // otherwise ClassCastException is thrown here.
      return new ActivityLeagueGuideBinding((ConstraintLayout) rootView, actionContinue, closeImg,
          indicator, viewPager2);
    }
    // Only reachable via a break, so id is the resource of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
