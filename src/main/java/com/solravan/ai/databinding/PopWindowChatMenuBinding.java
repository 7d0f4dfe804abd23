/*
 * Binds the pop_window_chat_menu layout, with a ConstraintLayout root, to eight typed children:
 * three LinearLayout rows, a CardView, two dividers and two Space views. inflate creates the tree
 * and passes it to bind. bind checks the children in alphabetical ID order and either returns a
 * binding holding all of them or throws, naming the first ID it could not find.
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

public final class PopWindowChatMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutSolravan;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cleanContext;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * A row in the menu, typed as LinearLayout, so the view with ID setting must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout setting;

  /**
   * android.widget.Space, so the views with IDs space_bottom and space_right must be that class
   * for the lookups in bind to succeed.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceRight;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private PopWindowChatMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutSolravan, @NonNull CardView cardView,
      @NonNull LinearLayout cleanContext, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull LinearLayout setting, @NonNull Space spaceBottom, @NonNull Space spaceRight) {
    this.rootView = rootView;
    this.aboutSolravan = aboutSolravan;
    this.cardView = cardView;
    this.cleanContext = cleanContext;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.setting = setting;
    this.spaceBottom = spaceBottom;
    this.spaceRight = spaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView; the one-argument overload passes
   * null and false.
   */
  @NonNull
  public static PopWindowChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters while the addView below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.pop_window_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowChatMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block without returning, with id holding the ID of the lookup that
    // returned null.
    missingId: {
      id = R.id.about_solravan;
      // The assignment fixes the expected class, so a view found under this ID that is not a
      // LinearLayout raises ClassCastException instead of null.
      LinearLayout aboutSolravan = ViewBindings.findChildViewById(rootView, id);
      if (aboutSolravan == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clean_context;
      LinearLayout cleanContext = ViewBindings.findChildViewById(rootView, id);
      if (cleanContext == null) {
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

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after every child was found.
      return new PopWindowChatMenuBinding((ConstraintLayout) rootView, aboutSolravan, cardView,
          cleanContext, dividerOne, dividerTwo, setting, spaceBottom, spaceRight);
    }
    // If clean_context were the first absent child, about_solravan and card_view would pass and
    // the message would end with com.solravan.ai:id/clean_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
