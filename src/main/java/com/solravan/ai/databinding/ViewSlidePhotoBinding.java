/*
 * Inflates or wraps the view_slide_photo layout, whose root is itself a PhotoView, and exposes
 * that one view both as the binding root and as the photo field. Both inflate overloads end in
 * bind, which casts the root once and builds the binding from it.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solravan.ai.R;
import com.solravan.ai.feature.pictures.manage.selector.view.PhotoView;

// @formatter:off
public final class ViewSlidePhotoBinding implements ViewBinding {
    /**
     * Holds the same object as photo; it is kept separately only so getRoot can return it.
     */
    @NonNull
    private final PhotoView rootView;
    @NonNull
    public final PhotoView photo;

    private ViewSlidePhotoBinding(@NonNull PhotoView rootView, @NonNull PhotoView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSlidePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSlidePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.view_slide_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSlidePhotoBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView; a root that is not a
        // PhotoView fails at the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the photo view.
        PhotoView photo = (PhotoView) rootView;
        return new ViewSlidePhotoBinding(photo, photo);
    }
}
// @formatter:on
