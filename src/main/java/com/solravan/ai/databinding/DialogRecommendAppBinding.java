package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding class for the layout file {@code dialog_recommend_app.xml}.
 */
@SuppressWarnings("unused")
public final class DialogRecommendAppBinding implements ViewBinding {
  /**
   * The layout's own root. It is reachable only through getRoot and is never found by a child
   * lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout holding the recommended app's views.
   */
  @NonNull
  public final ConstraintLayout appCl;

  /**
   * A text view binding for app description.
   */
  @NonNull
  public final AppCompatTextView appDes;

  /**
   * An image view binding for the app image.
   */
  @NonNull
  public final AppCompatImageView appImg;

  /**
   * A text view binding for installing the recommended app.
   */
  @NonNull
  public final AppCompatTextView appInstall;

  /**
   * A text view binding for app title.
   */
  @NonNull
  public final AppCompatTextView appTitle;

  /**
   * A space binding for spacing from the bottom.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * A text view for the description.
   */
  @NonNull
  public final AppCompatTextView desTv;

  /**
   * A text view for the dialog title.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * The top view binding.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null. The constructor
   * itself checks nothing.
   */
  private DialogRecommendAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appCl, @NonNull AppCompatTextView appDes,
      @NonNull AppCompatImageView appImg, @NonNull AppCompatTextView appInstall,
      @NonNull AppCompatTextView appTitle, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView desTv, @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.appCl = appCl;
    this.appDes = appDes;
    this.appImg = appImg;
    this.appInstall = appInstall;
    this.appTitle = appTitle;
    this.bottomSpace = bottomSpace;
    this.desTv = desTv;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the layout's own root and not the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_recommend_app, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so after a break it names the first required view
    // that was missing. The lookup order decides which view is reported when several are absent.
    missingId: {
      id = R.id.app_cl;
      ConstraintLayout appCl = ViewBindings.findChildViewById(rootView, id);
      if (appCl == null) {
        break missingId;
      }

      id = R.id.app_des;
      AppCompatTextView appDes = ViewBindings.findChildViewById(rootView, id);
      if (appDes == null) {
        break missingId;
      }

      id = R.id.app_img;
      AppCompatImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.app_install;
      AppCompatTextView appInstall = ViewBindings.findChildViewById(rootView, id);
      if (appInstall == null) {
        break missingId;
      }

      id = R.id.app_title;
      AppCompatTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new DialogRecommendAppBinding((ConstraintLayout) rootView, appCl, appDes, appImg,
          appInstall, appTitle, bottomSpace, desTv, title, topView);
    }
    // The full resource name goes into the message, so the missing view can be told apart from
    // same-named ids in other layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
