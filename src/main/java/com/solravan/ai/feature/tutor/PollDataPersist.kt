/*
 * Ends a polled reply: always clears the speaking flag, but sets the id and status 4 and emits
 * only while the scope is active.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.bean.SseBean
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.isActive

suspend fun persistPollData(
    model: AiTutorViewModel,
    chatMessage: ChatMessage,
    data: SseBean,
    chatModel: Long,
) {
    model.aiSpeaking = false
    if (model.lifecycleScope.isActive) {
        chatMessage.messageId = data.messageId ?: 0
        chatMessage.mSseReciveStatus = 4 //对话接收状态 4：接收完成 本条消息已完毕
        model.sseStreamInternal.emit(Triple(chatModel, 4L, chatMessage))
    }
}
