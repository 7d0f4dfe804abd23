/*
 * Holds a private handler for a string-typed BaseResponse whose body does nothing.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

private fun voiceRecognizeByUrlResponse(response: BaseResponse<String>) {
}
