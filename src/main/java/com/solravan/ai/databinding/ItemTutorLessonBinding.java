/*
 * Binds the item_tutor_lesson layout: a ConstraintLayout root and seven required children, among
 * them three description text views, an image, a title and an ongoing label. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, then hand the
 * root to bind. bind resolves the ids in declared order and throws a NullPointerException naming
 * the first absent one, so a built binding never holds a null view.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTutorLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView desTv1;

  @NonNull
  public final AppCompatTextView desTv2;

  @NonNull
  public final AppCompatTextView desTv3;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView onGoingTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemTutorLessonBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView desTv1, @NonNull AppCompatTextView desTv2,
      @NonNull AppCompatTextView desTv3, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView onGoingTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.desTv1 = desTv1;
    this.desTv2 = desTv2;
    this.desTv3 = desTv3;
    this.img = img;
    this.onGoingTv = onGoingTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ItemTutorLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching happens below before bind runs. If
    // attachToParent is true with a null parent, the call fails in addView.
    View root = inflater.inflate(R.layout.item_tutor_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorLessonBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the statements after this block, where id still names the failed
    // view. For instance, if des_tv_1 and des_tv_2 resolve but des_tv_3 does not, the message
    // names des_tv_3 and img, on_going_tv and title_tv are never searched.
    missingId: {
      id = R.id.bottom_space;
      // The result is cast to androidx.legacy.widget.Space on assignment, so a view of another
      // class under bottom_space throws ClassCastException rather than the missing-view exception.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.des_tv_1;
      AppCompatTextView desTv1 = ViewBindings.findChildViewById(rootView, id);
      if (desTv1 == null) {
        break missingId;
      }

      id = R.id.des_tv_2;
      AppCompatTextView desTv2 = ViewBindings.findChildViewById(rootView, id);
      if (desTv2 == null) {
        break missingId;
      }

      id = R.id.des_tv_3;
      AppCompatTextView desTv3 = ViewBindings.findChildViewById(rootView, id);
      if (desTv3 == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.on_going_tv;
      AppCompatTextView onGoingTv = ViewBindings.findChildViewById(rootView, id);
      if (onGoingTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // this cast.
      return new ItemTutorLessonBinding((ConstraintLayout) rootView, bottomSpace, desTv1, desTv2,
          desTv3, img, onGoingTv, titleTv);
    }
    // Runs only after a break, and resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
