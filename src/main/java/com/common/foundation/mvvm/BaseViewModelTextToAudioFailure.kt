/*
 * Reports a failed text-to-audio conversion to the callback with an empty response, without
 * reading the server response.
 */
package com.common.foundation.mvvm

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.bean.TextToAudioRes

fun onTextToAudioFailure(
    response: BaseResponse<TextToAudioRes>,
    textToAudioResult: (result: Boolean, data: TextToAudioNewRsp) -> Unit,
) {
    textToAudioResult(false, TextToAudioNewRsp())
}
