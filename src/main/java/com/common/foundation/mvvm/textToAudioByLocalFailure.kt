package com.common.foundation.mvvm

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TextToAudioNewRsp

/**
 * Always reports failure to the callback, with a TextToAudioNewRsp built from its default values.
 */
internal fun textToAudioByLocalFailure(
   textToAudioResult: (Boolean, TextToAudioNewRsp) -> Unit,
    response: BaseResponse<Unit?>
) {
    textToAudioResult.invoke(false,TextToAudioNewRsp())
}
