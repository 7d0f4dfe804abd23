/*
 * Suspend callback for a nullable robot chat response; it accepts null and returns without reading
 * the response or scope.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.RobotChatResponse
import kotlinx.coroutines.CoroutineScope

internal class PromptResponseHandler() : (suspend (CoroutineScope, BaseResponse<RobotChatResponse>?) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<RobotChatResponse>?) {
        // The response is ignored.
    }
}
