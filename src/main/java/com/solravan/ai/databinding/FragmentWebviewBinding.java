/*
 * Wraps the fragment_webview layout, giving callers its root ConstraintLayout and seven typed
 * child views: a CustomToolbarLayout, a FrameLayout, a LinearLayoutCompat, an AppCompatImageView
 * and three TextViews. Both inflate overloads inflate the layout and then call bind, which looks
 * up every ID before it calls the private constructor. If any ID cannot be found, no binding is
 * created and an exception names the first missing ID.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.foundation.ui.CustomToolbarLayout;
import com.solravan.ai.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFailReload;

  @NonNull
  public final CustomToolbarLayout customToolbarLayout;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final TextView webErrorDesc;

  @NonNull
  public final AppCompatImageView webErrorImage;

  @NonNull
  public final TextView webErrorTitle;

  @NonNull
  public final LinearLayoutCompat webViewFailed;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonFailReload, @NonNull CustomToolbarLayout customToolbarLayout,
      @NonNull FrameLayout flWebViewContainer, @NonNull TextView webErrorDesc,
      @NonNull AppCompatImageView webErrorImage, @NonNull TextView webErrorTitle,
      @NonNull LinearLayoutCompat webViewFailed) {
    this.rootView = rootView;
    this.buttonFailReload = buttonFailReload;
    this.customToolbarLayout = customToolbarLayout;
    this.flWebViewContainer = flWebViewContainer;
    this.webErrorDesc = webErrorDesc;
    this.webErrorImage = webErrorImage;
    this.webErrorTitle = webErrorTitle;
    this.webViewFailed = webViewFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so root is the layout itself; parent,
    // when present, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a failed lookup, id still holds the ID that was searched, because each step assigns id
    // before searching and breaks immediately on null.
    missingId: {
      id = R.id.button_fail_reload;
      TextView buttonFailReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonFailReload == null) {
        break missingId;
      }

      id = R.id.customToolbarLayout;
      // CustomToolbarLayout comes from the com.common.foundation.ui package; a view under this ID
      // of any other class throws a ClassCastException instead of reaching the null check.
      CustomToolbarLayout customToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

      id = R.id.web_error_desc;
      TextView webErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (webErrorDesc == null) {
        break missingId;
      }

      id = R.id.web_error_image;
      AppCompatImageView webErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (webErrorImage == null) {
        break missingId;
      }

      id = R.id.web_error_title;
      TextView webErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (webErrorTitle == null) {
        break missingId;
      }

      id = R.id.web_view_failed;
      LinearLayoutCompat webViewFailed = ViewBindings.findChildViewById(rootView, id);
      if (webViewFailed == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, buttonFailReload,
          customToolbarLayout, flWebViewContainer, webErrorDesc, webErrorImage, webErrorTitle,
          webViewFailed);
    }
    // Runs only after a break. For example, if web_error_title is the first missing view, the
    // message ends with ":id/web_error_title" preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
