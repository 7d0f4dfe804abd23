/*
 * Binds the des_tv text view and img image view of R.layout.layout_daily_lesson_mask. inflate adds
 * the layout's views into the given parent and binds that parent as the root. bind returns only
 * when both IDs are found.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class LayoutDailyLessonMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView desTv;

  @NonNull
  public final AppCompatImageView img;

  private LayoutDailyLessonMaskBinding(@NonNull View rootView, @NonNull AppCompatTextView desTv,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.img = img;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyLessonMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with message parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_daily_lesson_mask, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDailyLessonMaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if des_tv is found but img is not, the break leaves id
    // at R.id.img.
    missingId: {
      id = R.id.des_tv;
      AppCompatTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new LayoutDailyLessonMaskBinding(rootView, desTv, img);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
