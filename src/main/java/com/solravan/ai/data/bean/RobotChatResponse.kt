/*
 * Holds a chat reply keyed by uuid, with mutable reply text and an optional file URL.
 */
package com.solravan.ai.data.bean

data class RobotChatResponse(
    val uuid: String,
    var replyText: String,
    var fileUrl: String?
)
