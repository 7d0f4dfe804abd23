/*
 * A TutorSessionType holding just a title and key, without sessionId, sequence or ttId.
 */
package com.solravan.ai.data.bean

data class TutorSessionHistoryTitleItem(
    val title: String? = null,
    val key: String? = null
): TutorSessionType()
