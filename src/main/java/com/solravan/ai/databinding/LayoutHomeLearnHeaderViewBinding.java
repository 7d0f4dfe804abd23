/*
 * Binds the refresh image and two registry text views of R.layout.layout_home_learn_header_view.
 * inflate adds the layout's views straight into the given parent and binds that parent, which
 * getRoot then returns. bind either builds the binding from all three views or throws naming the
 * first missing ID.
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

public final class LayoutHomeLearnHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView refreshHeaderImg;

  @NonNull
  public final AppCompatTextView registryDate;

  @NonNull
  public final AppCompatTextView registryDes;

  private LayoutHomeLearnHeaderViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView refreshHeaderImg, @NonNull AppCompatTextView registryDate,
      @NonNull AppCompatTextView registryDes) {
    this.rootView = rootView;
    this.refreshHeaderImg = refreshHeaderImg;
    this.registryDate = registryDate;
    this.registryDes = registryDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLearnHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_home_learn_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeLearnHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so if refresh_header_img and registry_date are found but
    // registry_des is not, the break leaves id at R.id.registry_des.
    missingId: {
      id = R.id.refresh_header_img;
      AppCompatImageView refreshHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeaderImg == null) {
        break missingId;
      }

      id = R.id.registry_date;
      AppCompatTextView registryDate = ViewBindings.findChildViewById(rootView, id);
      if (registryDate == null) {
        break missingId;
      }

      id = R.id.registry_des;
      AppCompatTextView registryDes = ViewBindings.findChildViewById(rootView, id);
      if (registryDes == null) {
        break missingId;
      }

      // The constructor is private, so bind and inflate are the only ways to obtain an instance.
      return new LayoutHomeLearnHeaderViewBinding(rootView, refreshHeaderImg, registryDate,
          registryDes);
    }
    // Converts id to a name such as com.solravan.ai:id/registry_des for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the name of only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
