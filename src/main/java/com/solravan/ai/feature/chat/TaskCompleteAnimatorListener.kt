package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Attached to the task-complete animator. Only repeats act, and they keep a single hide
 * listener on the same animator.
 */
class TaskCompleteAnimatorListener(
    private val valueAnimator: ValueAnimator,
    private val activity: ChatBaseActivity
) :Animator.AnimatorListener{
    private val hideListener = TaskCompleteHideListener(activity)

    // Registers one listener that hides the task-complete view once the animation ends
    override fun onAnimationRepeat(animator: Animator) {
        valueAnimator.removeListener(hideListener)
        valueAnimator.addListener(hideListener)
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
