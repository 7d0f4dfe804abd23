/*
 * Gives typed access to the icon, line, description and title views of the key-benefit layout.
 * inflate adds the layout's views to a parent and binds against that parent. bind finds the four
 * views by ID in order and throws, naming the ID, at the first one that is missing.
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

public final class LayoutKeyBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView subDes;

  @NonNull
  public final AppCompatTextView title;

  private LayoutKeyBenefitBinding(@NonNull View rootView, @NonNull AppCompatImageView leftIcon,
      @NonNull View lineView, @NonNull AppCompatTextView subDes, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.lineView = lineView;
    this.subDes = subDes;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is only an annotation; without this check a null parent would fail
    // later with no message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the views are attached to it, so parent is both the search root and the
    // binding's root.
    inflater.inflate(R.layout.layout_key_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutKeyBenefitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break lands below with id holding the view that
    // was not found. For example, it holds sub_des when left_icon and line_view were present but
    // sub_des was not.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      return new LayoutKeyBenefitBinding(rootView, leftIcon, lineView, subDes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
