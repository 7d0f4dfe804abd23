/*
 * Immutable request body reporting how long the client talked about one entity.
 */
package com.solravan.ai.data.bean

data class SubmitClientTalkTimeReq(
    val entityId: Long,                  // 单则消息或语音时，为记录 ID；整段聊天时为 0。
    val entityType: Int,                 //  “1:单则消息，2:单段语音，3:整段聊天”
    val clientTalkTime: Int // 秒为单位
)
