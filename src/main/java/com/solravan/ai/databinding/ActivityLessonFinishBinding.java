/*
 * Binds the views of the activity_lesson_finish layout to typed final fields, so callers can reach
 * them without looking each one up again. Callers either use one of the two inflate overloads,
 * which inflate the layout and pass its root to bind, or call bind on a view that is already
 * inflated. bind looks up all seventeen child ids in a fixed order. It either builds the instance
 * through the private constructor or throws an exception naming the first id it could not find.
 * Once built, the instance keeps the root and every field unchanged, and getRoot hands back the
 * same ConstraintLayout that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solravan.ai.R;
import com.solravan.ai.widget.CustomFlowLayout;
import com.solravan.ai.widget.LessonFinishView;
import com.solravan.ai.widget.WebpImageView;
import com.solravan.ai.widget.account.ImeOptionsEditText;

/**
 * ViewBinding class for activity_lesson_finish.xml
 */
@SuppressWarnings("unused")
public final class ActivityLessonFinishBinding implements ViewBinding {
    /**
     * The root view of this binding, which is the main container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button to continue/confirm action.
     */
    @NonNull
    public final AppCompatTextView actionContinue;

    /**
     * Animation image display.
     */
    @NonNull
    public final WebpImageView animationImg;

    /**
     * Text input field.
     */
    @NonNull
    public final ImeOptionsEditText etInput;

    /**
     * Layout containing the evaluation section.
     */
    @NonNull
    public final LinearLayout evaluateLl;

    /**
     * Flow layout for flexible item arrangement.
     */
    @NonNull
    public final CustomFlowLayout flowLayout;

    /**
     * Star icon ImageView (first star).
     */
    @NonNull
    public final AppCompatImageView imgStar1;

    /**
     * Star icon ImageView (second star).
     */
    @NonNull
    public final AppCompatImageView imgStar2;

    /**
     * Star icon ImageView (third star).
     */
    @NonNull
    public final AppCompatImageView imgStar3;

    /**
     * Star icon ImageView (fourth star).
     */
    @NonNull
    public final AppCompatImageView imgStar4;

    /**
     * Star icon ImageView (fifth star).
     */
    @NonNull
    public final AppCompatImageView imgStar5;

    /**
     * Lesson finish view.
     */
    @NonNull
    public final LessonFinishView lessonFinish;

    /**
     * Scroll container.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * TextView for the skip option.
     */
    @NonNull
    public final AppCompatTextView skipTv;

    /**
     * Layout containing star list.
     */
    @NonNull
    public final LinearLayout stars;

    /**
     * Top image displayed at the start of the screen.
     */
    @NonNull
    public final WebpImageView topImg;

    /**
     * Subtitle displayed below the main title.
     */
    @NonNull
    public final AppCompatTextView topSubTitle;

    /**
     * Main title TextView displayed at the top.
     */
    @NonNull
    public final AppCompatTextView topTitle;

