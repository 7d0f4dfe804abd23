/*
 * Wraps the activity_intro3 layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. inflate builds the view tree from the layout resource and hands
 * the root to bind. bind looks up each required child by id in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find. Every field is set
 * once in the private constructor, so a returned binding never holds a null view.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solravan.ai.R;
import com.solravan.ai.widget.CirclePagerIndicator;
import com.solravan.ai.widget.DrawableTextView;

public final class ActivityIntro3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public container field holds this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeTv;

  @NonNull
  public final ConstraintLayout bottomCl;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout, so container
   * and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CirclePagerIndicator indicator;

  @NonNull
  public final AppCompatTextView loginIn;

  @NonNull
  public final AppCompatTextView privacyTv;

  @NonNull
  public final AppCompatTextView sloganSubTv;

  @NonNull
  public final AppCompatTextView sloganTv;

  @NonNull
  public final AppCompatTextView startNow;

  @NonNull
  public final DrawableTextView switchDisplayLangTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references, and the views stay owned by the layout tree.
   */
  private ActivityIntro3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeTv, @NonNull ConstraintLayout bottomCl,
      @NonNull ConstraintLayout container, @NonNull CirclePagerIndicator indicator,
      @NonNull AppCompatTextView loginIn, @NonNull AppCompatTextView privacyTv,
      @NonNull AppCompatTextView sloganSubTv, @NonNull AppCompatTextView sloganTv,
      @NonNull AppCompatTextView startNow, @NonNull DrawableTextView switchDisplayLangTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.bottomCl = bottomCl;
    this.container = container;
    this.indicator = indicator;
    this.loginIn = loginIn;
    this.privacyTv = privacyTv;
    this.sloganSubTv = sloganSubTv;
    this.sloganTv = sloganTv;
    this.startNow = startNow;
    this.switchDisplayLangTv = switchDisplayLangTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and the root is added by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntro3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agree_tv;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      AppCompatTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken by cast instead. This
      // throws ClassCastException if the layout root is not a ConstraintLayout, after only
      // agree_tv and bottom_cl have been checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.indicator;
      CirclePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.login_in;
      AppCompatTextView loginIn = ViewBindings.findChildViewById(rootView, id);
      if (loginIn == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      AppCompatTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.slogan_sub_tv;
      AppCompatTextView sloganSubTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganSubTv == null) {
        break missingId;
      }

      id = R.id.slogan_tv;
      AppCompatTextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.start_now;
      AppCompatTextView startNow = ViewBindings.findChildViewById(rootView, id);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.switch_display_lang_tv;
      DrawableTextView switchDisplayLangTv = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayLangTv == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast repeats the one already done
      // for container.
      return new ActivityIntro3Binding((ConstraintLayout) rootView, agreeTv, bottomCl, container,
          indicator, loginIn, privacyTv, sloganSubTv, sloganTv, startNow, switchDisplayLangTv,
          viewPager2);
    }
    // id still holds the lookup that failed, so a missing indicator gives "Missing required view
    // with ID: com.solravan.ai:id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
