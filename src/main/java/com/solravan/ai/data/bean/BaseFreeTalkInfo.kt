/*
 * Immutable value holder; all four fields default to null, so an empty instance is valid.
 */
package com.solravan.ai.data.bean

data class BaseFreeTalkInfo(
    val fstId: Long? = null,
    val title: String? = null,
    val replyStyle: String? = null,
    val voiceVibe: String? = null
)
