/*
 * Binds the item_history_lesson layout: a ConstraintLayout root with eight required children,
 * namely a barrier, three star images, a plain View and three text views. Both inflate overloads
 * build a detached tree, optionally add it to a parent, and pass it to bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first id it cannot find.
 * The three star images are separate fields, so code that treats them as a group must collect them
 * itself.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

/**
 * A view binding class for the layout file {@code R.layout.item_history_lesson}.
 */
public final class ItemHistoryLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageView imgStar1;

  @NonNull
  public final AppCompatImageView imgStar2;

  @NonNull
  public final AppCompatImageView imgStar3;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tvSubDes1;

  @NonNull
  public final AppCompatTextView tvSubDes2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHistoryLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatImageView imgStar1,
      @NonNull AppCompatImageView imgStar2, @NonNull AppCompatImageView imgStar3,
      @NonNull View lineView, @NonNull AppCompatTextView tvSubDes1,
      @NonNull AppCompatTextView tvSubDes2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.lineView = lineView;
    this.tvSubDes1 = tvSubDes1;
    this.tvSubDes2 = tvSubDes2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for placing getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a non-null parent only contributes layout
    // parameters. Attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.item_history_lesson, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLessonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break reports the right id. For example, if
    // bottom_barrier and img_star_1 are found but img_star_2 is not, the block exits with id equal
    // to R.id.img_star_2. The message names img_star_2, and img_star_3 and the rest are not
    // checked.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.img_star_1;
      AppCompatImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star_2;
      AppCompatImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star_3;
      AppCompatImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_1;
      AppCompatTextView tvSubDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_2;
      AppCompatTextView tvSubDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeded. A root of
      // another class therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new ItemHistoryLessonBinding((ConstraintLayout) rootView, bottomBarrier, imgStar1,
          imgStar2, imgStar3, lineView, tvSubDes1, tvSubDes2, tvTitle);
    }
    // getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
