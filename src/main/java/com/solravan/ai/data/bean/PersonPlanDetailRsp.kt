/*
 * One page of plan items with paging flags; every field defaults to null except trailCompleted,
 * which defaults to false.
 */
package com.solravan.ai.data.bean

data class PersonPlanDetailRsp(
    val nextHasMore: Boolean? = null,
    val currentPage: Int? = null,
    val trailCompleted: Boolean? = false,
    val typeDescription: String? = null,
    val onGoing: Boolean? = null,
    val personList: MutableList<LessonPackagePlanItem>? = null,
)
