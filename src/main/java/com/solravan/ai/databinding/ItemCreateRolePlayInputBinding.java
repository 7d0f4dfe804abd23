/*
 * Binds the nine child views of the item_create_role_play_input layout to final fields of one
 * object. inflate produces the root and passes it to bind, which looks up each id in turn. bind
 * stops at the first id not found and throws a NullPointerException carrying that id's resource
 * name. Only when all nine are found does bind call the private constructor, so no instance has a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.GradientShapeTextView;
import com.solravan.ai.widget.SafeLottieAnimationView;
import com.solravan.ai.widget.account.CustomEditCl;

public final class ItemCreateRolePlayInputBinding implements ViewBinding {
    /**
     * Private root reference, cast from the view given to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Three of the fields share the CustomEditCl type, and which view each holds is fixed only by
     * its id; for example, aiRolleEditViewCl comes from R.id.ai_rolle_edit_view_cl.
     */
    @NonNull
    public final CustomEditCl aiRolleEditViewCl;
    @NonNull
    public final GradientShapeTextView aiWriterTv;
    @NonNull
    public final CustomEditCl desRolleEditViewCl;
    @NonNull
    public final ConstraintLayout generateCl;
    @NonNull
    public final ConstraintLayout inputCl;
    @NonNull
    public final AppCompatTextView setGoalTv;
    @NonNull
    public final AppCompatImageView writeImg;
    @NonNull
    public final SafeLottieAnimationView writeLottieView;
    @NonNull
    public final CustomEditCl yourRolleEditViewCl;

    /**
     * Private, so only bind builds an instance. The three CustomEditCl arguments are
     * interchangeable to the compiler, so their order here and in bind must stay in step.
     */
    private ItemCreateRolePlayInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomEditCl aiRolleEditViewCl,
            @NonNull GradientShapeTextView aiWriterTv,
            @NonNull CustomEditCl desRolleEditViewCl,
            @NonNull ConstraintLayout generateCl,
            @NonNull ConstraintLayout inputCl,
            @NonNull AppCompatTextView setGoalTv,
            @NonNull AppCompatImageView writeImg,
            @NonNull SafeLottieAnimationView writeLottieView,
            @NonNull CustomEditCl yourRolleEditViewCl) {
        this.rootView = rootView;
        this.aiRolleEditViewCl = aiRolleEditViewCl;
        this.aiWriterTv = aiWriterTv;
        this.desRolleEditViewCl = desRolleEditViewCl;
        this.generateCl = generateCl;
        this.inputCl = inputCl;
        this.setGoalTv = setGoalTv;
        this.writeImg = writeImg;
        this.writeLottieView = writeLottieView;
        this.yourRolleEditViewCl = yourRolleEditViewCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root unattached and without layout parameters from a
     * container.
     */
    @NonNull
    public static ItemCreateRolePlayInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with parent.addView
     * after inflation rather than by the inflater.
     */
    @NonNull
    public static ItemCreateRolePlayInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the layout root, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.item_create_role_play_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreateRolePlayInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if only write_lottie_view is absent, the first seven lookups succeed and id
        // becomes R.id.write_lottie_view. The break then skips your_rolle_edit_view_cl entirely.
        missingId: {
            id = R.id.ai_rolle_edit_view_cl;
            CustomEditCl aiRolleEditViewCl = ViewBindings.findChildViewById(rootView, id);
            if (aiRolleEditViewCl == null) {
                break missingId;
            }

            id = R.id.ai_writer_tv;
            GradientShapeTextView aiWriterTv = ViewBindings.findChildViewById(rootView, id);
            if (aiWriterTv == null) {
                break missingId;
            }

            id = R.id.des_rolle_edit_view_cl;
            CustomEditCl desRolleEditViewCl = ViewBindings.findChildViewById(rootView, id);
            if (desRolleEditViewCl == null) {
                break missingId;
            }

            id = R.id.generate_cl;
            ConstraintLayout generateCl = ViewBindings.findChildViewById(rootView, id);
            if (generateCl == null) {
                break missingId;
            }

            id = R.id.input_cl;
            ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
            if (inputCl == null) {
                break missingId;
            }

            id = R.id.set_goal_tv;
            AppCompatTextView setGoalTv = ViewBindings.findChildViewById(rootView, id);
            if (setGoalTv == null) {
                break missingId;
            }

            id = R.id.write_img;
            AppCompatImageView writeImg = ViewBindings.findChildViewById(rootView, id);
            if (writeImg == null) {
                break missingId;
            }

            id = R.id.write_lottie_view;
            SafeLottieAnimationView writeLottieView = ViewBindings.findChildViewById(rootView, id);
            if (writeLottieView == null) {
                break missingId;
            }

            id = R.id.your_rolle_edit_view_cl;
            CustomEditCl yourRolleEditViewCl = ViewBindings.findChildViewById(rootView, id);
            if (yourRolleEditViewCl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here.
            return new ItemCreateRolePlayInputBinding((ConstraintLayout) rootView, aiRolleEditViewCl,
                    aiWriterTv, desRolleEditViewCl, generateCl, inputCl, setGoalTv, writeImg,
                    writeLottieView, yourRolleEditViewCl);
        }
        // Turns the numeric id left by the break into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
