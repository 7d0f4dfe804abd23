/*
 * Gives typed access to the four child views of R.layout.layout_chat_battery. inflate adds that
 * layout's views straight into the caller's parent and passes the parent to bind, which makes it
 * the root. bind either finds all four IDs or throws naming the first one missing.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutChatBatteryBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate it is the parent ViewGroup itself, which
   * getRoot returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView aiTitle;

  @NonNull
  public final LinearLayout batterNumLl;

  @NonNull
  public final AppCompatTextView batteryNumTv;

  @NonNull
  public final LinearLayout rightAdd;

  private LayoutChatBatteryBinding(@NonNull View rootView, @NonNull AppCompatTextView aiTitle,
      @NonNull LinearLayout batterNumLl, @NonNull AppCompatTextView batteryNumTv,
      @NonNull LinearLayout rightAdd) {
    this.rootView = rootView;
    this.aiTitle = aiTitle;
    this.batterNumLl = batterNumLl;
    this.batteryNumTv = batteryNumTv;
    this.rightAdd = rightAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check behind the @NonNull annotation: a null parent fails with message parent before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_battery, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the first
    // missing view and skips the later lookups.
    missingId: {
      id = R.id.ai_title;
      AppCompatTextView aiTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiTitle == null) {
        break missingId;
      }

      id = R.id.batter_num_ll;
      LinearLayout batterNumLl = ViewBindings.findChildViewById(rootView, id);
      if (batterNumLl == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      AppCompatTextView batteryNumTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.right_add;
      LinearLayout rightAdd = ViewBindings.findChildViewById(rootView, id);
      if (rightAdd == null) {
        break missingId;
      }

      return new LayoutChatBatteryBinding(rootView, aiTitle, batterNumLl, batteryNumTv, rightAdd);
    }
    // Reached only through a break; if batteryNumTv was missing, the message names
    // R.id.battery_num_tv by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
