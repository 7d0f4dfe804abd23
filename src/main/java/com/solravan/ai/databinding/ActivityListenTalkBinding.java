/*
 * Binds the views of the activity_listen_talk layout to typed final fields: a back image, a title,
 * an empty-state view, a list, shimmer containers and a run of plain View fields. inflate creates
 * the layout and passes its root to bind. bind looks up all twenty-one child ids in a fixed order
 * and builds the instance through the private constructor only when every lookup succeeds. A
 * missing id aborts binding with an exception naming that id. This class and the layout must
 * therefore change together: adding, renaming or removing an id in one without the other breaks
 * binding.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.ErrorEmptyView;
import com.solravan.ai.widget.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding class for activity_listen_talk.xml
 */
@SuppressWarnings("unused")
public final class ActivityListenTalkBinding implements ViewBinding {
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
     * Empty state view shown when no data is available.
     */
    @NonNull
    public final ErrorEmptyView errorEmptyView;

    /**
     * RecyclerView used to display the list.
     */
    @NonNull
    public final RecyclerView recycleView;

    /**
     * Container layout for the shimmer loading effect.
     */
    @NonNull
    public final ConstraintLayout shimmerCl;

    /**
     * Shimmer loading animation frame layout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Linear layout used to hold shimmer-based tabs.
     */
    @NonNull
    public final LinearLayout tabShimmerLl;

    /**
     * Displays the main title text.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Additional plain views in the layout.
     */
    @NonNull
    public final View view1;
    /**
     * view2 and view3 are bound from ids view_2 and view_3 in the same way as view1. Each of them
     * is required, so none may be dropped from the layout while its field exists.
     */
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    /**
     * view30 through view40 map one-to-one onto ids view_30 to view_40. There are no fields for
     * the numbers between 3 and 30.
     */
    @NonNull
    public final View view30;
    @NonNull
    public final View view31;
    @NonNull
    public final View view32;
    @NonNull
    public final View view33;
    @NonNull
    public final View view34;
    @NonNull
    public final View view35;
    @NonNull
    public final View view36;
    @NonNull
    public final View view37;
    @NonNull
    public final View view38;
    @NonNull
    public final View view39;
    @NonNull
    public final View view40;

    /**
     * Private constructor, only used by methods inside this class.
     */
    private ActivityListenTalkBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImg,
            @NonNull ErrorEmptyView errorEmptyView,
            @NonNull RecyclerView recycleView,
            @NonNull ConstraintLayout shimmerCl,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull LinearLayout tabShimmerLl,
            @NonNull AppCompatTextView title,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull View view3,
            @NonNull View view30,
            @NonNull View view31,
            @NonNull View view32,
            @NonNull View view33,
            @NonNull View view34,
            @NonNull View view35,
            @NonNull View view36,
            @NonNull View view37,
            @NonNull View view38,
            @NonNull View view39,
            @NonNull View view40) {
        // Fields are assigned one-for-one from bind's locals, so the parameter order must match
        // the argument order in bind.
        this.rootView = rootView;
        this.backImg = backImg;
        this.errorEmptyView = errorEmptyView;
        this.recycleView = recycleView;
        this.shimmerCl = shimmerCl;
        this.shimmerLayout = shimmerLayout;
        this.tabShimmerLl = tabShimmerLl;
        this.title = title;
        // view1 to view40 all share the type View, so swapping two of them still compiles; only
        // the order here ties each field to its id.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view30 = view30;
        this.view31 = view31;
        this.view32 = view32;
        this.view33 = view33;
        this.view34 = view34;
        this.view35 = view35;
        this.view36 = view36;
        this.view37 = view37;
        this.view38 = view38;
        this.view39 = view39;
        this.view40 = view40;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, and it is the same object on every call.
        return rootView;
    }

    /**
     * Inflates this layout from LayoutInflater without attaching it to a parent.
     */
    @NonNull
    public static ActivityListenTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this layout and optionally attaches it to a parent.
     */
    @NonNull
    public static ActivityListenTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when there is a parent, so inflate returns the layout's own root
        // instead of the parent while the parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_listen_talk, parent, false);
        // Attachment is done by hand. A null parent with attachToParent true fails in addView with
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing view throws only once the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Binds layout with its corresponding views.
     */
    @NonNull
    public static ActivityListenTalkBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the throw can name the id whose lookup failed.
        int id;
        // Any break skips the return below and falls through to the throw.
        missingId: {
            // id is reassigned just before each lookup, so when several ids are missing only the
            // first in this order is reported. Example: if back_img exists but error_empty_view
            // does not, id is R.id.error_empty_view when the block is left.
            id = R.id.back_img;
            // Returns null rather than throwing when no view below rootView has this id. A match
            // is cast to AppCompatImageView, so a view of a different class fails with a
            // ClassCastException instead.
            AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.error_empty_view;
            ErrorEmptyView errorEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (errorEmptyView == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.shimmer_cl;
            ConstraintLayout shimmerCl = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCl == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.tab_shimmer_ll;
            LinearLayout tabShimmerLl = ViewBindings.findChildViewById(rootView, id);
            if (tabShimmerLl == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Plain View ids are required just like the typed ones, so a layout lacking any of the
            // listed view_ ids cannot be bound by this class.
            id = R.id.view_1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // view_30 is checked right after view_3, so if both are missing, view_3 is the one
            // named.
            id = R.id.view_30;
            View view30 = ViewBindings.findChildViewById(rootView, id);
            if (view30 == null) {
                break missingId;
            }

            id = R.id.view_31;
            View view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }

            id = R.id.view_32;
            View view32 = ViewBindings.findChildViewById(rootView, id);
            if (view32 == null) {
                break missingId;
            }

            id = R.id.view_33;
            View view33 = ViewBindings.findChildViewById(rootView, id);
            if (view33 == null) {
                break missingId;
            }

            id = R.id.view_34;
            View view34 = ViewBindings.findChildViewById(rootView, id);
            if (view34 == null) {
                break missingId;
            }

            id = R.id.view_35;
            View view35 = ViewBindings.findChildViewById(rootView, id);
            if (view35 == null) {
                break missingId;
            }

            id = R.id.view_36;
            View view36 = ViewBindings.findChildViewById(rootView, id);
            if (view36 == null) {
                break missingId;
            }

            id = R.id.view_37;
            View view37 = ViewBindings.findChildViewById(rootView, id);
            if (view37 == null) {
                break missingId;
            }

            id = R.id.view_38;
            View view38 = ViewBindings.findChildViewById(rootView, id);
            if (view38 == null) {
                break missingId;
            }

            id = R.id.view_39;
            View view39 = ViewBindings.findChildViewById(rootView, id);
            if (view39 == null) {
                break missingId;
            }

            id = R.id.view_40;
            View view40 = ViewBindings.findChildViewById(rootView, id);
            if (view40 == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The cast needs the layout's root
            // to be a ConstraintLayout; any other root throws a ClassCastException, not the
            // missing-view error.
            return new ActivityListenTalkBinding((ConstraintLayout) rootView, backImg, errorEmptyView,
                    recycleView, shimmerCl, shimmerLayout, tabShimmerLl, title, view1, view2, view3,
                    view30, view31, view32, view33, view34, view35, view36, view37, view38, view39,
                    view40);
        }
        // getResourceName converts the integer id into a name of the form package:id/entry so the
        // message is readable. The NullPointerException marks a layout that lacks a required view,
        // not a null argument.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
