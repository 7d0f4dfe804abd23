/*
 * Binds the item_plan_level_header layout, whose only required child is a TabScrollViewH.
 * Inflating hands the root to bind, which finds that one child by ID and wraps it with the
 * ConstraintLayout root, or throws with the missing ID's name.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.feature.chat.view.TabScrollViewH;

public final class ItemPlanLevelHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabScrollViewH tabScrollView;

  private ItemPlanLevelHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabScrollViewH tabScrollView) {
    this.rootView = rootView;
    this.tabScrollView = tabScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanLevelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.item_plan_level_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanLevelHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup searches beneath rootView, so the root's own ID never matches.
      id = R.id.tab_scroll_view;
      TabScrollViewH tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new ItemPlanLevelHeaderBinding((ConstraintLayout) rootView, tabScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
