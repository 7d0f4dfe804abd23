/*
 * Inflates the item_follow layout straight into a parent the caller supplies, and gathers its five
 * required child views into final fields. Both inflate and bind use that parent as the root, so
 * getRoot returns the caller's container and not a separate top-level view. bind looks up the
 * children by id in a fixed order and throws on the first one it cannot find, naming that id.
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

/**
 * A view binding class for the layout file {@code R.layout.item_follow}.
 */
public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView followInstagramBt;

  @NonNull
  public final AppCompatTextView followInstagramPlusNum;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView middleIcon;

  @NonNull
  public final AppCompatTextView subDes;

  private ItemFollowBinding(@NonNull View rootView,
      @NonNull AppCompatTextView followInstagramBt,
      @NonNull AppCompatTextView followInstagramPlusNum,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView middleIcon,
      @NonNull AppCompatTextView subDes) {
    this.rootView = rootView;
    this.followInstagramBt = followInstagramBt;
    this.followInstagramPlusNum = followInstagramPlusNum;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.subDes = subDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This enforces the @NonNull contract at runtime. Without a parent the inflated views would
    // have nowhere to attach, and bind(parent) would have no tree to search. The message is just
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null.
    // Its return value is ignored, and the children are found through parent instead.
    inflater.inflate(R.layout.item_follow, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before it searches, so a break leaves id on the first view that was not
    // found. The checks run in field order, so a later missing view is reported only once every
    // earlier one exists.
    missingId: {
      id = R.id.follow_instagram_bt;
      AppCompatTextView followInstagramBt = ViewBindings.findChildViewById(rootView, id);
      if (followInstagramBt == null) {
        break missingId;
      }

      id = R.id.follow_instagram_plus_num;
      AppCompatTextView followInstagramPlusNum = ViewBindings.findChildViewById(rootView, id);
      if (followInstagramPlusNum == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.middle_icon;
      AppCompatImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.sub_des;
      AppCompatTextView subDes = ViewBindings.findChildViewById(rootView, id);
      if (subDes == null) {
        break missingId;
      }

      return new ItemFollowBinding(rootView, followInstagramBt, followInstagramPlusNum, leftIcon,
          middleIcon, subDes);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is raised as a NullPointerException at bind time, not when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
