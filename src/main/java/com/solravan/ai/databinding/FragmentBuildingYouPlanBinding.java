/*
 * Binds the fragment_building_you_plan layout, whose root is a LinearLayout, to twelve typed
 * child-view fields. inflate inflates the layout, optionally adds it to a parent and passes the
 * root to bind. bind looks up each id in turn and either builds the binding with all twelve views
 * or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DifficultyCircleBar;
import com.solravan.ai.widget.NoScrollRecyclerView;

import org.libpag.PAGView;

public final class FragmentBuildingYouPlanBinding implements ViewBinding {
    /**
     * The layout root, cast to LinearLayout in bind and returned by getRoot; it is not looked up
     * by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout animationLl;

    @NonNull
    public final AppCompatTextView buildTv;

    @NonNull
    public final LinearLayout centerLl;

    /**
     * Resolved from R.id.difficlty_circle_bar; the field keeps the id's spelling and is cast to
     * DifficultyCircleBar.
     */
    @NonNull
    public final DifficultyCircleBar difficltyCircleBar;

    /**
     * Resolved from R.id.no_scroll_view_left; noScrollViewRight has the same NoScrollRecyclerView
     * type but a separate id.
     */
    @NonNull
    public final NoScrollRecyclerView noScrollViewLeft;

    @NonNull
    public final NoScrollRecyclerView noScrollViewRight;

    @NonNull
    public final AppCompatTextView numDesTv;

    /**
     * Resolved from R.id.num_des_tv_2, so the trailing digit in the field name comes from the
     * underscored suffix of the id.
     */
    @NonNull
    public final AppCompatTextView numDesTv2;

    @NonNull
    public final AppCompatTextView numTv;

    /**
     * Resolved from R.id.pag_view and cast to the libpag PAGView.
     */
    @NonNull
    public final PAGView pagView;

    @NonNull
    public final AppCompatTextView progressTv;

    @NonNull
    public final ConstraintLayout topCl;

    /**
     * Private, so only bind, after its null checks, can create an instance; the parameter order
     * must stay in step with bind's final call.
     */
    private FragmentBuildingYouPlanBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout animationLl,
                                           @NonNull AppCompatTextView buildTv,
                                           @NonNull LinearLayout centerLl,
                                           @NonNull DifficultyCircleBar difficltyCircleBar,
                                           @NonNull NoScrollRecyclerView noScrollViewLeft,
                                           @NonNull NoScrollRecyclerView noScrollViewRight,
                                           @NonNull AppCompatTextView numDesTv,
                                           @NonNull AppCompatTextView numDesTv2,
                                           @NonNull AppCompatTextView numTv,
                                           @NonNull PAGView pagView,
                                           @NonNull AppCompatTextView progressTv,
                                           @NonNull ConstraintLayout topCl) {
        this.rootView = rootView;
        this.animationLl = animationLl;
        this.buildTv = buildTv;
        this.centerLl = centerLl;
        this.difficltyCircleBar = difficltyCircleBar;
        this.noScrollViewLeft = noScrollViewLeft;
        this.noScrollViewRight = noScrollViewRight;
        this.numDesTv = numDesTv;
        this.numDesTv2 = numDesTv2;
        this.numTv = numTv;
        this.pagView = pagView;
        this.progressTv = progressTv;
        this.topCl = topCl;
    }

    /**
     * Returns the LinearLayout root, narrowed from ViewBinding's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no layout
     * params from a container.
     */
    @NonNull
    public static FragmentBuildingYouPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentBuildingYouPlanBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent, which is
        // what bind must receive.
        View root = inflater.inflate(R.layout.fragment_building_you_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every one of the twelve ids beneath rootView; it never inflates.
     */
    @NonNull
    public static FragmentBuildingYouPlanBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the latest looked-up id, so on failure it is the one that was missing.
        id = R.id.animation_ll;
        LinearLayout animationLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Each success nests the next lookup, and the first null drops straight to the error; for
        // example, a missing num_tv leaves id equal to R.id.num_tv, and pag_view is never looked
        // up.
        if (animationLl != null) {
            id = R.id.build_tv;
            AppCompatTextView buildTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (buildTv != null) {
                id = R.id.center_ll;
                LinearLayout centerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (centerLl != null) {
                    id = R.id.difficlty_circle_bar;
                    DifficultyCircleBar difficltyCircleBar = (DifficultyCircleBar) ViewBindings.findChildViewById(rootView, id);
                    if (difficltyCircleBar != null) {
                        id = R.id.no_scroll_view_left;
                        NoScrollRecyclerView noScrollViewLeft = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (noScrollViewLeft != null) {
                            id = R.id.no_scroll_view_right;
                            NoScrollRecyclerView noScrollViewRight = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (noScrollViewRight != null) {
                                id = R.id.num_des_tv;
                                AppCompatTextView numDesTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (numDesTv != null) {
                                    id = R.id.num_des_tv_2;
                                    AppCompatTextView numDesTv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (numDesTv2 != null) {
                                        id = R.id.num_tv;
                                        AppCompatTextView numTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (numTv != null) {
                                            id = R.id.pag_view;
                                            PAGView pagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
                                            if (pagView != null) {
                                                id = R.id.progress_tv;
                                                AppCompatTextView progressTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (progressTv != null) {
                                                    id = R.id.top_cl;
                                                    ConstraintLayout topCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (topCl != null) {
                                                        // Throws ClassCastException if the layout root is
                                                        // not a LinearLayout, even when all child lookups
                                                        // succeeded.
                                                        return new FragmentBuildingYouPlanBinding((LinearLayout) rootView, animationLl,
                                                                buildTv, centerLl, difficltyCircleBar, noScrollViewLeft,
                                                                noScrollViewRight, numDesTv, numDesTv2, numTv,
                                                                pagView, progressTv, topCl);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the missing numeric id to its resource name so the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time, not later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
