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

/**
 * ViewBinding class for activity_lesson_history.xml
 */
@SuppressWarnings("unused")
public final class ActivityLessonHistoryBinding implements ViewBinding {
    /**
     * The root view of this binding, typically a container for the UI.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Back navigation image view.
     */
    @NonNull
    public final AppCompatImageView backImg;

    /**
     * Displays the title text.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Private constructor, only used by methods inside this class.
     */
    private ActivityLessonHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backImg, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this layout from LayoutInflater without attaching it to a parent.
     */
    @NonNull
    public static ActivityLessonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this layout and optionally attaches it to a parent.
     */
    @NonNull
    public static ActivityLessonHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout's own root rather than the
        // parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_lesson_history, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds layout with its corresponding views.
     */
    @NonNull
    public static ActivityLessonHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // back_img is checked before title. If both are missing, the error names back_img.
            id = R.id.back_img;
            AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Both children are found before the root is cast. A root of any other class throws
            // ClassCastException here.
            return new ActivityLessonHistoryBinding((ConstraintLayout) rootView, backImg, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
