/*
 * Turns the fragment_home layout into an object exposing seventeen of its child views, including
 * scroll containers, tab and tutor widgets, by field. Callers inflate through one of the two
 * inflate methods, or pass an existing root to bind. Either way bind resolves each child once, in
 * a fixed order, and the binding is built only if all of them are present. Otherwise no binding is
 * returned and a NullPointerException names the first id that could not be found. The fields are
 * final, and the root is kept privately and exposed through getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.GradientShapeTextView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This holds the root passed to bind; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aiGames;

  @NonNull
  public final AppCompatTextView aiTools;

  @NonNull
  public final ConstraintLayout aiTutorCl;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView leagueImg;

  @NonNull
  public final AppCompatTextView practicalTraining;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView streakImg;

  @NonNull
  public final AppCompatTextView streakNumTv;

  @NonNull
  public final HorizontalScrollView tabScrollVh;

  @NonNull
  public final LinearLayout tapLl;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatImageView tutorIcon;

  @NonNull
  public final GradientShapeTextView tutorTv;

  /**
   * Arguments map one-to-one onto fields in declaration order. Adding a view means updating the
   * field list, this signature and the call in bind together.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView aiGames,
      @NonNull AppCompatTextView aiTools, @NonNull ConstraintLayout aiTutorCl,
      @NonNull AppCompatImageView banner, @NonNull ConstraintLayout contentCl,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView leagueImg,
      @NonNull AppCompatTextView practicalTraining, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageView streakImg, @NonNull AppCompatTextView streakNumTv,
      @NonNull HorizontalScrollView tabScrollVh, @NonNull LinearLayout tapLl,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topView,
      @NonNull AppCompatImageView tutorIcon, @NonNull GradientShapeTextView tutorTv) {
    this.rootView = rootView;
    this.aiGames = aiGames;
    this.aiTools = aiTools;
    this.aiTutorCl = aiTutorCl;
    this.banner = banner;
    this.contentCl = contentCl;
    this.fragmentContainer = fragmentContainer;
    this.leagueImg = leagueImg;
    this.practicalTraining = practicalTraining;
    this.scrollView = scrollView;
    this.streakImg = streakImg;
    this.streakNumTv = streakNumTv;
    this.tabScrollVh = tabScrollVh;
    this.tapLl = tapLl;
    this.title = title;
    this.topView = topView;
    this.tutorIcon = tutorIcon;
    this.tutorTv = tutorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says, so the inflater returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation and before binding, means a missing child still throws
      // after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Every lookup below follows one pattern: record the id, search for it, and break out on null.
    // After the block, id therefore names the view that failed.
    missingId: {
      id = R.id.ai_games;
      // The generic return type lets the result be assigned straight to the field's type. A view
      // found under this id that is not an AppCompatTextView fails with ClassCastException here,
      // not with the missing-view message.
      AppCompatTextView aiGames = ViewBindings.findChildViewById(rootView, id);
      if (aiGames == null) {
        break missingId;
      }

      id = R.id.ai_tools;
      AppCompatTextView aiTools = ViewBindings.findChildViewById(rootView, id);
      if (aiTools == null) {
        break missingId;
      }

      id = R.id.ai_tutor_cl;
      ConstraintLayout aiTutorCl = ViewBindings.findChildViewById(rootView, id);
      if (aiTutorCl == null) {
        break missingId;
      }

      // R.id.banner and R.id.title are the same id constants the fragment_home2 binding uses, but
      // each search stays inside the root passed in.
      id = R.id.banner;
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.league_img;
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.practical_training;
      AppCompatTextView practicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (practicalTraining == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.streak_img;
      AppCompatImageView streakImg = ViewBindings.findChildViewById(rootView, id);
      if (streakImg == null) {
        break missingId;
      }

      id = R.id.streak_num_tv;
      AppCompatTextView streakNumTv = ViewBindings.findChildViewById(rootView, id);
      if (streakNumTv == null) {
        break missingId;
      }

      id = R.id.tab_scroll_vh;
      HorizontalScrollView tabScrollVh = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollVh == null) {
        break missingId;
      }

      id = R.id.tap_ll;
      LinearLayout tapLl = ViewBindings.findChildViewById(rootView, id);
      if (tapLl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tutor_icon;
      AppCompatImageView tutorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorIcon == null) {
        break missingId;
      }

      id = R.id.tutor_tv;
      // This must be a GradientShapeTextView, so a plain text view with this id in the layout
      // fails the assignment.
      GradientShapeTextView tutorTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorTv == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeeded. The root cast is the last
      // check, so a non-ConstraintLayout root with all its children present still fails here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, aiGames, aiTools, aiTutorCl,
          banner, contentCl, fragmentContainer, leagueImg, practicalTraining, scrollView, streakImg,
          streakNumTv, tabScrollVh, tapLl, title, topView, tutorIcon, tutorTv);
    }
    // The resource name gives a readable id in the message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
