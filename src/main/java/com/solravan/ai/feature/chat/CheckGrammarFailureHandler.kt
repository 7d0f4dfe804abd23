/*
 * On failure, posts an empty grammar result carrying the request type, wrapped with code -1, to
 * the LiveData that successes use.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import kotlinx.coroutines.CoroutineScope

internal class CheckGrammarFailureHandler(
    private val req: CheckGrammarReq,
    private val model: ChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, response: BaseResponse<Any>) {
        val data = CheckGrammarRes()
        // Null or empty type maps to "none", matching CheckGrammarAction.
        if (req.type.isNullOrEmpty()) {
            data.type = "none"
        } else {
            data.type = req.type!!
        }
        model.checkGrammarLiveData.value = BaseResponse(-1, data, "")
    }

}
