/*
 * Binds the item_league layout, whose only required child is league_img. inflate loads the layout
 * and passes the root to bind. bind checks for the image and then stores the root view twice, once
 * behind getRoot and once in the public rootView field. Both fields point to the same
 * ConstraintLayout, so either one can be used to reach the item's root.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView leagueImg;

  /**
   * This is the same instance that getRoot returns. It is public so the root can be reached as a
   * typed field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemLeagueBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView leagueImg, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.leagueImg = leagueImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflated view, not parent, comes back for bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If league_img is absent, the code breaks out of the block and the
      // exception names it.
      id = R.id.league_img;
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      // rootView_ and the cast on the next line refer to the same object. If the root is not a
      // ConstraintLayout, the first cast throws ClassCastException before any holder is built.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ItemLeagueBinding((ConstraintLayout) rootView, leagueImg, rootView_);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
