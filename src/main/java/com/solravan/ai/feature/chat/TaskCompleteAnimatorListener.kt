package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Attached to the task-complete animator. Only repeats act, and every repeat adds another hide
 * listener to the same animator.
 */
class TaskCompleteAnimatorListener(
    private val valueAnimator: ValueAnimator,
    private val activity: ChatBaseActivity
) :Animator.AnimatorListener{
    // Each repeat registers a listener that hides the task-complete view once the animation ends
    override fun onAnimationRepeat(animator: Animator) {
        valueAnimator.addListener(TaskCompleteHideListener(activity))
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
