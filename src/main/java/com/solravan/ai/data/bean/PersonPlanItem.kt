/*
 * Wraps one optional completed count, which is null when absent.
 */
package com.solravan.ai.data.bean

data class PersonPlanItem(
    val completedNum: Int? = null,
)
