/*
 * Immutable holder of a stream id, chat type and session id, each optional and null by default.
 */
package com.solravan.ai.data.bean

data class StreamInfo(
    val streamId: String? = null,
    val chatType: String? = null,
    val sessionId: Long? = null
)
