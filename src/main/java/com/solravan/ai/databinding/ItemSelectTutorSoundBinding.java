/*
 * Wraps the item_select_tutor_sound layout, exposing a line view, a PlayView, a selection image
 * and a title alongside the ConstraintLayout root. Inflation always flows into bind, which
 * resolves the four children by id in declaration order. It returns a binding only if none is
 * missing, and otherwise throws a NullPointerException with the missing resource name.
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
import com.solravan.ai.widget.PlayView;

public final class ItemSelectTutorSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatImageView selectImg;

  @NonNull
  public final AppCompatTextView title;

  private ItemSelectTutorSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull PlayView playView, @NonNull AppCompatImageView selectImg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.playView = playView;
    this.selectImg = selectImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTutorSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTutorSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The manual addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tutor_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTutorSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If both play_view and title are absent, only play_view is
    // reported, since id is never advanced past it.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.select_img;
      AppCompatImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectTutorSoundBinding((ConstraintLayout) rootView, lineView, playView,
          selectImg, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
