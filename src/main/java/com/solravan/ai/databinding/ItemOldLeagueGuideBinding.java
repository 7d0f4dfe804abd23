/*
 * Holds typed references to the six required children of a ConstraintLayout-rooted item layout,
 * one of them a Guideline, plus the root itself. Callers either inflate through one of two
 * overloads, optionally attaching to a parent, or call bind on a view that is already inflated.
 * Both paths end in bind, which resolves every child by ID and throws on the first missing one,
 * naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemOldLeagueGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children because the layout gives it an ID, even though a Guideline is
   * a layout helper that is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView leagueDes;

  @NonNull
  public final AppCompatImageView leagueImg;

  @NonNull
  public final AppCompatTextView leagueTitle;

  @NonNull
  public final AppCompatImageView numImg;

  @NonNull
  public final AppCompatTextView numTv;

  private ItemOldLeagueGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView leagueDes,
      @NonNull AppCompatImageView leagueImg, @NonNull AppCompatTextView leagueTitle,
      @NonNull AppCompatImageView numImg, @NonNull AppCompatTextView numTv) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leagueDes = leagueDes;
    this.leagueImg = leagueImg;
    this.leagueTitle = leagueTitle;
    this.numImg = numImg;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldLeagueGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldLeagueGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that attachment happens only through addView below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_old_league_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldLeagueGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failed lookups a single exit. Because id is reassigned before
    // each search, after a break it names the missing view. For example, it names num_img when the
    // first four lookups succeed and that one returns null.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.league_des;
      AppCompatTextView leagueDes = ViewBindings.findChildViewById(rootView, id);
      if (leagueDes == null) {
        break missingId;
      }

      id = R.id.league_img;
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.league_title;
      AppCompatTextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.num_img;
      AppCompatImageView numImg = ViewBindings.findChildViewById(rootView, id);
      if (numImg == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a ConstraintLayout
      // raises ClassCastException here instead of the missing-view error.
      return new ItemOldLeagueGuideBinding((ConstraintLayout) rootView, guideline, leagueDes,
          leagueImg, leagueTitle, numImg, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
