/*
 * Hides the task-complete view when an animation it is attached to ends. Cancel, repeat and start
 * events are ignored.
 */
package com.solravan.ai.feature.chat

import android.animation.Animator
import android.view.View

class TaskCompleteHideListener(
    private val activity: ChatBaseActivity
) :Animator.AnimatorListener{
    override fun onAnimationEnd(animator: Animator) {
        activity.binding.taskCompleteView.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
