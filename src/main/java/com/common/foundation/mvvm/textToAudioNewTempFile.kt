package com.common.foundation.mvvm

import com.solravan.ai.data.bean.TextToAudioNewReq

/**
 * Passes only the request's text to textToAudioByThrid and returns its nullable path.
 */
internal suspend fun BaseViewModel.textToAudioNewTempFile(req: TextToAudioNewReq): String? {
    return textToAudioByThrid(req.text)
}
