/*
 * Binds the item_current_level layout, whose root is a ClickAnimationConstraintLayout, to an image
 * field img and a text field tv. inflate hands the root to bind, which finds img and then tv. bind
 * throws a NullPointerException naming the first missing id. getRoot returns the root with its
 * custom type.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ClickAnimationConstraintLayout;

public final class ItemCurrentLevelBinding implements ViewBinding {
    /**
     * Typed as ClickAnimationConstraintLayout so that getRoot gives callers that type without
     * casting.
     */
    @NonNull
    private final ClickAnimationConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView img;
    @NonNull
    public final AppCompatTextView tv;

    private ItemCurrentLevelBinding(@NonNull ClickAnimationConstraintLayout rootView,
            @NonNull AppCompatImageView img,
            @NonNull AppCompatTextView tv) {
        this.rootView = rootView;
        this.img = img;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ClickAnimationConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrentLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is attached afterwards with
     * parent.addView rather than by the inflater.
     */
    @NonNull
    public static ItemCurrentLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_current_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentLevelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If img is missing, the block exits with id set to R.id.img and tv is never checked.
        missingId: {
            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv;
            AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a
            // ClickAnimationConstraintLayout.
            return new ItemCurrentLevelBinding((ClickAnimationConstraintLayout) rootView, img, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
