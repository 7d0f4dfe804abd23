/*
 * One session history row; like TutorSessionHistoryTitleItem it extends TutorSessionType, so
 * either fits where that type is expected.
 */
package com.solravan.ai.data.bean

data class TutorSessionHistoryItem(
    val sessionId: Long? = null,
    val title: String? = null,
    val key: String? = null,
    val sequence: Int? = null,
    val ttId: Long? = null,
): TutorSessionType()
