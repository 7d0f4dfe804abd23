/*
 * Saves one chat message through the view model's local repository and writes the returned value
 * back as its msgId.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class InsertAIChatMessageSaver(
        private val aiChatMessage: ChatMessage,
        private val viewModel: ChatViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        val ret = viewModel.localChatRepository.insertChatMessage(aiChatMessage)
        // The message object itself is changed, so any holder of this reference sees the new id.
        aiChatMessage.msgId = ret
    }
}
