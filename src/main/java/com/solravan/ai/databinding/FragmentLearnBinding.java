/*
 * Binds the fragment_learn layout, giving typed access to its refresh layout, header, list, text
 * view and webp image view. inflate creates the hierarchy and hands it to bind, which finds five
 * children in a fixed order. The first id it cannot find is named in a thrown
 * NullPointerException. Only when all five are present is the private constructor called, with the
 * root cast to ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;
import com.solravan.ai.feature.home.view.HomeLearnRefreshHeader;
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.WebpImageView;

public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeLearnRefreshHeader headview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView regularLessonsTv;

  @NonNull
  public final SmartRefreshLayout swiperRefreshLayout;

  @NonNull
  public final WebpImageView webpAnimation;

  private FragmentLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLearnRefreshHeader headview, @NonNull RecyclerView recyclerView,
      @NonNull DrawableTextView regularLessonsTv, @NonNull SmartRefreshLayout swiperRefreshLayout,
      @NonNull WebpImageView webpAnimation) {
    this.rootView = rootView;
    this.headview = headview;
    this.recyclerView = recyclerView;
    this.regularLessonsTv = regularLessonsTv;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.webpAnimation = webpAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    // Attachment happens here rather than in the inflater; with attachToParent true, the parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headview;
      // findChildViewById searches below rootView only, so each of these views must be a
      // descendant; the root itself never matches an id.
      HomeLearnRefreshHeader headview = ViewBindings.findChildViewById(rootView, id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.regular_lessons_tv;
      DrawableTextView regularLessonsTv = ViewBindings.findChildViewById(rootView, id);
      if (regularLessonsTv == null) {
        break missingId;
      }

      id = R.id.swiper_refresh_layout;
      SmartRefreshLayout swiperRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webp_animation;
      WebpImageView webpAnimation = ViewBindings.findChildViewById(rootView, id);
      if (webpAnimation == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, so every field the constructor stores is
      // non-null as annotated.
      return new FragmentLearnBinding((ConstraintLayout) rootView, headview, recyclerView,
          regularLessonsTv, swiperRefreshLayout, webpAnimation);
    }
    // If id has no entry in the resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
