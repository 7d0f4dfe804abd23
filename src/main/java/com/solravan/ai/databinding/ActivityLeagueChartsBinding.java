/*
 * Wraps the activity_league_charts layout in a holder of typed view references. The inflate
 * overloads build the view tree and pass its root to bind, which resolves six children by id in a
 * fixed order and stores them, with the ConstraintLayout root, in final public fields. Callers
 * read the fields after either inflating a new tree or binding one that already exists. A missing
 * child aborts bind with a NullPointerException whose message carries that child's full resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.LeagueChartsView;

public final class ActivityLeagueChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final ErrorEmptyView emptyView;

  /**
   * Typed as a RecyclerView and resolved from the horizontal_scroll_view id, so code using it
   * works with an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView horizontalScrollView;

  @NonNull
  public final LeagueChartsView leagueChartsView;

  @NonNull
  public final AppCompatTextView leagueTimeTitle;

  @NonNull
  public final AppCompatTextView leagueTitle;

  private ActivityLeagueChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImg, @NonNull ErrorEmptyView emptyView,
      @NonNull RecyclerView horizontalScrollView, @NonNull LeagueChartsView leagueChartsView,
      @NonNull AppCompatTextView leagueTimeTitle, @NonNull AppCompatTextView leagueTitle) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.emptyView = emptyView;
    this.horizontalScrollView = horizontalScrollView;
    this.leagueChartsView = leagueChartsView;
    this.leagueTimeTitle = leagueTimeTitle;
    this.leagueTitle = leagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; adding it manually when attachToParent
    // is set keeps the value passed to bind equal to the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_league_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueChartsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order close_img, empty_view, horizontal_scroll_view, league_charts_view,
    // league_time_title, league_title; if both league_charts_view and league_title were absent,
    // only league_charts_view is reported because the block exits at the first null.
    missingId: {
      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      RecyclerView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.league_charts_view;
      LeagueChartsView leagueChartsView = ViewBindings.findChildViewById(rootView, id);
      if (leagueChartsView == null) {
        break missingId;
      }

      id = R.id.league_time_title;
      AppCompatTextView leagueTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTimeTitle == null) {
        break missingId;
      }

      id = R.id.league_title;
      AppCompatTextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLeagueChartsBinding((ConstraintLayout) rootView, closeImg, emptyView,
          horizontalScrollView, leagueChartsView, leagueTimeTitle, leagueTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
