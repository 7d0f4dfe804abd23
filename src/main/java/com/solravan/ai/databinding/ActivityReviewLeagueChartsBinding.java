/*
 * Binds the layout R.layout.activity_review_league_charts, holding its ConstraintLayout root and
 * seven child views, including a LeagueChartsView and an ErrorEmptyView. Callers get an instance
 * either from inflate, which inflates the layout and passes the root to bind, or from bind
 * directly on an existing tree. bind resolves every id in a fixed order and throws
 * NullPointerException naming the first one that is absent.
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

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.LeagueChartsView;

public final class ActivityReviewLeagueChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionContinue;

  @NonNull
  public final ErrorEmptyView emptyView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LeagueChartsView leagueChartsView;

  @NonNull
  public final AppCompatTextView leagueTitle;

  /**
   * Typed as plain View, so whatever view class the layout declares for line_view passes bind
   * without a cast error.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private; reached only from bind after all seven lookups have succeeded.
   */
  private ActivityReviewLeagueChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionContinue, @NonNull ErrorEmptyView emptyView,
      @NonNull AppCompatImageView img, @NonNull LeagueChartsView leagueChartsView,
      @NonNull AppCompatTextView leagueTitle, @NonNull View lineView,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.emptyView = emptyView;
    this.img = img;
    this.leagueChartsView = leagueChartsView;
    this.leagueTitle = leagueTitle;
    this.lineView = lineView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewLeagueChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewLeagueChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for building layout params here; the attach step is done separately
    // by addView.
    View root = inflater.inflate(R.layout.activity_review_league_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout and resolves the children beneath it; it does
   * not inflate anything itself.
   */
  @NonNull
  public static ActivityReviewLeagueChartsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.action_continue;
      AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ErrorEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.league_charts_view;
      LeagueChartsView leagueChartsView = ViewBindings.findChildViewById(rootView, id);
      if (leagueChartsView == null) {
        break missingId;
      }

      id = R.id.league_title;
      AppCompatTextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the view is absent, never
      // through a class mismatch.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Example: a layout with every id but top_view passes the six earlier lookups, leaves id at
      // R.id.top_view, and breaks out here.
      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class throws
      // ClassCastException here even when all children are found.
      return new ActivityReviewLeagueChartsBinding((ConstraintLayout) rootView, actionContinue,
          emptyView, img, leagueChartsView, leagueTitle, lineView, topView);
    }
    // The message is built from the full resource name of id, so it identifies the missing view by
    // name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
