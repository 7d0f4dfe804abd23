/*
 * Carries the inputs for starting a plan: isTypePlan must be given, while typeId and difficulty
 * default to null.
 */
package com.solravan.ai.data.bean

data class StartPlanReq(
    val isTypePlan: Boolean,
    val typeId: Long? = null,
    val difficulty: Int? = null,
)
