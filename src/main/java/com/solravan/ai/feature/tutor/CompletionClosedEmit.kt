/*
 * Clears the speaking flag unconditionally, then emits status 5 with the message only while the
 * lifecycle scope is active.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.isActive

suspend fun emitCompletionClosed(
    model: AiTutorViewModel,
    chatModel: Long,
    chatMessage: ChatMessage,
) {
    model.aiSpeaking = false
    if (model.lifecycleScope.isActive)
        model.sseStreamInternal.emit(Triple(chatModel, 5L, chatMessage))
}
