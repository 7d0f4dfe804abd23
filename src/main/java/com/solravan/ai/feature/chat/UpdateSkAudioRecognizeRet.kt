/*
 * Serializes the message's skVoiceRecognizeRet2 to JSON with Gson and saves it to the local record
 * matching msgId.
 */
package com.solravan.ai.feature.chat

import com.google.gson.Gson
import com.solravan.ai.data.db.ChatMessage

internal suspend fun updateSkAudioRecognizeRet(
    message: ChatMessage,
    model: ChatViewModel
) {
    val skVoiceRecognizeRet = Gson().toJson(message.skVoiceRecognizeRet2)
    model.localChatRepository.updateSKAudioRecognizeRet(skVoiceRecognizeRet, message.msgId)
}
