/*
 * Serializes voiceRecognizeRet2 to JSON with Gson, then saves it together with msgText and
 * voiceRecognizeText to the local record for msgId.
 */
package com.solravan.ai.feature.chat

import com.google.gson.Gson
import com.solravan.ai.data.db.ChatMessage

internal suspend fun updateVoiceRecognizeRet(
    message: ChatMessage,
    model: ChatViewModel
) {
    val voiceRecognizeRet = Gson().toJson(message.voiceRecognizeRet2)
    model.localChatRepository.updateVoiceRecognizeRet2(
        message.msgText,
        message.voiceRecognizeText,
        voiceRecognizeRet,
        message.msgId
    )
}
