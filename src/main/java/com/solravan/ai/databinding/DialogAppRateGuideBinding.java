/*
 * Binds the three text views of dialog_app_rate_guide, namely improvement, love_it and title,
 * under a ConstraintLayout root. Callers inflate through either overload or call bind on an
 * existing tree. bind checks the three ids in that order and throws on the first one absent, so a
 * returned binding has all three set.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogAppRateGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView improvement;

  @NonNull
  public final AppCompatTextView loveIt;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private DialogAppRateGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView improvement, @NonNull AppCompatTextView loveIt,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.improvement = improvement;
    this.loveIt = loveIt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not tied to any container.
   */
  @NonNull
  public static DialogAppRateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_app_rate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRateGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a break leaves it on the missing view's id and skips the
    // remaining lookups.
    missingId: {
      id = R.id.improvement;
      AppCompatTextView improvement = ViewBindings.findChildViewById(rootView, id);
      if (improvement == null) {
        break missingId;
      }

      id = R.id.love_it;
      AppCompatTextView loveIt = ViewBindings.findChildViewById(rootView, id);
      if (loveIt == null) {
        break missingId;
      }

      // title is looked up only within this root, so the same id in other layouts does not
      // interfere.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAppRateGuideBinding((ConstraintLayout) rootView, improvement, loveIt, title);
    }
    // Example: if improvement and love_it are found but title is not, the message is "Missing
    // required view with ID: " followed by the full resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
