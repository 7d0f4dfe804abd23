/*
 * Holds typed references to the views of the item_create_role layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind can also be called directly on a root that is already inflated. It resolves
 * twenty-two child ids in a fixed order and passes the found views to the private constructor. A
 * missing id stops the lookup and raises a NullPointerException naming that id, so an instance
 * exists only when every view was found. All references are final and are shared by every caller
 * holding the same instance.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.DrawableTextView;
import com.solravan.ai.widget.LoadingView;

/**
 * 创建角色
 */
public final class ItemCreateRoleBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot with its narrower
     * ConstraintLayout type. The cast in bind decides what callers get back.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public child reference is assigned once in the constructor and never reassigned. Each
     * holds the view found under the id of the same name in snake case, for example actionLayout
     * from R.id.action_layout.
     */
    @NonNull
    public final FrameLayout actionLayout;
    @NonNull
    public final LoadingView actionLoading;
    @NonNull
    public final AppCompatTextView actionTv;
    @NonNull
    public final AppCompatImageView aiRoleClose;
    @NonNull
    public final AppCompatEditText aiRoleEt;
    @NonNull
    public final ConstraintLayout aiRoleLayout;
    @NonNull
    public final AppCompatTextView aiRoleTitle;
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final AppCompatImageView conversationAboutClose;
    @NonNull
    public final AppCompatEditText conversationAboutEt;
    @NonNull
    public final ConstraintLayout conversationAboutLayout;
    @NonNull
    public final AppCompatTextView conversationAboutTitle;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final AppCompatImageView myRoleClose;
    @NonNull
    public final AppCompatEditText myRoleEt;
    @NonNull
    public final ConstraintLayout myRoleLayout;
    @NonNull
    public final AppCompatTextView myRoleTitle;
    @NonNull
    public final DrawableTextView randomizeTv;
    @NonNull
    public final AppCompatImageView scenesClose;
    @NonNull
    public final AppCompatEditText scenesEt;
    @NonNull
    public final ConstraintLayout scenesLayout;
    @NonNull
    public final AppCompatTextView scenesTitle;

    /**
     * Private so that instances only come from bind, which passes only non-null views. The
     * parameter order must match the call at the end of bind's block: two same-typed parameters in
     * swapped positions would compile but bind the wrong views.
     */
    private ItemCreateRoleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actionLayout,
            @NonNull LoadingView actionLoading, @NonNull AppCompatTextView actionTv,
            @NonNull AppCompatImageView aiRoleClose, @NonNull AppCompatEditText aiRoleEt,
            @NonNull ConstraintLayout aiRoleLayout, @NonNull AppCompatTextView aiRoleTitle,
            @NonNull NestedScrollView container, @NonNull AppCompatImageView conversationAboutClose,
            @NonNull AppCompatEditText conversationAboutEt,
            @NonNull ConstraintLayout conversationAboutLayout,
            @NonNull AppCompatTextView conversationAboutTitle, @NonNull LoadingView loadingView,
            @NonNull AppCompatImageView myRoleClose, @NonNull AppCompatEditText myRoleEt,
            @NonNull ConstraintLayout myRoleLayout, @NonNull AppCompatTextView myRoleTitle,
            @NonNull DrawableTextView randomizeTv, @NonNull AppCompatImageView scenesClose,
            @NonNull AppCompatEditText scenesEt, @NonNull ConstraintLayout scenesLayout,
            @NonNull AppCompatTextView scenesTitle) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionLoading = actionLoading;
        this.actionTv = actionTv;
        this.aiRoleClose = aiRoleClose;
        this.aiRoleEt = aiRoleEt;
        this.aiRoleLayout = aiRoleLayout;
        this.aiRoleTitle = aiRoleTitle;
        this.container = container;
        this.conversationAboutClose = conversationAboutClose;
        this.conversationAboutEt = conversationAboutEt;
        this.conversationAboutLayout = conversationAboutLayout;
        this.conversationAboutTitle = conversationAboutTitle;
        this.loadingView = loadingView;
        this.myRoleClose = myRoleClose;
        this.myRoleEt = myRoleEt;
        this.myRoleLayout = myRoleLayout;
        this.myRoleTitle = myRoleTitle;
        this.randomizeTv = randomizeTv;
        this.scenesClose = scenesClose;
        this.scenesEt = scenesEt;
        this.scenesLayout = scenesLayout;
        this.scenesTitle = scenesTitle;
    }

    /**
     * Returns the same root object on every call, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static ItemCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout parameters but always with attach false, then adds the
     * root itself when attachToParent is true. A null parent is allowed only when attachToParent
     * is false, because addView is called on it.
     */
    @NonNull
    public static ItemCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself rather than the parent, and
        // that root is what bind needs as its argument.
        View root = inflater.inflate(R.layout.item_create_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from item_create_role, such as one handed to a list
     * adapter. The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ItemCreateRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before the lookup, so on break id still names the view that failed.
        // For example, if action_layout and action_loading are found but action_tv is not, the
        // block exits with id equal to R.id.action_tv and the later lookups never run.
        missingId: {
            id = R.id.action_layout;
            FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.action_loading;
            LoadingView actionLoading = ViewBindings.findChildViewById(rootView, id);
            if (actionLoading == null) {
                break missingId;
            }

            id = R.id.action_tv;
            AppCompatTextView actionTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTv == null) {
                break missingId;
            }

            id = R.id.ai_role_close;
            AppCompatImageView aiRoleClose = ViewBindings.findChildViewById(rootView, id);
            if (aiRoleClose == null) {
                break missingId;
            }

            id = R.id.ai_role_et;
            AppCompatEditText aiRoleEt = ViewBindings.findChildViewById(rootView, id);
            if (aiRoleEt == null) {
                break missingId;
            }

            id = R.id.ai_role_layout;
            ConstraintLayout aiRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiRoleLayout == null) {
                break missingId;
            }

            id = R.id.ai_role_title;
            AppCompatTextView aiRoleTitle = ViewBindings.findChildViewById(rootView, id);
            if (aiRoleTitle == null) {
                break missingId;
            }

            // The lookups run in the alphabetical order of the fields. That order matters only in
            // deciding which id is reported when several are absent.
            id = R.id.container;
            NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.conversation_about_close;
            AppCompatImageView conversationAboutClose = ViewBindings.findChildViewById(rootView, id);
            if (conversationAboutClose == null) {
                break missingId;
            }

            id = R.id.conversation_about_et;
            AppCompatEditText conversationAboutEt = ViewBindings.findChildViewById(rootView, id);
            if (conversationAboutEt == null) {
                break missingId;
            }

            id = R.id.conversation_about_layout;
            ConstraintLayout conversationAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationAboutLayout == null) {
                break missingId;
            }

            id = R.id.conversation_about_title;
            AppCompatTextView conversationAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationAboutTitle == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.my_role_close;
            AppCompatImageView myRoleClose = ViewBindings.findChildViewById(rootView, id);
            if (myRoleClose == null) {
                break missingId;
            }

            id = R.id.my_role_et;
            AppCompatEditText myRoleEt = ViewBindings.findChildViewById(rootView, id);
            if (myRoleEt == null) {
                break missingId;
            }

            id = R.id.my_role_layout;
            ConstraintLayout myRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (myRoleLayout == null) {
                break missingId;
            }

            id = R.id.my_role_title;
            AppCompatTextView myRoleTitle = ViewBindings.findChildViewById(rootView, id);
            if (myRoleTitle == null) {
                break missingId;
            }

            id = R.id.randomize_tv;
            DrawableTextView randomizeTv = ViewBindings.findChildViewById(rootView, id);
            if (randomizeTv == null) {
                break missingId;
            }

            id = R.id.scenes_close;
            AppCompatImageView scenesClose = ViewBindings.findChildViewById(rootView, id);
            if (scenesClose == null) {
                break missingId;
            }

            id = R.id.scenes_et;
            AppCompatEditText scenesEt = ViewBindings.findChildViewById(rootView, id);
            if (scenesEt == null) {
                break missingId;
            }

            id = R.id.scenes_layout;
            ConstraintLayout scenesLayout = ViewBindings.findChildViewById(rootView, id);
            if (scenesLayout == null) {
                break missingId;
            }

            id = R.id.scenes_title;
            AppCompatTextView scenesTitle = ViewBindings.findChildViewById(rootView, id);
            if (scenesTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view. The cast assumes the
            // layout's root element is a ConstraintLayout.
            return new ItemCreateRoleBinding((ConstraintLayout) rootView, actionLayout, actionLoading,
                    actionTv, aiRoleClose, aiRoleEt, aiRoleLayout, aiRoleTitle, container,
                    conversationAboutClose, conversationAboutEt, conversationAboutLayout,
                    conversationAboutTitle, loadingView, myRoleClose, myRoleEt, myRoleLayout,
                    myRoleTitle, randomizeTv, scenesClose, scenesEt, scenesLayout, scenesTitle);
        }
        // getResourceName yields the full package:type/entry name, so in the example above the
        // message ends with the package name followed by :id/action_tv.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers are not forced to catch it. A layout
        // that lacks a view fails here at bind time instead of on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
