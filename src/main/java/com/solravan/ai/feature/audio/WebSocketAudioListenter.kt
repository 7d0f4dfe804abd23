/*
 * Callback that reports the remote audio URL received for a chat message.
 */
package com.solravan.ai.feature.audio

import com.solravan.ai.data.db.ChatMessage

interface WebSocketAudioListenter {

    /**
     * AI发送文本生成的音频类型消息
     */
    fun onResponsAudioUrl(url: String, chatMessage: ChatMessage)
}
