/*
 * Binds the root of the dialog_choose_photo layout and eight children to final fields: four
 * AppCompatTextViews, three plain divider Views and an androidx.legacy Space. Both inflate methods
 * inflate the layout and then call bind, and bind can also be given a root inflated elsewhere.
 * bind resolves the eight ids in a fixed order and returns an instance only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogChoosePhotoBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView album;

    /**
     * This is androidx.legacy.widget.Space, not android.widget.Space; the view with id
     * bottom_space must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView camera;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancel;

    /**
     * line1 to line3 are typed as plain View, so any view type with the matching line_ ids
     * satisfies bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Only bind calls this, after each lookup has returned non-null.
     */
    private DialogChoosePhotoBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,

        @NonNull androidx.appcompat.widget.AppCompatTextView album,
        @NonNull Space bottomSpace,
        @NonNull androidx.appcompat.widget.AppCompatTextView camera,
        @NonNull androidx.appcompat.widget.AppCompatTextView cancel,
        @NonNull View line1,
        @NonNull View line2,
        @NonNull View line3,
        @NonNull androidx.appcompat.widget.AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.album = album;
        this.bottomSpace = bottomSpace;
        this.camera = camera;
        this.cancel = cancel;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.title = title;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since parent.addView is called
     * directly.
     */
    @NonNull
    public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root itself, which bind
        // needs, while a given parent still supplies layout params; attaching happens in the
        // addView below.
        View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the error path can name the view that was not found.
        int id;
        // The first null lookup breaks out of this block, and later ids are not checked. For
        // example, a layout missing both camera and line_2 reports camera only.
        missingId:
        {
            id = R.id.album;
            androidx.appcompat.widget.AppCompatTextView album = ViewBindings.findChildViewById(rootView, id);
            if (album == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.camera;
            androidx.appcompat.widget.AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.cancel;
            androidx.appcompat.widget.AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.title;
            androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here, after all eight lookups.
            return new DialogChoosePhotoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, album,
                bottomSpace, camera, cancel, line1, line2, line3, title);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package-qualified name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
