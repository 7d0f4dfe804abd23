/*
 * Lesson row model: a plan item plus mutable flags and time text that LessonPlanItemBinder's
 * bindData and updateTime read.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.data.bean.LessonPackagePlanItem

class LessonPlanType(
    val item: LessonPackagePlanItem,
    val todayComplete: Boolean,
    var isTodayNextLesson: Boolean = false,
    var timeString: String? = null,
    var isNextLesson: Boolean? = null,
) : PlanType() {
    companion object {
        const val LESSON_PLAN_BOTTOM_IMG_LEFT = 1
        const val LESSON_PLAN_BOTTOM_IMG_RIGHT = 2
    }
}
