/*
 * Invoked with a scope and a robot chat response; its empty body makes calling it a no-op.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.RobotChatResponse
import kotlinx.coroutines.CoroutineScope

internal class ChangeTopicHandler() {

    suspend operator fun invoke(scope: CoroutineScope, response: BaseResponse<RobotChatResponse>) {
    }

}
