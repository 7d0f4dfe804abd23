/*
 * Pairs a message id with a sequence number as one value.
 */
package com.solravan.ai.data.bean

data class ChatMsgIdInfo(
    val messageId: Int,
    val sequence: Int
)
