/*
 * Holds one page of a lesson package plan, with paging flags for both directions, unlock and
 * completion state, and the plan items.
 */
package com.solravan.ai.data.bean

/**
 * Every field is nullable, and todayComplete is the only var.
 */
data class LessonPackagePlanRsp(
    // 是否还有下一页课程
    val nextHasMore: Boolean?=null,
    // 下一页课程是否解锁
    val nextUnLock: Boolean?=null,
    // 是否还有上一页课程
    val preHasMore: Boolean?=null,
    // 今天课程是否全部完成
    var todayComplete: Boolean? = false,
    // 全部课程是否全部完成
    val allStudied: Boolean?=false,
    // 是否已经使用过智能推荐
    val smartAdvisor: Boolean? = false,
    // 课程包计划列表
    val list: List<LessonPackagePlanItem>? = null
)
