/*
 * Binds the root of the dialog_check_time_error layout and its four children, one ConstraintLayout
 * and three AppCompatTextViews, to final fields. Both inflate methods end in bind. bind checks the
 * four ids in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.solravan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;

public final class DialogCheckTimeErrorBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorDes;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorSure;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorTitle;

    /**
     * Reached only from bind, once all four views are known to be non-null.
     */
    private DialogCheckTimeErrorBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,

        @NonNull androidx.constraintlayout.widget.ConstraintLayout content,
        @NonNull androidx.appcompat.widget.AppCompatTextView errorDes,
        @NonNull androidx.appcompat.widget.AppCompatTextView errorSure,
        @NonNull androidx.appcompat.widget.AppCompatTextView errorTitle
    ) {
        this.rootView = rootView;
        this.content = content;
        this.errorDes = errorDes;
        this.errorSure = errorSure;
        this.errorTitle = errorTitle;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckTimeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, since attaching calls
     * parent.addView directly.
     */
    @NonNull
    public static DialogCheckTimeErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attaching is left off so the inflater returns the layout root itself, which is what bind
        // must receive; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_check_time_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckTimeErrorBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed.
        int id;
        // The first null lookup breaks out of this block. If both error_des and error_title were
        // missing, only error_des is reported, because its check comes first.
        missingId:
        {
            id = R.id.content;
            androidx.constraintlayout.widget.ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.error_des;
            androidx.appcompat.widget.AppCompatTextView errorDes = ViewBindings.findChildViewById(rootView, id);
            if (errorDes == null) {
                break missingId;
            }

            id = R.id.error_sure;
            androidx.appcompat.widget.AppCompatTextView errorSure = ViewBindings.findChildViewById(rootView, id);
            if (errorSure == null) {
                break missingId;
            }

            id = R.id.error_title;
            androidx.appcompat.widget.AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a ConstraintLayout.
            return new DialogCheckTimeErrorBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,

                content,
                errorDes,
                errorSure,
                errorTitle
            );
        }
        // getResourceName converts the failing int id into its readable package-qualified name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
