/*
 * Holds typed references to the views of the pop_window_chat_menu_more layout, so callers can use
 * them without repeated ID lookups. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and hand its root to bind. They can also call bind directly on a root
 * inflated elsewhere. bind looks up each required child by ID in a fixed order, then passes them
 * and the root, cast to ConstraintLayout, to the private constructor. The instance holds only
 * these final references, so each field keeps pointing at the same view for the binding's
 * lifetime.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowChatMenuMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomImg;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space bottomSpace1;

  @NonNull
  public final Space contentBottomSpace;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View copyLineView;

  @NonNull
  public final AppCompatTextView copyTv;

  @NonNull
  public final View deleteLineView;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final View fixMessageLineView;

  @NonNull
  public final AppCompatTextView fixMessageTv;

  @NonNull
  public final View greatReplyLineView;

  @NonNull
  public final AppCompatTextView greatReplyTv;

  @NonNull
  public final View learnLineView;

  @NonNull
  public final AppCompatTextView learnTv;

  @NonNull
  public final AppCompatTextView notGoodTv;

  @NonNull
  public final View topImg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PopWindowChatMenuMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomImg,
      @NonNull Space bottomSpace, @NonNull Space bottomSpace1, @NonNull Space contentBottomSpace,
      @NonNull ConstraintLayout contentCl, @NonNull View copyLineView,
      @NonNull AppCompatTextView copyTv, @NonNull View deleteLineView,
      @NonNull AppCompatTextView deleteTv, @NonNull View fixMessageLineView,
      @NonNull AppCompatTextView fixMessageTv, @NonNull View greatReplyLineView,
      @NonNull AppCompatTextView greatReplyTv, @NonNull View learnLineView,
      @NonNull AppCompatTextView learnTv, @NonNull AppCompatTextView notGoodTv,
      @NonNull View topImg) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomSpace = bottomSpace;
    this.bottomSpace1 = bottomSpace1;
    this.contentBottomSpace = contentBottomSpace;
    this.contentCl = contentCl;
    this.copyLineView = copyLineView;
    this.copyTv = copyTv;
    this.deleteLineView = deleteLineView;
    this.deleteTv = deleteTv;
    this.fixMessageLineView = fixMessageLineView;
    this.fixMessageTv = fixMessageTv;
    this.greatReplyLineView = greatReplyLineView;
    this.greatReplyTv = greatReplyTv;
    this.learnLineView = learnLineView;
    this.learnTv = learnTv;
    this.notGoodTv = notGoodTv;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; delegates to the three-argument overload.
   */
  @NonNull
  public static PopWindowChatMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowChatMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by the explicit addView below when requested.
    View root = inflater.inflate(R.layout.pop_window_chat_menu_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains the expected children, whether it was inflated here or
   * elsewhere. The root must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static PopWindowChatMenuMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the ID that failed. For
    // example, if copy_tv is absent, checking stops there, later IDs such as delete_tv are never
    // looked up, and the message names copy_tv.
    missingId: {
      id = R.id.bottom_img;
      // ViewBindings.findChildViewById searches under rootView for this ID and returns null when
      // nothing matches. The result is cast to the type of the local variable, so a view of
      // another class would throw ClassCastException here.
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_space_1;
      Space bottomSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace1 == null) {
        break missingId;
      }

      id = R.id.content_bottom_space;
      Space contentBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomSpace == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.copy_line_view;
      View copyLineView = ViewBindings.findChildViewById(rootView, id);
      if (copyLineView == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      AppCompatTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.delete_line_view;
      View deleteLineView = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineView == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.fix_message_line_view;
      View fixMessageLineView = ViewBindings.findChildViewById(rootView, id);
      if (fixMessageLineView == null) {
        break missingId;
      }

      id = R.id.fix_message_tv;
      AppCompatTextView fixMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (fixMessageTv == null) {
        break missingId;
      }

      id = R.id.great_reply_line_view;
      View greatReplyLineView = ViewBindings.findChildViewById(rootView, id);
      if (greatReplyLineView == null) {
        break missingId;
      }

      id = R.id.great_reply_tv;
      AppCompatTextView greatReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (greatReplyTv == null) {
        break missingId;
      }

      id = R.id.learn_line_view;
      View learnLineView = ViewBindings.findChildViewById(rootView, id);
      if (learnLineView == null) {
        break missingId;
      }

      id = R.id.learn_tv;
      AppCompatTextView learnTv = ViewBindings.findChildViewById(rootView, id);
      if (learnTv == null) {
        break missingId;
      }

      id = R.id.not_good_tv;
      AppCompatTextView notGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (notGoodTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      View topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, after the
      // children have been found.
      return new PopWindowChatMenuMoreBinding((ConstraintLayout) rootView, bottomImg, bottomSpace,
          bottomSpace1, contentBottomSpace, contentCl, copyLineView, copyTv, deleteLineView,
          deleteTv, fixMessageLineView, fixMessageTv, greatReplyLineView, greatReplyTv,
          learnLineView, learnTv, notGoodTv, topImg);
    }
    // Turns the failed integer ID into its full resource name, so the error names the view instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when a required view is absent; the caller gets this exception with the
    // name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
