/*
 * A private ChatViewModel extension that passes its arguments unchanged to
 * uploadUdlmHistoryMessageInternal.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage

private fun ChatViewModel.uploadLocalUdlmHistoryMessageStep(
    messageList: List<ChatMessage>,
    relevance: Int,
    needPost: Boolean
) = uploadUdlmHistoryMessageInternal(messageList, relevance, needPost)
