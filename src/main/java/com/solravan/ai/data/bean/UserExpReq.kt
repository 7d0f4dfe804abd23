/*
 * timeZone, year, month and day must be supplied; isCorrect and pronScoring may be omitted and
 * then default to null.
 */
package com.solravan.ai.data.bean

data class UserExpReq(
    val isCorrect: Boolean? = null,
    val pronScoring: Int? = null,
    val timeZone: String,
    val year: Int,
    val month: Int,
    val day: Int
)
