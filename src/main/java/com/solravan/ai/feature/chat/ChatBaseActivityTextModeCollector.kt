/*
 * On an OK result that carries a message, switches the screen to text mode and fills the input box
 * with that message's text. Other results do nothing.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ChatBaseActivityTextModeCollector(private val activity: ChatBaseActivity) : FlowCollector<Result2<ChatMessage>> {
    override suspend fun emit(value: Result2<ChatMessage>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let { message ->
                    activity.switchTextMode()
                    activity.binding.etInput.setText(message.msgText)
                }
            }

            else -> {}
        }
    }
}
