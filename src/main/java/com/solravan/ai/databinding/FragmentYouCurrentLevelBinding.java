/*
 * Binds the fragment_you_current_level layout, whose root is a ConstraintLayout holding one
 * RecyclerView and one AppCompatTextView title. Both inflate overloads end in bind, which creates
 * the binding only after both lookups succeed and otherwise throws, naming the first missing ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class FragmentYouCurrentLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentYouCurrentLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouCurrentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root whose layout_* attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouCurrentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so root is the inflated layout; attachment
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_you_current_level, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouCurrentLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recycler_view is checked before title, so if both are missing only recycler_view is
    // reported; id keeps the ID of whichever lookup failed.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentYouCurrentLevelBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    // Reached only through a break; for a missing title the message ends with ":id/title" after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
