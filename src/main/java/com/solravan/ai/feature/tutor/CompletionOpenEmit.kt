/*
 * Emits status 1 for the message only while the lifecycle scope is active, leaving the speaking
 * flag unchanged.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.isActive

suspend fun emitCompletionOpen(
    model: AiTutorViewModel,
    chatModel: Long,
    chatMessage: ChatMessage,
) {
    if (model.lifecycleScope.isActive)
        model.sseStreamInternal.emit(Triple(chatModel, 1L, chatMessage))
}
