/*
 * Holds typed references to the four child views of the dialog_preparation layout. inflate builds
 * the view tree and hands its root to bind, which finds each child by id and builds the binding
 * only when all four exist. Otherwise it throws, naming the first id not found.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.PreparationArrowItemView;

public final class DialogPreparationBinding implements ViewBinding {
    /**
     * Private root, returned unchanged by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both item fields use the app's own PreparationArrowItemView, so the layout must declare that
     * exact class for these ids, or the lookup fails with a ClassCastException.
     */
    @NonNull
    public final PreparationArrowItemView itemSpeak;

    @NonNull
    public final PreparationArrowItemView itemVocabulary;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View topView;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private DialogPreparationBinding(@NonNull ConstraintLayout rootView,
            @NonNull PreparationArrowItemView itemSpeak,
            @NonNull PreparationArrowItemView itemVocabulary, @NonNull AppCompatTextView title,
            @NonNull View topView) {
        this.rootView = rootView;
        this.itemSpeak = itemSpeak;
        this.itemVocabulary = itemVocabulary;
        this.title = title;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreparationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreparationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind always receives the layout's root rather
        // than parent.
        View root = inflater.inflate(R.layout.dialog_preparation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreparationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in alphabetical order: if item_speak and title were both absent, the message
            // would name item_speak.
            id = R.id.item_speak;
            PreparationArrowItemView itemSpeak = ViewBindings.findChildViewById(rootView, id);
            if (itemSpeak == null) {
                break missingId;
            }

            id = R.id.item_vocabulary;
            PreparationArrowItemView itemVocabulary = ViewBindings.findChildViewById(rootView, id);
            if (itemVocabulary == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded.
            return new DialogPreparationBinding((ConstraintLayout) rootView, itemSpeak,
                    itemVocabulary, title, topView);
        }
        // Reports the missing view by resource name rather than by its raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
