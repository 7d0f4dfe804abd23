/*
 * Holds typed references to the views of the dialog_premium_reward layout, so callers can reach
 * them without repeated id lookups. Either inflate overload turns the layout into a view tree and
 * hands its root to bind. bind looks up twenty-three child views by id, one after another, and
 * passes them all to the private constructor. A binding is built only after every lookup succeeds,
 * so each public field is non-null for the life of the object. If any view is absent, bind stops
 * at the first gap and throws instead of returning a partly filled binding.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogPremiumRewardBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of any other type fails with ClassCastException before this
     * field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and set once by the constructor, so a caller can change a
     * view's state but cannot repoint a field at another view.
     */
    @NonNull
    public final AppCompatImageView batterImg;

    @NonNull
    public final AppCompatImageView bgImg;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatTextView bottomTitle;

    @NonNull
    public final AppCompatImageView closeImg;

    /**
     * coupBgView and lineView are typed as plain View, so only base View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View coupBgView;

    @NonNull
    public final AppCompatTextView freeMessages;

    @NonNull
    public final AppCompatTextView freeMessagesNumber;

    @NonNull
    public final AppCompatTextView getCouponTv;

    @NonNull
    public final AppCompatImageView leftPole;

    @NonNull
    public final View lineView;

    @NonNull
    public final AppCompatImageView maskBottom;

    @NonNull
    public final AppCompatImageView maskTop;

    /**
     * newBottomPanel and topPanel are ConstraintLayouts nested under the root; bind finds them as
     * descendants like any other child, separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout newBottomPanel;

    @NonNull
    public final AppCompatTextView newUserTv;

    @NonNull
    public final LinearLayout numRightLl;

    @NonNull
    public final AppCompatTextView numTv;

    @NonNull
    public final AppCompatTextView offTv;

    @NonNull
    public final AppCompatTextView premiumRewardContent;

    @NonNull
    public final AppCompatTextView premiumRewardTitle;

    @NonNull
    public final AppCompatImageView rightPole;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final AppCompatTextView unitTv;

    /**
     * Private, so bind is the only way to build a binding, and bind calls it only after all
     * lookups returned a view. Arguments follow the same alphabetical order as the fields.
     * Swapping two of the same type, such as maskBottom and maskTop, would still compile but wire
     * the wrong views.
     */
    private DialogPremiumRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView batterImg, @NonNull AppCompatImageView bgImg, @NonNull Space bottomSpace,
            @NonNull AppCompatTextView bottomTitle, @NonNull AppCompatImageView closeImg, @NonNull View coupBgView,
            @NonNull AppCompatTextView freeMessages, @NonNull AppCompatTextView freeMessagesNumber,
            @NonNull AppCompatTextView getCouponTv, @NonNull AppCompatImageView leftPole, @NonNull View lineView,
            @NonNull AppCompatImageView maskBottom, @NonNull AppCompatImageView maskTop,
            @NonNull ConstraintLayout newBottomPanel, @NonNull AppCompatTextView newUserTv,
            @NonNull LinearLayout numRightLl, @NonNull AppCompatTextView numTv, @NonNull AppCompatTextView offTv,
            @NonNull AppCompatTextView premiumRewardContent, @NonNull AppCompatTextView premiumRewardTitle,
            @NonNull AppCompatImageView rightPole, @NonNull ConstraintLayout topPanel,
            @NonNull AppCompatTextView unitTv) {
        this.rootView = rootView;
        this.batterImg = batterImg;
        this.bgImg = bgImg;
        this.bottomSpace = bottomSpace;
        this.bottomTitle = bottomTitle;
        this.closeImg = closeImg;
        this.coupBgView = coupBgView;
        this.freeMessages = freeMessages;
        this.freeMessagesNumber = freeMessagesNumber;
        this.getCouponTv = getCouponTv;
        this.leftPole = leftPole;
        this.lineView = lineView;
        this.maskBottom = maskBottom;
        this.maskTop = maskTop;
        this.newBottomPanel = newBottomPanel;
        this.newUserTv = newUserTv;
        this.numRightLl = numRightLl;
        this.numTv = numTv;
        this.offTv = offTv;
        this.premiumRewardContent = premiumRewardContent;
        this.premiumRewardTitle = premiumRewardTitle;
        this.rightPole = rightPole;
        this.topPanel = topPanel;
        this.unitTv = unitTv;
    }

    /**
     * Returns the very view that was handed to bind, so the binding and the view tree refer to the
     * same objects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout is inflated detached, so the root's layout attributes have no
     * parent to build LayoutParams from until the caller attaches it somewhere.
     */
    @NonNull
    public static DialogPremiumRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching was requested. Passing parent still
        // lets the inflater build the root's LayoutParams for that parent's type. Attaching by
        // hand keeps root as the inflated view; an inflate that attached would return the parent
        // instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.dialog_premium_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumRewardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block used as a single failure exit. Each break skips the construction at the
        // end and falls through to the throw after the block.
        missingId: {
            // Lookups run in alphabetical order of id. When several views are missing, only the
            // first in this order is reported: with both close_img and unit_tv absent, the message
            // names close_img.
            id = R.id.batter_img;
            // findChildViewById returns null when nothing under rootView has the id. The result
            // type comes from the variable, so a view of another class fails with
            // ClassCastException rather than null.
            AppCompatImageView batterImg = ViewBindings.findChildViewById(rootView, id);
            if (batterImg == null) {
                break missingId;
            }

            id = R.id.bg_img;
            AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.bottom_title;
            AppCompatTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = R.id.close_img;
            AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.coup_bg_view;
            View coupBgView = ViewBindings.findChildViewById(rootView, id);
            if (coupBgView == null) {
                break missingId;
            }

            id = R.id.free_messages;
            AppCompatTextView freeMessages = ViewBindings.findChildViewById(rootView, id);
            if (freeMessages == null) {
                break missingId;
            }

            id = R.id.free_messages_number;
            AppCompatTextView freeMessagesNumber = ViewBindings.findChildViewById(rootView, id);
            if (freeMessagesNumber == null) {
                break missingId;
            }

            id = R.id.get_coupon_tv;
            AppCompatTextView getCouponTv = ViewBindings.findChildViewById(rootView, id);
            if (getCouponTv == null) {
                break missingId;
            }

            id = R.id.left_pole;
            AppCompatImageView leftPole = ViewBindings.findChildViewById(rootView, id);
            if (leftPole == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.mask_bottom;
            AppCompatImageView maskBottom = ViewBindings.findChildViewById(rootView, id);
            if (maskBottom == null) {
                break missingId;
            }

            id = R.id.mask_top;
            AppCompatImageView maskTop = ViewBindings.findChildViewById(rootView, id);
            if (maskTop == null) {
                break missingId;
            }

            id = R.id.new_bottom_panel;
            ConstraintLayout newBottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (newBottomPanel == null) {
                break missingId;
            }

            id = R.id.new_user_tv;
            AppCompatTextView newUserTv = ViewBindings.findChildViewById(rootView, id);
            if (newUserTv == null) {
                break missingId;
            }

            id = R.id.num_right_ll;
            LinearLayout numRightLl = ViewBindings.findChildViewById(rootView, id);
            if (numRightLl == null) {
                break missingId;
            }

            id = R.id.num_tv;
            AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
            if (numTv == null) {
                break missingId;
            }

            id = R.id.off_tv;
            AppCompatTextView offTv = ViewBindings.findChildViewById(rootView, id);
            if (offTv == null) {
                break missingId;
            }

            id = R.id.premium_reward_content;
            AppCompatTextView premiumRewardContent = ViewBindings.findChildViewById(rootView, id);
            if (premiumRewardContent == null) {
                break missingId;
            }

            id = R.id.premium_reward_title;
            AppCompatTextView premiumRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (premiumRewardTitle == null) {
                break missingId;
            }

            id = R.id.right_pole;
            AppCompatImageView rightPole = ViewBindings.findChildViewById(rootView, id);
            if (rightPole == null) {
                break missingId;
            }

            id = R.id.top_panel;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            AppCompatTextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The cast requires the inflated
            // root to be a ConstraintLayout, the type getRoot promises.
            return new DialogPremiumRewardBinding((ConstraintLayout) rootView, batterImg, bgImg,
                    bottomSpace, bottomTitle, closeImg, coupBgView, freeMessages, freeMessagesNumber,
                    getCouponTv, leftPole, lineView, maskBottom, maskTop, newBottomPanel, newUserTv,
                    numRightLl, numTv, offTv, premiumRewardContent, premiumRewardTitle, rightPole,
                    topPanel, unitTv);
        }
        // getResourceName turns the numeric id back into its package:type/entry form so the
        // message is readable. It throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller that wants to recover from a
        // mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
