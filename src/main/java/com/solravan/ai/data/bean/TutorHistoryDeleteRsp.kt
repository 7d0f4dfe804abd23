/*
 * Holds the outcome of a delete request; delete stays null when absent.
 */
package com.solravan.ai.data.bean

data class TutorHistoryDeleteRsp(
    val delete: Boolean? = null,
)
