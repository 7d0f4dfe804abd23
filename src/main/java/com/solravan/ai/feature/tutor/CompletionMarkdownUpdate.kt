package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage

/**
 * Replaces mTutorText with the filtered full text from the listener.
 */
fun updateCompletionMarkdown(
    chatMessage: ChatMessage,
    model: AiTutorViewModel,
    listener: CompletionStreamListener,
) {
    chatMessage.mTutorText = model.filterMarkdown(listener.result)
}
