/*
 * Binds the line image and the number and title text views of the plan-overview layout. inflate
 * attaches the layout's views to a parent and binds against that parent. bind looks up the three
 * views in order and throws at the first one missing, naming its ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutPersonPlanOverviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView planLine;

  @NonNull
  public final AppCompatTextView planNumTv;

  @NonNull
  public final AppCompatTextView planTitleTv;

  private LayoutPersonPlanOverviewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView planLine, @NonNull AppCompatTextView planNumTv,
      @NonNull AppCompatTextView planTitleTv) {
    this.rootView = rootView;
    this.planLine = planLine;
    this.planNumTv = planNumTv;
    this.planTitleTv = planTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonPlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so the method rejects it here with the
    // parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The attached views sit under parent, which becomes the binding's root.
    inflater.inflate(R.layout.layout_person_plan_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPersonPlanOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if plan_num_tv is missing, the break arrives below
    // with id equal to that ID, and plan_title_tv is never looked up.
    missingId: {
      id = R.id.plan_line;
      AppCompatImageView planLine = ViewBindings.findChildViewById(rootView, id);
      if (planLine == null) {
        break missingId;
      }

      id = R.id.plan_num_tv;
      AppCompatTextView planNumTv = ViewBindings.findChildViewById(rootView, id);
      if (planNumTv == null) {
        break missingId;
      }

      id = R.id.plan_title_tv;
      AppCompatTextView planTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (planTitleTv == null) {
        break missingId;
      }

      return new LayoutPersonPlanOverviewBinding(rootView, planLine, planNumTv, planTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
