/*
 * Saves the server's message id and the filtered full text onto the message, then emits the
 * stream-end event with the raw result.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.bean.SseBean
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新服务器返回的对话内容，并通知对话流结束
 */
suspend fun persistCompletionData(
    chatMessage: ChatMessage,
    sseBean: SseBean,
    model: AiTutorViewModel,
    result: String,
) {
    // A missing server id becomes 0.
    chatMessage.messageId = sseBean.messageId ?: 0
    withContext(Dispatchers.IO) {
        updateCompletionMarkdown(chatMessage, model, result)
    }
    model.sseStreamEndInternal.emit(Pair(result, chatMessage))
}
