/*
 * Binds the root of the dialog_choose_bg layout and six named children, including a RecyclerView,
 * a title text view and a Guideline, to final fields. Callers get an instance from either inflate
 * method, which inflates the layout and then calls bind, or by calling bind on a root they already
 * have. bind resolves the six ids in order, and on the first one it cannot find it throws a
 * NullPointerException naming that id. The root must be a ConstraintLayout and is returned by
 * getRoot.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogChooseBgBinding implements ViewBinding {
    /**
     * Private root; callers use getRoot to reach it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentCl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * A Guideline only positions other views inside the ConstraintLayout, yet bind still requires
     * one with this id to be present.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuidelLine;

    /**
     * topSpace and topView are plain Views, so any view type with those ids satisfies bind.
     */
    @NonNull
    public final View topSpace;

    @NonNull
    public final View topView;

    private DialogChooseBgBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,

        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentCl,
        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @NonNull androidx.appcompat.widget.AppCompatTextView title,
        @NonNull androidx.constraintlayout.widget.Guideline topGuidelLine,
        @NonNull View topSpace,
        @NonNull View topView
    ) {
        this.rootView = rootView;
        this.contentCl = contentCl;
        this.recyclerView = recyclerView;
        this.title = title;
        this.topGuidelLine = topGuidelLine;
        this.topSpace = topSpace;
        this.topView = topView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogChooseBgBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than the parent, which
        // is the view bind expects; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.dialog_choose_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseBgBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still names the missing view.
        int id;
        // Lookups run in declaration order and stop at the first null. For example, a layout
        // lacking both recycler_view and top_view reports recycler_view.
        missingId:
        {
            id = R.id.content_cl;
            androidx.constraintlayout.widget.ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
            if (contentCl == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guidel_line;
            androidx.constraintlayout.widget.Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
            if (topGuidelLine == null) {
                break missingId;
            }

            id = R.id.top_space;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; any other root type throws
            // ClassCastException.
            return new DialogChooseBgBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentCl,
                recyclerView, title, topGuidelLine, topSpace, topView);
        }
        // Reached only through a break; the id's resource name, not its number, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
