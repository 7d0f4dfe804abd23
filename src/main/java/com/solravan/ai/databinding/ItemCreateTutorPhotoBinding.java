/*
 * Wraps the item_create_tutor_photo layout, holding its photo image and a status view as final
 * fields. inflate creates the root, and bind finds both children by id. bind throws a
 * NullPointerException with the resource name of whichever child is missing first. statusView is
 * kept as a plain View, so any view type under that id is accepted.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class ItemCreateTutorPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView photo;
    @NonNull
    public final View statusView;

    private ItemCreateTutorPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView photo,
            @NonNull View statusView) {
        this.rootView = rootView;
        this.photo = photo;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTutorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. The root is added to it
     * afterwards only when attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static ItemCreateTutorPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_tutor_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateTutorPhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // photo is checked before status_view, so if both are missing the message names photo.
        missingId: {
            id = R.id.photo;
            AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Succeeds only when the root is a ConstraintLayout; any other root type makes this
            // cast throw ClassCastException.
            return new ItemCreateTutorPhotoBinding((ConstraintLayout) rootView, photo, statusView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
