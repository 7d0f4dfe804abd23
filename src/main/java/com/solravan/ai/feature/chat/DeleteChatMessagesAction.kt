/*
 * Deletes the given chat messages from local storage by collecting their msgId values into one
 * list and passing it to a single repository call.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class DeleteChatMessagesAction(
    private val chatMessageList: List<ChatMessage>,
    private val model: ChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val chatMessageIds = ArrayList<Long>()
        chatMessageList.forEach {
            chatMessageIds.add(it.msgId)
        }
        model.localChatRepository.deleteChatMessagesList(chatMessageIds)
    }

}
