/*
 * Wraps an optional plan group as a BaseAllPlanType entry whose changeable isFirst flag starts as
 * true.
 */
package com.solravan.ai.data.bean

class AllPlanLessonCardType(
    val allPlanItemInfo: AllPlanItemInfo? = null,
    var isFirst: Boolean = true
) : BaseAllPlanType()
