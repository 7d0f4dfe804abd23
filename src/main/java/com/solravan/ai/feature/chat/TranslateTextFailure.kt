/*
 * Reports a failed translation to the callback as false with empty text.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal fun translateTextFailure(
    response: BaseResponse<Any>,
    translateResult: (Boolean, String) -> Unit
) {
    translateResult.invoke(false, "")
}
