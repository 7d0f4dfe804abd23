package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

/**
 * The String payload is never read, and failures are dropped too.
 */
private fun voiceRecognizeResponse(response: BaseResponse<String>) {
    // The response is ignored
}
