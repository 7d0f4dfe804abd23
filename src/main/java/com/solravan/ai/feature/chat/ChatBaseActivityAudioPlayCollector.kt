/*
 * Repaints the chat list's last item with an audio_play payload when the emitted message equals
 * it. A message at any other position, or one not in the list, is ignored.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ChatBaseActivityAudioPlayCollector(private val activity: ChatBaseActivity) : FlowCollector<ChatMessage> {
    override suspend fun emit(value: ChatMessage) {
        val itPos = activity.chatMessageAdapter.mDatas.indexOf(value)
        if (itPos > -1) {
            // 只刷新最近一条消息
            if (itPos == activity.chatMessageAdapter.mDatas.size - 1)
                activity.chatMessageAdapter.notifyItemChanged(itPos, "audio_play")
        }
    }
}
