/*
 * Wraps item_topic_detail, a ConstraintLayout holding a CardView, a topic image and two topic-name
 * text views. inflate builds the tree and hands it to bind, which looks up the children by id. The
 * root view ends up in two fields: root, which is private and returned by getRoot, and rootView,
 * which is public. Both fields hold the same reference, so either can be used on the whole item.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemTopicDetailBinding implements ViewBinding {
  /**
   * This is the same instance as the public rootView field. bind fills both from the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatImageView ivTopic;

  /**
   * This is not a child: bind stores the root itself here. Anything changed through this field
   * applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNativeTopicName;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicDetailBinding(@NonNull ConstraintLayout root, @NonNull CardView cvContainer,
      @NonNull AppCompatImageView ivTopic, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNativeTopicName, @NonNull TextView tvTopicName) {
    this.root = root;
    this.cvContainer = cvContainer;
    this.ivTopic = ivTopic;
    this.rootView = rootView;
    this.tvNativeTopicName = tvNativeTopicName;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true. In that case a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cvContainer;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.ivTopic;
      AppCompatImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      // The root is cast between lookups. A non-ConstraintLayout root therefore throws
      // ClassCastException only after cvContainer and ivTopic were found, while a missing earlier
      // child is reported first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_native_topic_name;
      AppCompatTextView tvNativeTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeTopicName == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      // This is a plain TextView, unlike the AppCompatTextView used for the native name, so any
      // TextView subclass passes the lookup.
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The first argument and rootView2 are the same cast root, which is why the root and
      // rootView fields always match.
      return new ItemTopicDetailBinding((ConstraintLayout) rootView, cvContainer, ivTopic, rootView2,
          tvNativeTopicName, tvTopicName);
    }
    // The id left by the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
