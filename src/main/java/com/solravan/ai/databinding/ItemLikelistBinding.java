/*
 * Gives typed access to the icon, text and recyclerView children of the item_likelist layout. The
 * inflate methods build the tree from the layout and pass its root to bind. bind finds the three
 * children once and either wraps them with the root or throws, naming the first ID it could not
 * find. Code that already holds an inflated tree can call bind directly.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null for the life of the binding.
 */
public final class ItemLikelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text;

  private ItemLikelistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching, when asked for, is
    // the separate step below.
    View root = inflater.inflate(R.layout.item_likelist, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // A view with this ID that is not an AppCompatImageView fails with ClassCastException at
      // this assignment, before the null check.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree whose root is another view type
      // throws ClassCastException here.
      return new ItemLikelistBinding((ConstraintLayout) rootView, icon, recyclerView, text);
    }
    // getResourceName gives the full name, e.g. "com.solravan.ai:id/recycler_view", so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
