/*
 * Sends the message text for grammar checking, with the previous message's text as context or null
 * when there is none, and converts the repository response into a Result2.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.db.ChatMessage

class SimpleCheckGrammarRequest(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
    private val preMessage: ChatMessage?
)
{
    suspend operator fun invoke(): Result2<CheckGrammarRes>
    {
        val response = viewModel.repository.simpleCheckGrammar(
            CheckGrammarReq(
                message.msgText, preContent = preMessage?.msgText
            )
        )
        return Result2.baseResponse2Result2(response)
    }
}
