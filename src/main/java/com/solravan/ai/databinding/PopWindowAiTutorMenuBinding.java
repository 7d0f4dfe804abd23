/*
 * Binds the pop_window_ai_tutor_menu layout, whose root is a ConstraintLayout, to eight typed
 * children: three LinearLayout rows, a CardView, two dividers and two Space views. inflate creates
 * the tree and hands it to bind. bind checks the children in alphabetical ID order and either
 * builds the binding or throws, naming the first ID it could not find. Callers then reach the rows
 * through the public fields and the whole tree through getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class PopWindowAiTutorMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutAiTutor;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout historyRecord;

  /**
   * This is android.widget.Space, so the view with ID space_bottom must be an instance of that
   * class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final LinearLayout startNewChat;

  /**
   * Private; bind is the only caller, and it passes arguments that were all checked for null.
   */
  private PopWindowAiTutorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutAiTutor, @NonNull CardView cardView, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull LinearLayout historyRecord, @NonNull Space spaceBottom,
      @NonNull Space spaceRight, @NonNull LinearLayout startNewChat) {
    this.rootView = rootView;
    this.aboutAiTutor = aboutAiTutor;
    this.cardView = cardView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.historyRecord = historyRecord;
    this.spaceBottom = spaceBottom;
    this.spaceRight = spaceRight;
    this.startNewChat = startNewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowAiTutorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; the one-argument overload passes
   * null and false to stay clear of that.
   */
  @NonNull
  public static PopWindowAiTutorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, while the
    // explicit addView below controls whether the view is attached.
    View root = inflater.inflate(R.layout.pop_window_ai_tutor_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowAiTutorMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break bypasses the return, so reaching the code after it always means
    // one lookup returned null, and id names that lookup.
    missingId: {
      id = R.id.about_ai_tutor;
      // The result type is set by this assignment, so a view found under this ID that is not a
      // LinearLayout raises ClassCastException rather than null.
      LinearLayout aboutAiTutor = ViewBindings.findChildViewById(rootView, id);
      if (aboutAiTutor == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.history_record;
      LinearLayout historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.start_new_chat;
      LinearLayout startNewChat = ViewBindings.findChildViewById(rootView, id);
      if (startNewChat == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException after all children were found.
      return new PopWindowAiTutorMenuBinding((ConstraintLayout) rootView, aboutAiTutor, cardView,
          dividerOne, dividerTwo, historyRecord, spaceBottom, spaceRight, startNewChat);
    }
    // If only start_new_chat were absent, all seven earlier lookups would pass and the message
    // would end with com.solravan.ai:id/start_new_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
