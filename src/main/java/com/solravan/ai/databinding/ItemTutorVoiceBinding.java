/*
 * Adds item_tutor_voice's views straight into a caller's parent and then binds that same parent,
 * so the parent becomes the root this binding returns. bind looks up des first and then title, and
 * throws a NullPointerException naming the first of the two it cannot find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTutorVoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView title;

  private ItemTutorVoiceBinding(@NonNull View rootView, @NonNull AppCompatTextView des,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.des = des;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not stop a null argument at runtime, so a null
    // parent is caught here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null root, so by the next line
    // parent already holds des and title.
    inflater.inflate(R.layout.item_tutor_voice, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTutorVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.des;
      AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTutorVoiceBinding(rootView, des, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
