package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

/**
 * The body is empty, so success and error results have no effect.
 */
private fun uploadLocalUdlmHistoryMessageResponse(response: BaseResponse<Unit>) {
    // The response is ignored
}
