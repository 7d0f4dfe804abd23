package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage

/**
 * Replaces mTutorText with the filtered full text the stream received.
 */
fun updateCompletionMarkdown(
    chatMessage: ChatMessage,
    model: AiTutorViewModel,
    result: String,
) {
    chatMessage.mTutorText = model.filterMarkdown(result)
}
