/*
 * Gives typed access to the eight child views of the improve-item layout. inflate places the
 * layout's views straight into a parent and passes that parent to bind. bind looks up each view by
 * ID in a fixed order and either returns a binding that holds all of them or throws, naming the
 * first ID it could not find. getRoot then returns the view that bind was given.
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
import com.solravan.ai.widget.PlayView;

public final class LayoutImproveItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView accuracyScoreTv0;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView fluencyScoreTv0;

  @NonNull
  public final AppCompatTextView needToImproveContent0;

  @NonNull
  public final PlayView officialAudio0;

  @NonNull
  public final AppCompatImageView officialIcon0;

  @NonNull
  public final AppCompatTextView prosodyScoreTv0;

  @NonNull
  public final PlayView selfAudio0;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private LayoutImproveItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView accuracyScoreTv0, @NonNull View dividerView,
      @NonNull AppCompatTextView fluencyScoreTv0, @NonNull AppCompatTextView needToImproveContent0,
      @NonNull PlayView officialAudio0, @NonNull AppCompatImageView officialIcon0,
      @NonNull AppCompatTextView prosodyScoreTv0, @NonNull PlayView selfAudio0) {
    this.rootView = rootView;
    this.accuracyScoreTv0 = accuracyScoreTv0;
    this.dividerView = dividerView;
    this.fluencyScoreTv0 = fluencyScoreTv0;
    this.needToImproveContent0 = needToImproveContent0;
    this.officialAudio0 = officialAudio0;
    this.officialIcon0 = officialIcon0;
    this.prosodyScoreTv0 = prosodyScoreTv0;
    this.selfAudio0 = selfAudio0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early with the parameter name
    // instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent and the
    // binding's root is parent itself.
    inflater.inflate(R.layout.layout_improve_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImproveItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it still holds the missing ID for the
    // message below.
    int id;
    // A break leaves this block and skips the return; the binding is built only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.accuracy_score_tv0;
      // The lookup searches the views beneath rootView and yields null when none of them has the
      // ID.
      AppCompatTextView accuracyScoreTv0 = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreTv0 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fluency_score_tv0;
      AppCompatTextView fluencyScoreTv0 = ViewBindings.findChildViewById(rootView, id);
      if (fluencyScoreTv0 == null) {
        break missingId;
      }

      id = R.id.need_to_improve_content0;
      AppCompatTextView needToImproveContent0 = ViewBindings.findChildViewById(rootView, id);
      if (needToImproveContent0 == null) {
        break missingId;
      }

      id = R.id.official_audio0;
      PlayView officialAudio0 = ViewBindings.findChildViewById(rootView, id);
      if (officialAudio0 == null) {
        break missingId;
      }

      id = R.id.official_icon0;
      AppCompatImageView officialIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon0 == null) {
        break missingId;
      }

      id = R.id.prosody_score_tv0;
      AppCompatTextView prosodyScoreTv0 = ViewBindings.findChildViewById(rootView, id);
      if (prosodyScoreTv0 == null) {
        break missingId;
      }

      id = R.id.self_audio0;
      PlayView selfAudio0 = ViewBindings.findChildViewById(rootView, id);
      if (selfAudio0 == null) {
        break missingId;
      }

      return new LayoutImproveItemBinding(rootView, accuracyScoreTv0, dividerView, fluencyScoreTv0,
          needToImproveContent0, officialAudio0, officialIcon0, prosodyScoreTv0, selfAudio0);
    }
    // Example: if only official_icon0 is absent, five lookups succeed and the sixth breaks out
    // with id set to that ID. The message then shows its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
