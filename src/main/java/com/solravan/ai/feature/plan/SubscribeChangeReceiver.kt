/*
 * Handles the "subscribe_change" broadcast for the lesson detail page. It acts only when the cache
 * reports VIP, stopping the activity's countdown and then unlocking list items in one of two ways
 * chosen by isTrailCompleted. A null intent, any other action or a non-VIP state leaves the page
 * untouched.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solravan.ai.cahce.CacheManager

/**
 * Updates the lesson list when the user becomes VIP.
 */
class SubscribeChangeReceiver(private val activity: ThemeLessonDetailActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            when (it.action) {
                "subscribe_change" -> {
                    if (CacheManager.isVip()) {
                        activity.mCountDownUtil.stop()
                        if (activity.isTrailCompleted()) {
                            // Reset every lesson in status -1 to status 0
                            activity.mItemList.forEach {
                                if (it is LessonPlanType) {
                                    if (it.item.studyStatus == -1) {
                                        it.item.studyStatus = 0
                                    }
                                }
                            }
                            // A single full refresh after the loop, since any number of rows may
                            // have changed status.
                            activity.mAdapter.notifyDataSetChanged()
                        } else {
                            // Only the first matching "today's next lesson" is cleared
                            activity.mItemList.forEachIndexed { index, planType ->
                                if (planType is LessonPlanType) {
                                    if (planType.item.studyStatus == -1 && planType.isTodayNextLesson) {
                                        planType.isTodayNextLesson = false
                                        activity.mAdapter.notifyItemChanged(index)
                                        // forEachIndexed is inline, so this return exits onReceive
                                        // and ends the scan. The mItemList index is used directly
                                        // as the adapter position for the single row redrawn.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
