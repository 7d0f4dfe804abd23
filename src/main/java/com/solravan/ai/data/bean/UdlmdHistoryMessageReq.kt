/*
 * Combines an id, integer ratings, a MessageScore list and a time-zone-qualified date; unlike its
 * neighbours, no field has a default.
 */
package com.solravan.ai.data.bean

data class UdlmdHistoryMessageReq(
    val udlmdId: Long,
    val star: Int,
    val usedWords: Int,
    val pronunciation: Int,
    val completeness: Int,
    val rhythm: Int,
    val accuracy: Int,
    val fluency: Int,
    val messageScore: List<MessageScore>,
    val timeZone: String,
    val year: Int,
    val month: Int,
    val day: Int
)
