/*
 * Suspend callback for a String response that returns at once without reading the scope or
 * response.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class LearnAboutWordResponseHandler() : (suspend (CoroutineScope, BaseResponse<String>) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<String>) {
        // The response is ignored.
    }
}
