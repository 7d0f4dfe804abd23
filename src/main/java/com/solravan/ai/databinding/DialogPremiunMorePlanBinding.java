/*
 * Holds typed references to the eight child views of the dialog_premiun_more_plan layout, plus its
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind. bind
 * looks each child up by id and constructs the binding only when all were found; otherwise it
 * throws, naming the first missing id.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogPremiunMorePlanBinding implements ViewBinding {
    /**
     * Only getRoot exposes this view, and bind's cast guarantees it is a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionTv;

    @NonNull
    public final ConstraintLayout contentCl;

    /**
     * Typed LinearLayout here, while the same get_premium_action id is a ConstraintLayout in
     * DialogPurchaseRetainBinding. Each binding matches its own layout, so code that handles both
     * cannot share one typed reference.
     */
    @NonNull
    public final LinearLayout getPremiumAction;

    @NonNull
    public final LinearLayout productLl;

    /**
     * NestedScrollView accepts a single direct child, so content shown in it belongs inside that
     * child rather than added to this view directly.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * A Guideline is a zero-size helper that positions other views in the ConstraintLayout; moving
     * it shifts everything constrained to it.
     */
    @NonNull
    public final Guideline topGuidelLine;

    @NonNull
    public final View topView;

    /**
     * Called only from bind, after every argument was checked non-null.
     */
    private DialogPremiunMorePlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView actionTv, @NonNull ConstraintLayout contentCl,
            @NonNull LinearLayout getPremiumAction, @NonNull LinearLayout productLl,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView title,
            @NonNull Guideline topGuidelLine, @NonNull View topView) {
        this.rootView = rootView;
        this.actionTv = actionTv;
        this.contentCl = contentCl;
        this.getPremiumAction = getPremiumAction;
        this.productLl = productLl;
        this.scrollView = scrollView;
        this.title = title;
        this.topGuidelLine = topGuidelLine;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiunMorePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiunMorePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root and not parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.dialog_premiun_more_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiunMorePlanBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the throw, with id still set to the view that was not
        // found.
        missingId: {
            id = R.id.action_tv;
            AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTv == null) {
                break missingId;
            }

            id = R.id.content_cl;
            ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
            if (contentCl == null) {
                break missingId;
            }

            id = R.id.get_premium_action;
            LinearLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
            if (getPremiumAction == null) {
                break missingId;
            }

            id = R.id.product_ll;
            LinearLayout productLl = ViewBindings.findChildViewById(rootView, id);
            if (productLl == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_guidel_line;
            Guideline topGuidelLine = ViewBindings.findChildViewById(rootView, id);
            if (topGuidelLine == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // With a root that is not a ConstraintLayout, this cast throws ClassCastException even
            // though every child was found.
            return new DialogPremiunMorePlanBinding((ConstraintLayout) rootView, actionTv,
                    contentCl, getPremiumAction, productLl, scrollView, title, topGuidelLine,
                    topView);
        }
        // Translates the failing id into its resource name; the exception type is
        // NullPointerException regardless of which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
