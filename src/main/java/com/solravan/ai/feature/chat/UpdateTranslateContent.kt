/*
 * Saves the message's translateContent to the local chat record identified by its msgId.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage

internal suspend fun updateTranslateContent(
    message: ChatMessage,
    model: ChatViewModel
) {
    model.localChatRepository.updateTranslateContent(message.translateContent, message.msgId)
}
