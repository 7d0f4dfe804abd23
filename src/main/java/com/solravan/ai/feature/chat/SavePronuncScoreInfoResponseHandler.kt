/*
 * Suspend callback for a nullable Unit response that returns at once and ignores its arguments.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class SavePronuncScoreInfoResponseHandler() : (suspend (CoroutineScope, BaseResponse<Unit>?) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<Unit>?) {
        // The response is ignored.
    }
}
