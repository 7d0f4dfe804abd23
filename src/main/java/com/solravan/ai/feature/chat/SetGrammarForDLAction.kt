/*
 * Reports a message's finished grammar verdict once through the view model's repository, sending
 * true for OK and false for FAIL.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.SetGrammarForDLReq
import com.solravan.ai.data.db.ChatMessage

class SetGrammarForDLAction(
    private val message: ChatMessage,
    private val viewModel: ChatViewModel
)
{
    suspend operator fun invoke()
    {
        // Skips messages with messageId -1 and any verdict other than OK or FAIL.
        if (!message.uploadGrammarRetSuccess
            && message.messageId != -1
            && ( message.grammarCheckRet == GrammarCheckRet.OK
                    || message.grammarCheckRet == GrammarCheckRet.FAIL )
        )
        {///尚未上报且语法结果为OK或FAIL时进行上报
            // The flag is set before the suspending call, so a repeat call skips the upload even
            // if this request fails.
            message.uploadGrammarRetSuccess = true///假设成功
            viewModel.repository.setGrammarForDL(
                SetGrammarForDLReq(
                    message.messageId,
                    message.grammarCheckRet == GrammarCheckRet.OK
                )
            )
        }
    }
}
