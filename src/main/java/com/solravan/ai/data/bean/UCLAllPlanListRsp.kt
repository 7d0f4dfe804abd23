/*
 * Response holding two nullable lists: course series parts and other custom lessons.
 */
package com.solravan.ai.data.bean

data class UCLAllPlanListRsp(
    val courseSeriesList: List<PlanPartItemInfo>? = null,
    val otherList: List<UserCustomLessonInfo>? = null,
)
