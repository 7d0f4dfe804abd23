/*
 * Inserts a chat message through the view model's local repository and stores the returned value
 * as that message's msgId.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class InsertFirstAIChatMessageSaver(
        private val chatMessage: ChatMessage,
        private val viewModel: ChatViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        val ret = viewModel.localChatRepository.insertChatMessage(chatMessage)
        // The passed object is changed in place, so callers holding it see the id.
        chatMessage.msgId = ret
    }
}
