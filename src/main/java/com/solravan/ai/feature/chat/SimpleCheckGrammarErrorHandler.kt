/*
 * Handles a failed grammar check by marking the message as a network error. It then publishes the
 * message to checkGrammar2Internal with an Exception result type, without reading the scope or
 * response.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

class SimpleCheckGrammarErrorHandler(
    private val message: ChatMessage,
    private val viewModel: ChatViewModel
)
{
    suspend operator fun invoke(scope: CoroutineScope,
                                response: BaseResponse<Any>
    )
    {
        message.grammarCheckRet = GrammarCheckRet.ERR_NETWORK
        viewModel.checkGrammar2Internal.value =
            Result2(ResultType.Exception, message )
    }
}
