/*
 * Collects the seven named views of the dialog_talk_time_finish layout and its ConstraintLayout
 * root into one object with final, non-null fields. The inflate overloads create the tree and
 * delegate to bind. bind looks up each id under the root in order and throws at the first one
 * missing, so a returned binding always has every view. bind can also attach to a tree inflated
 * elsewhere, as long as it has the same ids and view types.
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

public final class DialogTalkTimeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as androidx.legacy.widget.Space, not android.widget.Space. The view at id bottom_space
   * must be the legacy class, because the platform one is not a subclass of it.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final AppCompatTextView finishAction;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView quitNow;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topView;

  private DialogTalkTimeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contentCl,
      @NonNull AppCompatTextView finishAction, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView quitNow, @NonNull AppCompatTextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contentCl = contentCl;
    this.finishAction = finishAction;
    this.img = img;
    this.quitNow = quitNow;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkTimeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkTimeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attachToRoot is false. That root is what
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_talk_time_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkTimeFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported: with both bottom_space and img missing,
      // only bottom_space appears in the message.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.finish_action;
      AppCompatTextView finishAction = ViewBindings.findChildViewById(rootView, id);
      if (finishAction == null) {
        break missingId;
      }

      // The declared AppCompatImageView type is checked on assignment. A different view class at
      // id img throws ClassCastException, not the missing-view exception.
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.quit_now;
      AppCompatTextView quitNow = ViewBindings.findChildViewById(rootView, id);
      if (quitNow == null) {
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

      // The arguments must match the constructor's parameter order. finishAction, quitNow and
      // title share a type, so a swap would compile and silently bind the wrong views.
      return new DialogTalkTimeFinishBinding((ConstraintLayout) rootView, bottomSpace, contentCl,
          finishAction, img, quitNow, title, topView);
    }
    // Only a break reaches this line. id is the failed lookup, turned into its full
    // package:id/name form by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
