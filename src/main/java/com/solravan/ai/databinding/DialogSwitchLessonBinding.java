/*
 * Gives typed access to thirteen views of the dialog_switch_lesson layout plus its
 * ConstraintLayout root. The fields form a library_ group and a random_ group with matching
 * members (container, background view, left image, title, arrow image), plus des_tv, title and
 * top_view. inflate creates the tree and passes its root to bind. bind resolves every id under
 * that root and builds the instance only if all of them are found. The constructor is private and
 * only stores what bind found, so bind and the inflate overloads are the only ways to get an
 * instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogSwitchLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView libraryArrowImg;

  /**
   * Declared as plain View, so a widget of any type carrying id library_bg_view satisfies the
   * lookup.
   */
  @NonNull
  public final View libraryBgView;

  /**
   * A nested ConstraintLayout inside the root ConstraintLayout. Its own children are still found
   * by bind, because the lookup searches the whole tree under rootView.
   */
  @NonNull
  public final ConstraintLayout libraryCl;

  @NonNull
  public final AppCompatImageView libraryLeftImg;

  @NonNull
  public final AppCompatTextView libraryTitle;

  @NonNull
  public final AppCompatImageView randomArrowImg;

  @NonNull
  public final View randomBgView;

  @NonNull
  public final ConstraintLayout randomCl;

  @NonNull
  public final AppCompatImageView randomLeftImg;

  @NonNull
  public final AppCompatTextView randomTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  private DialogSwitchLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView desTv, @NonNull AppCompatImageView libraryArrowImg,
      @NonNull View libraryBgView, @NonNull ConstraintLayout libraryCl,
      @NonNull AppCompatImageView libraryLeftImg, @NonNull AppCompatTextView libraryTitle,
      @NonNull AppCompatImageView randomArrowImg, @NonNull View randomBgView,
      @NonNull ConstraintLayout randomCl, @NonNull AppCompatImageView randomLeftImg,
      @NonNull AppCompatTextView randomTitle, @NonNull AppCompatTextView title,
      @NonNull View topView) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.libraryArrowImg = libraryArrowImg;
    this.libraryBgView = libraryBgView;
    this.libraryCl = libraryCl;
    this.libraryLeftImg = libraryLeftImg;
    this.libraryTitle = libraryTitle;
    this.randomArrowImg = randomArrowImg;
    this.randomBgView = randomBgView;
    this.randomCl = randomCl;
    this.randomLeftImg = randomLeftImg;
    this.randomTitle = randomTitle;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than
    // parent. bind needs that root for the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_switch_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are tried in this order, and the first absent one ends the search. Later ids are never
      // looked up, so only one missing view is reported per failure even if several are absent.
      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.library_arrow_img;
      AppCompatImageView libraryArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (libraryArrowImg == null) {
        break missingId;
      }

      id = R.id.library_bg_view;
      View libraryBgView = ViewBindings.findChildViewById(rootView, id);
      if (libraryBgView == null) {
        break missingId;
      }

      id = R.id.library_cl;
      // The local type is checked on assignment: a view with id library_cl that is not a
      // ConstraintLayout throws ClassCastException rather than reporting a missing view.
      ConstraintLayout libraryCl = ViewBindings.findChildViewById(rootView, id);
      if (libraryCl == null) {
        break missingId;
      }

      id = R.id.library_left_img;
      AppCompatImageView libraryLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (libraryLeftImg == null) {
        break missingId;
      }

      id = R.id.library_title;
      AppCompatTextView libraryTitle = ViewBindings.findChildViewById(rootView, id);
      if (libraryTitle == null) {
        break missingId;
      }

      id = R.id.random_arrow_img;
      AppCompatImageView randomArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (randomArrowImg == null) {
        break missingId;
      }

      id = R.id.random_bg_view;
      View randomBgView = ViewBindings.findChildViewById(rootView, id);
      if (randomBgView == null) {
        break missingId;
      }

      id = R.id.random_cl;
      ConstraintLayout randomCl = ViewBindings.findChildViewById(rootView, id);
      if (randomCl == null) {
        break missingId;
      }

      id = R.id.random_left_img;
      AppCompatImageView randomLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (randomLeftImg == null) {
        break missingId;
      }

      id = R.id.random_title;
      AppCompatTextView randomTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomTitle == null) {
        break missingId;
      }

      // The id title also appears in other dialog layouts in this package. The lookup is confined
      // to this rootView, so only this tree's title is bound.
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

      // The arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // views of the same type, such as libraryTitle and randomTitle, would still compile but bind
      // the wrong views.
      return new DialogSwitchLessonBinding((ConstraintLayout) rootView, desTv, libraryArrowImg,
          libraryBgView, libraryCl, libraryLeftImg, libraryTitle, randomArrowImg, randomBgView,
          randomCl, randomLeftImg, randomTitle, title, topView);
    }
    // id holds the first missing id. If des_tv and library_arrow_img are found but library_bg_view
    // is not, the message carries library_bg_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
