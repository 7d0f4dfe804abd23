/*
 * Holds typed references to the ten child views of the dialog_purchase_retain layout. Both inflate
 * overloads end in bind, which looks each view up by id in alphabetical order. The binding is
 * constructed only after all lookups succeed, so every public field is non-null. A missing view
 * stops the lookups and throws a NullPointerException naming that view's id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogPurchaseRetainBinding implements ViewBinding {
    /**
     * Exposed only via getRoot; bind casts the received view to ConstraintLayout before storing
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImg;

    @NonNull
    public final View bgView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatTextView des;

    /**
     * getPremiumAction is a ConstraintLayout containing its own views, while getPremiumActionTv is
     * a separate field. A caller changing that text goes through the text field, not the
     * container.
     */
    @NonNull
    public final ConstraintLayout getPremiumAction;

    @NonNull
    public final AppCompatTextView getPremiumActionTv;

    @NonNull
    public final AppCompatTextView maybeLater;

    @NonNull
    public final AppCompatTextView subscribeDes;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView topImg;

    /**
     * Private; bind passes arguments in the same order as the fields, and two arguments of the
     * same type, such as des and title, would compile if swapped but bind the wrong views.
     */
    private DialogPurchaseRetainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowImg, @NonNull View bgView, @NonNull Space bottomSpace,
            @NonNull AppCompatTextView des, @NonNull ConstraintLayout getPremiumAction,
            @NonNull AppCompatTextView getPremiumActionTv, @NonNull AppCompatTextView maybeLater,
            @NonNull AppCompatTextView subscribeDes, @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView topImg) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.bgView = bgView;
        this.bottomSpace = bottomSpace;
        this.des = des;
        this.getPremiumAction = getPremiumAction;
        this.getPremiumActionTv = getPremiumActionTv;
        this.maybeLater = maybeLater;
        this.subscribeDes = subscribeDes;
        this.title = title;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseRetainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, so the
        // attach, when requested, happens afterwards with addView.
        View root = inflater.inflate(R.layout.dialog_purchase_retain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseRetainBinding bind(@NonNull View rootView) {
        int id;
        // Failure exit: a break leaves id set to the view that was not found, and control skips
        // straight to the throw.
        missingId: {
            // Lookups go alphabetically: with both arrow_img and top_img missing, only arrow_img
            // would be reported.
            id = R.id.arrow_img;
            AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.des;
            AppCompatTextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.get_premium_action;
            ConstraintLayout getPremiumAction = ViewBindings.findChildViewById(rootView, id);
            if (getPremiumAction == null) {
                break missingId;
            }

            id = R.id.get_premium_action_tv;
            AppCompatTextView getPremiumActionTv = ViewBindings.findChildViewById(rootView, id);
            if (getPremiumActionTv == null) {
                break missingId;
            }

            id = R.id.maybe_later;
            AppCompatTextView maybeLater = ViewBindings.findChildViewById(rootView, id);
            if (maybeLater == null) {
                break missingId;
            }

            id = R.id.subscribe_des;
            AppCompatTextView subscribeDes = ViewBindings.findChildViewById(rootView, id);
            if (subscribeDes == null) {
                break missingId;
            }

            // title is a shared id, also looked up by the more-plan and preparation bindings. R.id
            // holds one constant per name, so each layout that declares it reuses the same value.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_img;
            AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            // Runs only when all ten lookups found a view; the cast fails if the layout's root is
            // not a ConstraintLayout.
            return new DialogPurchaseRetainBinding((ConstraintLayout) rootView, arrowImg, bgView,
                    bottomSpace, des, getPremiumAction, getPremiumActionTv, maybeLater,
                    subscribeDes, title, topImg);
        }
        // Converts the failing id to its resource name for the message. An id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException before this exception
        // is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
