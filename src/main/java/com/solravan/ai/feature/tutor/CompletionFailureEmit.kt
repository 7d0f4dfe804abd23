/*
 * Clears the speaking flag regardless, then emits status 2 with the message only while the
 * lifecycle scope is active.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.isActive

suspend fun emitCompletionFailure(
    model: AiTutorViewModel,
    chatModel: Long,
    chatMessage: ChatMessage,
) {
    model.aiSpeaking = false
    if (model.lifecycleScope.isActive)
        model.sseStreamInternal.emit(Triple(chatModel, 2L, chatMessage))
}
