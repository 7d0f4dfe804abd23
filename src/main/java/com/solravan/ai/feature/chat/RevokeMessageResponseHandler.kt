/*
 * Suspend callback for a nullable String response that ignores both the response and the scope.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class RevokeMessageResponseHandler() : (suspend (CoroutineScope, BaseResponse<String>?) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<String>?) {
        // The response is ignored.
    }
}
