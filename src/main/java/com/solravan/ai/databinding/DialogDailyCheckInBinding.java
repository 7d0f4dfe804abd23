/*
 * Binds dialog_daily_check_in, exposing the check-in button text, a close image and a LinearLayout
 * group beneath a ConstraintLayout root. Inflating goes through bind, which resolves btn_check_in,
 * close_img and daily_check_group in that order and throws on the first one that is absent.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheckIn;

  @NonNull
  public final AppCompatImageView closeImg;

  /**
   * Held as a LinearLayout container; its own children are not bound here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout dailyCheckGroup;

  private DialogDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheckIn, @NonNull AppCompatImageView closeImg,
      @NonNull LinearLayout dailyCheckGroup) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.closeImg = closeImg;
    this.dailyCheckGroup = dailyCheckGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_daily_check_in, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyCheckInBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return, so only the code after the block runs. For example, a missing
    // daily_check_group leaves id set to that view, and the thrown message names it.
    missingId: {
      id = R.id.btn_check_in;
      AppCompatTextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.close_img;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.daily_check_group;
      LinearLayout dailyCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new DialogDailyCheckInBinding((ConstraintLayout) rootView, btnCheckIn, closeImg,
          dailyCheckGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
