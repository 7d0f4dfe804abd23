/*
 * Binds the views of the fragment_intro_finish layout, including an avatar with its background
 * view, name and nationality texts, title, content and an action text. The inflate overloads build
 * the layout and hand its root to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout,
 * and the container field is that same object.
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

public final class FragmentIntroFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Plain View type, so any view class carrying the avatarBg id is accepted.
   */
  @NonNull
  public final View avatarBg;

  /**
   * Set from the root itself, not found by id, so it is the same object getRoot returns.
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

  private FragmentIntroFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView avatar,
      @NonNull View avatarBg, @NonNull ConstraintLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNationality) {
    this.rootView = rootView;
    this.action = action;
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
  public static FragmentIntroFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the root afterwards, so the layout's root is returned even when
    // a parent is given; attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_intro_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFinishBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Unlike the other files' ids, avatarBg, tvName and tvNationality are camelCase in R.id, so
      // their names carry no underscores.
      id = R.id.avatarBg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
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

      return new FragmentIntroFinishBinding((ConstraintLayout) rootView, action, avatar, avatarBg,
          container, content, title, tvName, tvNationality);
    }
    // If tvName were missing, id would still hold R.id.tvName, and the message would end with that
    // id's package:id/tvName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
