/*
 * Header row model for the lesson plan detail list: the detail response, mutable alpha, height and
 * title.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.data.bean.LessonPlanDetailRsp

class HeaderLessonPlanDetailItemType(
    val mLessonPlanDetailRsp: LessonPlanDetailRsp,
    var alpha: Float = 1f,
    var mItemHeight: Int = 0,
    var chatTitle: String = "",
    val planModel: Int
) : PlanType()
