/*
 * Gives typed access to the fragment_choose_interests layout: an arrow image, a continue button
 * built from a ConstraintLayout with its own text view, a list and two text views. inflate creates
 * the view tree and delegates to bind, which checks six required children in a fixed order before
 * the private constructor stores them. A missing child stops binding with a NullPointerException
 * naming its id, and getRoot returns the root layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class FragmentChooseInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImg;

  /**
   * Here btn_continue resolves to a ConstraintLayout rather than a text view, and its label is the
   * separate btnContinueTv. The same id may bind to a different type in another layout.
   */
  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final AppCompatTextView btnContinueTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  private FragmentChooseInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImg, @NonNull ConstraintLayout btnContinue,
      @NonNull AppCompatTextView btnContinueTv, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.btnContinue = btnContinue;
    this.btnContinueTv = btnContinueTv;
    this.recyclerView = recyclerView;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root from parent's layout params but leaves attaching to addView
    // below. If attachToParent is true and parent is null, that call fails.
    View root = inflater.inflate(R.layout.fragment_choose_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseInterestsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // The generic lookup result is cast on assignment, so a widget under btn_continue that is
      // not a ConstraintLayout throws ClassCastException rather than breaking out.
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_tv;
      AppCompatTextView btnContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChooseInterestsBinding((ConstraintLayout) rootView, arrowImg, btnContinue,
          btnContinueTv, recyclerView, subDes, title);
    }
    // id names the first of the six lookups that returned null. If arrow_img is absent, the
    // message ends in com.solravan.ai:id/arrow_img, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
