/*
 * Binds the refresh container and the list view of the league-charts layout. inflate attaches the
 * layout to a parent and binds against it; bind requires both views and throws, naming the missing
 * ID, if either lookup returns null.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solravan.ai.R;

public final class LayoutLeagueChartsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView verticalScrollView;

  private LayoutLeagueChartsViewBinding(@NonNull View rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView verticalScrollView) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.verticalScrollView = verticalScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeagueChartsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at run time, so a null parent is rejected here with a named
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so the later lookups run under parent and getRoot returns
    // parent.
    inflater.inflate(R.layout.layout_league_charts_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLeagueChartsViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: if both views are absent, smart_refresh is reported
    // because it is checked first.
    missingId: {
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_view;
      RecyclerView verticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollView == null) {
        break missingId;
      }

      return new LayoutLeagueChartsViewBinding(rootView, smartRefresh, verticalScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
