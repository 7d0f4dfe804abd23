/*
 * Handles broadcast actions. Learning-setting changes make the fragment reload. A subscription
 * change for a VIP user stops the countdown and changes lesson items already in the list.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solravan.ai.cahce.CacheManager

//课程切换
class PlanChangeReceiver(private val fragment: PersonPlanFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.run {
            when (action) {
                "learn_level_change",
                "learn_language_change",
                "tutor_change",
                "native_language2_change" -> fragment.reloadData()

                "subscribe_change" -> {
                    // A non-VIP user after a subscription change gets no update.
                    if (CacheManager.isVip()) {
                        fragment.mCountDownUtil.stop()
                        // Once the trial is completed, every lesson item with studyStatus -1 is
                        // set to 0 and the whole list is redrawn.
                        if (fragment.mLessonPackagePlanRsp?.trailCompleted == true) {
                            fragment.mItemList.forEach {
                                if (it is LessonPlanType && it.item.studyStatus == -1) {
                                    it.item.studyStatus = 0
                                }
                            }
                            fragment.mAdapter.notifyDataSetChanged()
                        } else {
                            // Otherwise only the first -1 lesson marked as today's next loses that
                            // mark. The return inside the lambda ends onReceive after that single
                            // row is redrawn.
                            fragment.mItemList.forEachIndexed { index, it ->
                                if (it is LessonPlanType && it.item.studyStatus == -1 && it.isTodayNextLesson) {
                                    it.isTodayNextLesson = false
                                    fragment.mAdapter.notifyItemChanged(index)
                                    return
                                }
                            }
                        }
                    }

                }
                else -> return
            }
        }
    }
}
