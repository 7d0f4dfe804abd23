/*
 * Binds the fragment_intro_finish3 layout, exposing ten views: an action area with its loading
 * indicator and label, avatar views, and name, nationality, title and content text. As in the
 * other bindings, inflate delegates to bind, which finds each child by id in field order and
 * throws with the first missing id's name. The container field is the root itself, so container
 * and getRoot return one ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.LoadingView;

public final class FragmentIntroFinish3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final LoadingView actionLoading;

  @NonNull
  public final AppCompatTextView actionTv;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View avatarBg;

  /**
   * This is the same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNationality;

  /**
   * This is reached only from bind once all nine id lookups have succeeded.
   */
  private FragmentIntroFinish3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull LoadingView actionLoading,
      @NonNull AppCompatTextView actionTv, @NonNull AppCompatImageView avatar,
      @NonNull View avatarBg, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNationality) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionLoading = actionLoading;
    this.actionTv = actionTv;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.container = container;
    this.content = content;
    this.title = title;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroFinish3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFinish3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; the optional addView below attaches the root, and a null parent
    // with attachToParent set throws there.
    View root = inflater.inflate(R.layout.fragment_intro_finish3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFinish3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Nine ids are tried in order, and the one held in id when a break happens is the one
    // reported.
    missingId: {
      id = R.id.action_layout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_loading;
      // The view under action_loading must be a LoadingView, or the assignment throws
      // ClassCastException instead of the missing-view error.
      LoadingView actionLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionLoading == null) {
        break missingId;
      }

      id = R.id.action_tv;
      AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // The root doubles as container without a lookup. The cast comes before the content, title
      // and name checks, so a wrong root type fails here first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      AppCompatTextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      return new FragmentIntroFinish3Binding((ConstraintLayout) rootView, actionLayout,
          actionLoading, actionTv, avatar, avatarBg, container, content, title, tvName,
          tvNationality);
    }
    // The message carries the resource name of the view that broke out, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
