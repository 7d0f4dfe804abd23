/*
 * Runs a grammar check through the repository and posts the response, marked successful and tagged
 * with the request type, to the view model.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.CheckGrammarReq
import kotlinx.coroutines.CoroutineScope

internal class CheckGrammarAction(
    private val req: CheckGrammarReq,
    private val model: ChatViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        req.userFirst = model.mUserFirst
        val response = model.repository.checkGrammar(req)
        // A null or empty request type is reported as "none".
        if (req.type.isNullOrEmpty()) {
            response.data?.type = "none"
        } else {
            response.data?.type = req.type!!
        }
        response.data?.requestResult = true
        model.checkGrammarLiveData.value = response
    }

}
