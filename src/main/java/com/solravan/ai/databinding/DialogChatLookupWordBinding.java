/*
 * Binds the views of the dialog_chat_lookup_word layout to typed final fields, so callers reach
 * each child without doing their own id lookups. Either inflate method inflates the layout and
 * passes its root to bind, and bind can also take a root that was inflated elsewhere. bind looks
 * up eleven child ids in a fixed order and builds the instance only when every one is found. The
 * first missing id stops the search and is reported by resource name in a NullPointerException.
 * The root must be a ConstraintLayout, and that same object is stored both as rootView and as the
 * public container field.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PlayView;

public final class DialogChatLookupWordBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; bind stores the same object here and in
     * container.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Not found by id: bind stores the root view itself here, so a change made through container
     * also changes what getRoot returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView content;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final PlayView ivPlay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout learnAboutWordContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView learnAboutWordTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView likeImg;

    @NonNull
    public final ScrollView mainContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWord;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWordTranslate;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogChatLookupWordBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,

        @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
        @NonNull androidx.appcompat.widget.AppCompatTextView content,
        @NonNull androidx.constraintlayout.widget.Guideline guideline,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivClose,
        @NonNull PlayView ivPlay,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout learnAboutWordContainer,
        @NonNull androidx.appcompat.widget.AppCompatTextView learnAboutWordTv,
        @NonNull androidx.appcompat.widget.AppCompatImageView likeImg,
        @NonNull ScrollView mainContainer,
        @NonNull ProgressBar progress,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvWord,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvWordTranslate
    ) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.guideline = guideline;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.learnAboutWordContainer = learnAboutWordContainer;
        this.learnAboutWordTv = learnAboutWordTv;
        this.likeImg = likeImg;
        this.mainContainer = mainContainer;
        this.progress = progress;
        this.tvWord = tvWord;
        this.tvWordTranslate = tvWordTranslate;

    }

    /**
     * Returns the top view of the layout, the view a dialog or parent should show or add.
     */
    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static DialogChatLookupWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static DialogChatLookupWordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here
        // and the call returns the layout's own root rather than the parent; attaching, when asked
        // for, happens once in the addView below.
        View root = inflater.inflate(R.layout.dialog_chat_lookup_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatLookupWordBinding bind(@NonNull View rootView) {

        // The root itself becomes the container field; a root that is not a ConstraintLayout fails
        // this cast with ClassCastException before any id is checked.
        androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;


        // id is set before each lookup, so when a break leaves the labeled block it still holds
        // the id that was not found.
        int id;
        // Each null lookup breaks out of this block, and only reaching the return at its end skips
        // the error path. Lookups run in the order shown, so if guideline and ivPlay were both
        // absent the message names guideline, because ivPlay is never reached.
        missingId:
        {
            id = R.id.content;
            androidx.appcompat.widget.AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_close;
            androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            PlayView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.learn_about_word_container;
            androidx.constraintlayout.widget.ConstraintLayout learnAboutWordContainer = ViewBindings.findChildViewById(rootView, id);
            if (learnAboutWordContainer == null) {
                break missingId;
            }

            id = R.id.learn_about_word_tv;
            androidx.appcompat.widget.AppCompatTextView learnAboutWordTv = ViewBindings.findChildViewById(rootView, id);
            if (learnAboutWordTv == null) {
                break missingId;
            }

            id = R.id.like_img;
            androidx.appcompat.widget.AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
            if (likeImg == null) {
                break missingId;
            }

            id = R.id.main_container;
            ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tvWord;
            androidx.appcompat.widget.AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.tvWordTranslate;
            androidx.appcompat.widget.AppCompatTextView tvWordTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvWordTranslate == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter; it is the same object already
            // held in container.
            return new DialogChatLookupWordBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,

                container,
                content,
                guideline,
                ivClose,
                ivPlay,
                learnAboutWordContainer,
                learnAboutWordTv,
                likeImg,
                mainContainer,
                progress,
                tvWord,
                tvWordTranslate
            );
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package-qualified name, so a missing tvWord is reported by name instead of as a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
