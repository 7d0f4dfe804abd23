/*
 * Binds the fragment_explore layout's views to typed fields: an error/empty view, a radio group,
 * two radio buttons and two recycler views, with the names pointing to games and tools lists.
 * Inflation hands the root to bind, which checks six ids in order. It either builds the binding
 * with all six views or throws a NullPointerException naming the first id not found. The class
 * wires no listeners and only holds references.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CustomizedDrawableSizeRadioButton;
import com.solravan.ai.widget.ErrorEmptyView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorEmptyView errorEmptyView;

  @NonNull
  public final RecyclerView gamesRecyclerView;

  /**
   * rbAiGames and rbAiTools are found by searching from the root, not from this group, so their
   * lookup does not go through this field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbAiGames;

  @NonNull
  public final CustomizedDrawableSizeRadioButton rbAiTools;

  @NonNull
  public final RecyclerView toolsRecyclerView;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorEmptyView errorEmptyView, @NonNull RecyclerView gamesRecyclerView,
      @NonNull RadioGroup radioGroup, @NonNull CustomizedDrawableSizeRadioButton rbAiGames,
      @NonNull CustomizedDrawableSizeRadioButton rbAiTools,
      @NonNull RecyclerView toolsRecyclerView) {
    this.rootView = rootView;
    this.errorEmptyView = errorEmptyView;
    this.gamesRecyclerView = gamesRecyclerView;
    this.radioGroup = radioGroup;
    this.rbAiGames = rbAiGames;
    this.rbAiTools = rbAiTools;
    this.toolsRecyclerView = toolsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. parent only provides
    // layout params, and attachToParent set to true requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id. For example, a layout
    // lacking rb_ai_tools stops at that lookup, and tools_recycler_view is never searched.
    missingId: {
      id = R.id.error_empty_view;
      ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmptyView == null) {
        break missingId;
      }

      id = R.id.games_recycler_view;
      RecyclerView gamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_ai_games;
      CustomizedDrawableSizeRadioButton rbAiGames = ViewBindings.findChildViewById(rootView, id);
      if (rbAiGames == null) {
        break missingId;
      }

      id = R.id.rb_ai_tools;
      CustomizedDrawableSizeRadioButton rbAiTools = ViewBindings.findChildViewById(rootView, id);
      if (rbAiTools == null) {
        break missingId;
      }

      id = R.id.tools_recycler_view;
      RecyclerView toolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecyclerView == null) {
        break missingId;
      }

      return new FragmentExploreBinding((ConstraintLayout) rootView, errorEmptyView,
          gamesRecyclerView, radioGroup, rbAiGames, rbAiTools, toolsRecyclerView);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
