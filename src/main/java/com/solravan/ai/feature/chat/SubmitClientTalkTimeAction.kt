/*
 * Reports the entity id, chat type and talk duration through the default API service. Any
 * exception is swallowed, including one thrown while getting the service, so callers never see a
 * failure.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.ApiManager
import com.solravan.ai.data.bean.SubmitClientTalkTimeReq

/**
 * 聊天时间上报
 * @param entityId 实体Id
 * @param tempChatType 对话类型
 * @param time 时长
 */
class SubmitClientTalkTimeAction(
    private val entityId: Long,
    private val tempChatType: Int,
    private val time: Int
)
{
    suspend operator fun invoke()
    {
        ///上报失败时忽略
        runCatching {
            val apiService = ApiManager.instance.getApiDefaultService()
            apiService.submitClientTalkTime(
                SubmitClientTalkTimeReq(entityId = entityId,
                    entityType = tempChatType,
                    clientTalkTime = time
                )
            )
        }
    }
}
