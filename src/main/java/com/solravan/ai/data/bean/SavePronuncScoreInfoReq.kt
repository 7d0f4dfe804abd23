/*
 * Request data keyed by messageId; every field is nullable and defaults to null.
 */
package com.solravan.ai.data.bean

data class SavePronuncScoreInfoReq(
    val messageId: Long? = null,
    val pronuncScore: String? = null,
    val markedText: String? = null,
    val totalTime: Long? = null,
    val timeString: String? = null
)
