/*
 * Suspend callback for a Unit response that returns at once, using neither the scope nor the
 * response.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class GetUserMessageRecordByIdResponseHandler() : (suspend (CoroutineScope, BaseResponse<Unit>) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<Unit>) {
        // The response is ignored.
    }
}
