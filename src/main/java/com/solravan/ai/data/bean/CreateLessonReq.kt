/*
 * Wraps one optional yourGoal string, which stays null unless a caller supplies it.
 */
package com.solravan.ai.data.bean

data class CreateLessonReq(
    val yourGoal: String? = null
)
