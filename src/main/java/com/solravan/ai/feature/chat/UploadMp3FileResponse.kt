package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

/**
 * Receives the upload result but does nothing with it, success or failure.
 */
private fun uploadMp3FileResponse(response: BaseResponse<Unit>) {
    // The response is ignored
}
