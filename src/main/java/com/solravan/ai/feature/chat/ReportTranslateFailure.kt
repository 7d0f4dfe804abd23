/*
 * Reports a failed translation by calling the callback with false and an empty string.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage

fun reportTranslateFailure(
    chatMessage: ChatMessage,
    translateResult: (chatMsg: ChatMessage, isSuccess: Boolean, translate: String) -> Unit
) {
    translateResult(chatMessage, false, "")
}
