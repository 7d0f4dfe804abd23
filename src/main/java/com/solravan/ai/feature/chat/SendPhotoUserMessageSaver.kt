/*
 * Saves a new user chat message by passing it to the view model's insertUserChatMessage; the scope
 * is unused.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SendPhotoUserMessageSaver(
        private val viewModel: ChatViewModel,
        private val newUserMsg: ChatMessage
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.insertUserChatMessage(newUserMsg)
    }
}
