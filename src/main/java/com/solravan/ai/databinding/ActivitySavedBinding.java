/*
 * Binds the saved screen layout to four typed view fields and its root. inflate expands
 * R.layout.activity_saved and always finishes in bind. bind looks up each child view by id in
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null. Unlike the role-play bindings, this one holds the root only once,
 * in the private rootView field exposed through getRoot.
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
import com.solravan.ai.widget.TabPageIndicator;

public final class ActivitySavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bodyViewpager;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView title;

  private ActivitySavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bodyViewpager, @NonNull TabPageIndicator indicator,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bodyViewpager = bodyViewpager;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so inflate returns the layout root; the parent, if any, only shapes its
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break leaves the missing one in id. For
    // example, if indicator is absent, the message names indicator, and iv_back and title are
    // never searched.
    missingId: {
      id = R.id.body_viewpager;
      ViewPager2 bodyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bodyViewpager == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at construction.
      return new ActivitySavedBinding((ConstraintLayout) rootView, bodyViewpager, indicator, ivBack,
          title);
    }
    // The resource name of the failing id, in package:type/entry form, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
