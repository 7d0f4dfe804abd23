/*
 * Binds the views of the dialog_chat_translate layout to typed final fields: an
 * ImeOptionsEditText, a PlayView, a LottieAnimationView, a ProgressBar, image and text views, and
 * three ConstraintLayout sections. Either inflate method inflates the layout and hands its root to
 * bind, and bind also accepts a root that was inflated elsewhere. bind looks up sixteen child ids
 * in a fixed order and builds the instance only when all of them are present. On the first absent
 * id it throws a NullPointerException that carries that id's resource name. The root must be a
 * ConstraintLayout and is what getRoot returns.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

public final class DialogChatTranslateBinding implements ViewBinding {
    /**
     * Private root, the same view that was passed to bind; outside code reaches it only through
     * getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper rather than a visible widget, yet bind still requires a
     * view with this id to exist, like every other field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAudio;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDisplay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearImg;

    @NonNull
    public final ImeOptionsEditText etInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final PlayView ivPlay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRecord;

    /**
     * Typed as AppCompatImageView, so the view with id lavSendVoice must be an image view of that
     * type or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lavSendVoice;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView sendLottieView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sendTextTv;

    /**
     * Declared as a plain View, so any view type carrying the top_view id satisfies bind.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMsg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTranslate;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field of an instance is ever
     * null.
     */
    private DialogChatTranslateBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,

        @NonNull androidx.constraintlayout.widget.Barrier barrier,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clAudio,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clDisplay,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clInput,
        @NonNull androidx.appcompat.widget.AppCompatImageView clearImg,
        @NonNull ImeOptionsEditText etInput,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivClose,
        @NonNull PlayView ivPlay,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivRecord,
        @NonNull androidx.appcompat.widget.AppCompatImageView lavSendVoice,
        @NonNull ProgressBar progress,
        @NonNull com.airbnb.lottie.LottieAnimationView sendLottieView,
        @NonNull androidx.appcompat.widget.AppCompatTextView sendTextTv,
        @NonNull View topView,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvMsg,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvTranslate
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.clAudio = clAudio;
        this.clDisplay = clDisplay;
        this.clInput = clInput;
        this.clearImg = clearImg;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.lavSendVoice = lavSendVoice;
        this.progress = progress;
        this.sendLottieView = sendLottieView;
        this.sendTextTv = sendTextTv;
        this.topView = topView;
        this.tvMsg = tvMsg;
        this.tvTranslate = tvTranslate;

    }

    /**
     * Returns the layout's top view, the view to set as dialog content or to add to a parent.
     */
    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params have no parent to apply to, and the
     * root stays detached until the caller adds it.
     */
    @NonNull
    public static DialogChatTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true together with a null parent throws from parent.addView.
     */
    @NonNull
    public static DialogChatTranslateBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater never attaches here. Had it attached, the call would return the parent
        // instead of the layout root, and bind would then search the wrong view. parent only
        // shapes the root's layout params, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.dialog_chat_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatTranslateBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it identifies the view that was
        // missing.
        int id;
        // Lookups run top to bottom and the first null breaks out of the block. For example, if
        // clear_img and tvMsg were both absent, the error names clear_img, because the tvMsg
        // lookup is never reached.
        missingId:
        {
            id = R.id.barrier;
            androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.clAudio;
            androidx.constraintlayout.widget.ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
            if (clAudio == null) {
                break missingId;
            }

            id = R.id.clDisplay;
            androidx.constraintlayout.widget.ConstraintLayout clDisplay = ViewBindings.findChildViewById(rootView, id);
            if (clDisplay == null) {
                break missingId;
            }

            id = R.id.clInput;
            androidx.constraintlayout.widget.ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
            if (clInput == null) {
                break missingId;
            }

            id = R.id.clear_img;
            androidx.appcompat.widget.AppCompatImageView clearImg = ViewBindings.findChildViewById(rootView, id);
            if (clearImg == null) {
                break missingId;
            }

            id = R.id.etInput;
            ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivClose;
            androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            androidx.appcompat.widget.AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.lavSendVoice;
            androidx.appcompat.widget.AppCompatImageView lavSendVoice = ViewBindings.findChildViewById(rootView, id);
            if (lavSendVoice == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.send_lottie_view;
            com.airbnb.lottie.LottieAnimationView sendLottieView = ViewBindings.findChildViewById(rootView, id);
            if (sendLottieView == null) {
                break missingId;
            }

            id = R.id.send_text_tv;
            androidx.appcompat.widget.AppCompatTextView sendTextTv = ViewBindings.findChildViewById(rootView, id);
            if (sendTextTv == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            androidx.appcompat.widget.AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTranslate;
            androidx.appcompat.widget.AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslate == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root is not a ConstraintLayout, even
            // after all sixteen lookups have succeeded.
            return new DialogChatTranslateBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, barrier,
                clAudio, clDisplay, clInput, clearImg, etInput, ivClose, ivPlay, ivRecord, lavSendVoice, progress,
                sendLottieView, sendTextTv, topView, tvMsg, tvTranslate);
        }
        // Reached only through a break. getResourceName gives the package-qualified name of the
        // absent id, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
