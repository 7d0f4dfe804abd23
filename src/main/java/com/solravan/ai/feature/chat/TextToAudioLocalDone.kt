package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.MainHandler
import com.solravan.ai.data.db.ChatMessage

internal fun textToAudioLocalDone(
    response: BaseResponse<Any>,
    message: ChatMessage,
    fileUrl: String?,
    model: ChatViewModel
) {
    // An already set URL is kept; an empty one takes fileUrl, or empty when fileUrl is
    // null.
    message.msgAudioUrl = if (message.msgAudioUrl.isNullOrEmpty()) fileUrl ?: "" else message.msgAudioUrl
    model.audioChatMsgLiveData.value = message
    // 移除缓存的轮训中
    model.textToAudioHashMap.remove(message.msgTimestamp.toString())
    // Posts again on the main thread only while fewer than 3 retries have run.
    if (message.textToAudioRetryCount < 3) {
        MainHandler.post {
            model.textToAudioLocalByAsync(message, fileUrl)
        }
    }
}
