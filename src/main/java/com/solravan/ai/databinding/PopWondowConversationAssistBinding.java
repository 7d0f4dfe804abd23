/*
 * Binds the pop_wondow_conversation_assist layout, exposing its root ConstraintLayout and nine
 * descendants: a Barrier, two Spaces, a nested ConstraintLayout, two framework Switch widgets and
 * three text views. Callers reach it through inflate, which builds the tree and optionally adds it
 * to a parent, or through bind on an existing tree; inflate always ends in bind. bind resolves the
 * nine ids in a fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWondowConversationAssistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is itself a View subclass held in the layout tree, so bind finds it by id
   * and requires it just like a visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace2;

  @NonNull
  public final ConstraintLayout contentCl;

  /**
   * Both switches are the framework android.widget.Switch class; a layout that declares a
   * non-Switch class for these ids would throw ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final Switch followAlongSwitch;

  @NonNull
  public final AppCompatTextView followAlongTv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Switch translationSwitch;

  @NonNull
  public final AppCompatTextView translationTv;

  /**
   * Parameter order matches the lookup order in bind, and each argument arrives already checked
   * for null.
   */
  private PopWondowConversationAssistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Space bottomSpace, @NonNull Space bottomSpace2,
      @NonNull ConstraintLayout contentCl, @NonNull Switch followAlongSwitch,
      @NonNull AppCompatTextView followAlongTv, @NonNull AppCompatTextView title,
      @NonNull Switch translationSwitch, @NonNull AppCompatTextView translationTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.bottomSpace2 = bottomSpace2;
    this.contentCl = contentCl;
    this.followAlongSwitch = followAlongSwitch;
    this.followAlongTv = followAlongTv;
    this.title = title;
    this.translationSwitch = translationSwitch;
    this.translationTv = translationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWondowConversationAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWondowConversationAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping the inflated root as the return value; addView then performs the attachment.
    View root = inflater.inflate(R.layout.pop_wondow_conversation_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWondowConversationAssistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so a missing barrier is what the error reports even if later ids are also
      // absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_2;
      Space bottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace2 == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.follow_along_switch;
      Switch followAlongSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followAlongSwitch == null) {
        break missingId;
      }

      id = R.id.follow_along_tv;
      AppCompatTextView followAlongTv = ViewBindings.findChildViewById(rootView, id);
      if (followAlongTv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translation_switch;
      Switch translationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (translationSwitch == null) {
        break missingId;
      }

      id = R.id.translation_tv;
      AppCompatTextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new PopWondowConversationAssistBinding((ConstraintLayout) rootView, barrier,
          bottomSpace, bottomSpace2, contentCl, followAlongSwitch, followAlongTv, title,
          translationSwitch, translationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
