/*
 * Inflates the fragment_main layout, or wraps a view tree already inflated from it, and keeps
 * typed references to its root and to eighteen views found by id. Both inflate overloads end in
 * bind. bind looks up each id in a fixed order, then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. All fields are final and each was
 * checked non-null in bind, so a built instance never holds a null view.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.GradientShapeTextView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out only through getRoot; bind casts it to
   * ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiTutorCl;

  @NonNull
  public final ConstraintLayout constrainError;

  @NonNull
  public final AppCompatTextView errorDes;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView leagueImg;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout loginCl;

  @NonNull
  public final AppCompatTextView loginInBt;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final AppCompatImageView streakImg;

  @NonNull
  public final AppCompatTextView streakNumTv;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatImageView tutorIcon;

  @NonNull
  public final GradientShapeTextView tutorTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments as given and
   * relies on bind having rejected every null.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aiTutorCl,
      @NonNull ConstraintLayout constrainError, @NonNull AppCompatTextView errorDes,
      @NonNull AppCompatImageView errorIcon, @NonNull AppCompatImageView leagueImg,
      @NonNull ConstraintLayout loadingView, @NonNull ConstraintLayout loginCl,
      @NonNull AppCompatTextView loginInBt, @NonNull AppCompatTextView loginTv,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHome, @NonNull RadioButton rbPlan,
      @NonNull AppCompatImageView streakImg, @NonNull AppCompatTextView streakNumTv,
      @NonNull View topView, @NonNull AppCompatImageView tutorIcon,
      @NonNull GradientShapeTextView tutorTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.aiTutorCl = aiTutorCl;
    this.constrainError = constrainError;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
    this.leagueImg = leagueImg;
    this.loadingView = loadingView;
    this.loginCl = loginCl;
    this.loginInBt = loginInBt;
    this.loginTv = loginTv;
    this.radioGroup = radioGroup;
    this.rbHome = rbHome;
    this.rbPlan = rbPlan;
    this.streakImg = streakImg;
    this.streakNumTv = streakNumTv;
    this.topView = topView;
    this.tutorIcon = tutorIcon;
    this.tutorTv = tutorTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so callers reach the root without another
    // lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, otherwise this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the view tree for every required id and stops at the first gap, so a layout edit that
   * drops or renames one of these ids shows up here rather than as a null later.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    
    // Set before each lookup so that, when a lookup fails and the block is left, id still names
    // the view that was missing.
    int id;
    // Any break jumps past the return to the error path; only a run where all eighteen lookups
    // succeed reaches the constructor.
    missingId: {
      id = R.id.ai_tutor_cl;
      // findChildViewById returns a generic type, so if a view with this id exists but is not a
      // ConstraintLayout, this assignment throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout aiTutorCl = ViewBindings.findChildViewById(rootView, id);
      if (aiTutorCl == null) {
        break missingId;
      }

      id = R.id.constrain_error;
      ConstraintLayout constrainError = ViewBindings.findChildViewById(rootView, id);
      if (constrainError == null) {
        break missingId;
      }

      id = R.id.error_des;
      AppCompatTextView errorDes = ViewBindings.findChildViewById(rootView, id);
      if (errorDes == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.league_img;
      AppCompatImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_cl;
      ConstraintLayout loginCl = ViewBindings.findChildViewById(rootView, id);
      if (loginCl == null) {
        break missingId;
      }

      id = R.id.login_in_bt;
      AppCompatTextView loginInBt = ViewBindings.findChildViewById(rootView, id);
      if (loginInBt == null) {
        break missingId;
      }

      id = R.id.login_tv;
      AppCompatTextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_plan;
      RadioButton rbPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan == null) {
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

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tutor_icon;
      AppCompatImageView tutorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorIcon == null) {
        break missingId;
      }

      id = R.id.tutor_tv;
      // Example: if tutor_icon is present but tutor_tv is absent, the break leaves id equal to
      // R.id.tutor_tv and view_pager2 is never looked up.
      GradientShapeTextView tutorTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorTv == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups, so a wrong root
      // type is reported only once every child has been found.
      return new FragmentMainBinding((ConstraintLayout) rootView, aiTutorCl, constrainError,
          errorDes, errorIcon, leagueImg, loadingView, loginCl, loginInBt, loginTv, radioGroup,
          rbHome, rbPlan, streakImg, streakNumTv, topView, tutorIcon, tutorTv, viewPager2);
    }
    // getResourceName gives the package:type/entry form, so a missing league_img would be reported
    // with a name ending in id/league_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
