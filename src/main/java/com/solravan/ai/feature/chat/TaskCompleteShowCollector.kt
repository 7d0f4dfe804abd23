/*
 * Restarts the task-complete animation on each emission. A running animation is cancelled before
 * the view is made visible, so its end callbacks fire first.
 */
package com.solravan.ai.feature.chat

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class TaskCompleteShowCollector(private val activity: ChatBaseActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (activity.animator.isRunning) {
            activity.animator.cancel()
        }
        activity.binding.taskCompleteView.visibility = View.VISIBLE
        activity.animator.start()
    }
}
