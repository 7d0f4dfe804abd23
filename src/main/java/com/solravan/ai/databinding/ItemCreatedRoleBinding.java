/*
 * Binds the four children of the item_created_role layout to final fields: content and title text
 * views, an icon of type RoundAngleImageView and a more image. Either inflate overload passes the
 * inflated root to bind. bind resolves content, icon, more and title in that order and throws a
 * NullPointerException naming the first id it cannot find. Instances come only from bind, so each
 * field is non-null once one exists.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.RoundAngleImageView;

public final class ItemCreatedRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView content;
    @NonNull
    public final RoundAngleImageView icon;
    @NonNull
    public final AppCompatImageView more;
    @NonNull
    public final AppCompatTextView title;

    /**
     * content and title are both AppCompatTextView, so swapping their positions here or in bind
     * would compile yet point each field at the other view.
     */
    private ItemCreatedRoleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView content,
            @NonNull RoundAngleImageView icon,
            @NonNull AppCompatImageView more,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.more = more;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreatedRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, the root is added by
     * calling parent.addView after inflation.
     */
    @NonNull
    public static ItemCreatedRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return this layout's root, which is the view
        // bind expects.
        View root = inflater.inflate(R.layout.item_created_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreatedRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With content and icon present but more missing, id holds R.id.more when the block is
        // left, and title is never looked up.
        missingId: {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            RoundAngleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.more;
            AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Cast to ConstraintLayout, so the layout must keep that type of root element.
            return new ItemCreatedRoleBinding((ConstraintLayout) rootView, content, icon, more,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
