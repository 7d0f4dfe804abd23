/*
 * Holds one plan group, made of an id, a name, its cards and a difficulty that can be changed.
 */
package com.solravan.ai.data.bean

data class AllPlanItemInfo(
    val typeId: Int? = null,
    val typeName: String? = null,
    val cardList: List<PlanPartItemInfo>? = null,
    var difficulty: Int? = null
)
