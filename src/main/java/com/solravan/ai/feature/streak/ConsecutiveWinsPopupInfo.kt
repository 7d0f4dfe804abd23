package com.solravan.ai.feature.streak

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

// 忽略返回结果
private suspend fun consecutiveWinsPopupInfo(scope: CoroutineScope, response: BaseResponse<Unit>) {
}
