/*
 * Updates a stored user message, then inserts an AI message and records the returned value as its
 * msgId.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class InsertAIChatMessageUpdater(
        private val userMsgId: Long,
        private val userMessageId: Int,
        private val viewModel: ChatViewModel,
        private val aiChatMessage: ChatMessage
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        // This update finishes before the insert starts, since both calls run in sequence in one
        // suspend body.
        viewModel.localChatRepository.updateChatMessage(userMsgId, userMessageId)
        val ret = viewModel.localChatRepository.insertChatMessage(aiChatMessage)
        // Set in place on the shared object.
        aiChatMessage.msgId = ret
    }
}
