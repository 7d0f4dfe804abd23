/*
 * Binds the item_league_guide layout: a ConstraintLayout root holding the league_des text and the
 * league_img image. The two inflate overloads end in bind. bind finds both children in a fixed
 * order and builds an immutable holder. It throws on the first child that is missing, so a
 * returned binding always has non-null fields.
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

public final class ItemLeagueGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leagueDes;

  @NonNull
  public final AppCompatImageView leagueImg;

  private ItemLeagueGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leagueDes, @NonNull AppCompatImageView leagueImg) {
    this.rootView = rootView;
    this.leagueDes = leagueDes;
    this.leagueImg = leagueImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means the returned root is the inflated view,
    // while parent still supplies its layout params. Calling addView with a null parent fails.
    View root = inflater.inflate(R.layout.item_league_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // league_des is checked before league_img. If both are absent, the message names league_des.
      id = R.id.league_des;
      AppCompatTextView leagueDes = ViewBindings.findChildViewById(rootView, id);
      if (leagueDes == null) {
        break missingId;
      }

      id = R.id.league_img;
      // If a view with this id exists but is not an AppCompatImageView, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      return new ItemLeagueGuideBinding((ConstraintLayout) rootView, leagueDes, leagueImg);
    }
    // This line is reached only through a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