    /**
     * Private constructor, only used inside this class.
     */
    private ActivityLessonFinishBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionContinue, @NonNull WebpImageView animationImg, @NonNull ImeOptionsEditText etInput, @NonNull LinearLayout evaluateLl, @NonNull CustomFlowLayout flowLayout, @NonNull AppCompatImageView imgStar1, @NonNull AppCompatImageView imgStar2, @NonNull AppCompatImageView imgStar3, @NonNull AppCompatImageView imgStar4, @NonNull AppCompatImageView imgStar5, @NonNull LessonFinishView lessonFinish, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView skipTv, @NonNull LinearLayout stars, @NonNull WebpImageView topImg, @NonNull AppCompatTextView topSubTitle, @NonNull AppCompatTextView topTitle) {
        // Stores each view exactly as passed. bind is the only caller and has already rejected
        // every null, so the @NonNull fields hold non-null references from here on.
        this.rootView = rootView;
        this.actionContinue = actionContinue;
        this.animationImg = animationImg;
        this.etInput = etInput;
        this.evaluateLl = evaluateLl;
        this.flowLayout = flowLayout;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.lessonFinish = lessonFinish;
        this.scrollView = scrollView;
        this.skipTv = skipTv;
        this.stars = stars;
        this.topImg = topImg;
        this.topSubTitle = topSubTitle;
        this.topTitle = topTitle;
    }

    /**
     * Returns the view that was given to bind and cast there. Repeated calls yield the same
     * object.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this layout from LayoutInflater without attaching it to a parent.
     */
    @NonNull
    public static ActivityLessonFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent together with attachToParent false means the root gets no layout params
        // from a parent and is never attached, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates this layout and optionally attaches it to a parent.
     */
    @NonNull
    public static ActivityLessonFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given. The parent then only supplies
        // layout params, and inflate returns the layout's own root instead of the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.activity_lesson_finish, parent, false);
        // Attachment is done by hand instead. parent must be non-null whenever attachToParent is
        // true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as the exception thrown by bind, and by then the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Binds layout with its corresponding views.
     */
    @NonNull
    public static ActivityLessonFinishBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the throw after the block can still
        // read the last id tried.
        int id;
        // Each failed lookup breaks out of this block, which skips the return and lands on the
        // throw. This keeps the lookups flat instead of nesting seventeen ifs.
        missingId:
        {
            // Lookups run in a fixed order and id is overwritten just before each one, so a
            // failure reports the first missing view. Example: if img_star_3 is absent, the
            // lookups up to img_star_2 succeed, id becomes R.id.img_star_3, the search returns
            // null, and the message names that id.
            id = R.id.action_continue;
            // findChildViewById searches below rootView and returns null rather than throwing when
            // nothing matches. The result is cast to the declared type, so a view of another class
            // under this id fails with a ClassCastException instead.
            AppCompatTextView actionContinue = ViewBindings.findChildViewById(rootView, id);
            if (actionContinue == null) {
                break missingId;
            }

            id = R.id.animation_img;
            WebpImageView animationImg = ViewBindings.findChildViewById(rootView, id);
            if (animationImg == null) {
                break missingId;
            }

            id = R.id.etInput;
            ImeOptionsEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.evaluate_ll;
            LinearLayout evaluateLl = ViewBindings.findChildViewById(rootView, id);
            if (evaluateLl == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            CustomFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            // The five star ids are checked in ascending order, so when several are missing the
            // lowest-numbered one is reported.
            id = R.id.img_star_1;
            AppCompatImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar1 == null) {
                break missingId;
            }

            id = R.id.img_star_2;
            AppCompatImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar2 == null) {
                break missingId;
            }

            id = R.id.img_star_3;
            AppCompatImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar3 == null) {
                break missingId;
            }

            id = R.id.img_star_4;
            AppCompatImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar4 == null) {
                break missingId;
            }

            id = R.id.img_star_5;
            AppCompatImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar5 == null) {
                break missingId;
            }

            id = R.id.lesson_finish;
            LessonFinishView lessonFinish = ViewBindings.findChildViewById(rootView, id);
            if (lessonFinish == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skip_tv;
            AppCompatTextView skipTv = ViewBindings.findChildViewById(rootView, id);
            if (skipTv == null) {
                break missingId;
            }

            id = R.id.stars;
            LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.top_img;
            WebpImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.top_sub_title;
            AppCompatTextView topSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (topSubTitle == null) {
                break missingId;
            }

            id = R.id.top_title;
            AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null. The cast requires the
            // layout's root element to be a ConstraintLayout; any other root type fails here with
            // a ClassCastException rather than the missing-view message.
            return new ActivityLessonFinishBinding((ConstraintLayout) rootView, actionContinue, animationImg, etInput, evaluateLl, flowLayout, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, lessonFinish, scrollView, skipTv, stars, topImg, topSubTitle, topTitle);
        }
        // getResourceName turns the numeric id into its resource name of the form
        // package:id/entry, so the message is readable. Despite its type, this
        // NullPointerException signals a layout that does not match this class, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
