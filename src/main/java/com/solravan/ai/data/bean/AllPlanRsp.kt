/*
 * Carries the list of official plan groups and a nullable flag saying whether a personal plan is
 * ongoing.
 */
package com.solravan.ai.data.bean

data class AllPlanRsp(
    val officialPlanList: List<AllPlanItemInfo>? = null,
    val personalOnGoing: Boolean? = null
)
