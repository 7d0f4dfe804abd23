/*
 * Looks up audio for the text through textToAudioByThrid on the IO dispatcher. A non-null result
 * is reported as success with that file URL; otherwise the callback gets failure and an empty
 * response.
 */
package com.common.foundation.mvvm

import com.solravan.ai.data.bean.TextToAudioNewRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.textToAudio(text: String,
                                      textToAudioResult: (result: Boolean, data: TextToAudioNewRsp) -> Unit) {
    val preLoadFileExist = withContext(Dispatchers.IO) {
        textToAudioByThrid(text)
    }
    if (preLoadFileExist != null) {
        textToAudioResult(true, TextToAudioNewRsp(fileUrl = preLoadFileExist))
        return
    }
    textToAudioResult(false, TextToAudioNewRsp())
}
