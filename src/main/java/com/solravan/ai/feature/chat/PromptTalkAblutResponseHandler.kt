/*
 * Suspend callback for a nullable robot chat response; null is accepted and nothing is read or
 * changed.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.RobotChatResponse
import kotlinx.coroutines.CoroutineScope

internal class PromptTalkAblutResponseHandler() : (suspend (CoroutineScope, BaseResponse<RobotChatResponse>?) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<RobotChatResponse>?) {
        // The response is ignored.
    }
}
