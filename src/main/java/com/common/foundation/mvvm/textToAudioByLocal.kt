/*
 * Runs text-to-audio on the IO dispatcher to get a temp file path, then reports success, and that
 * path as fileUrl, through the callback.
 */
package com.common.foundation.mvvm

import com.solravan.ai.data.bean.TextToAudioNewRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BaseViewModel.textToAudioByLocal(text: String,textToAudioResult: (Boolean, TextToAudioNewRsp) -> Unit) {
    //在IO线程获取音频临时文件
    var tempFilePath = withContext(Dispatchers.IO) {
        textToAudioByLocalTempFile(text)
    }
    // Success is true only when a path came back; a null path still goes into fileUrl.
    textToAudioResult.invoke(tempFilePath != null, TextToAudioNewRsp(fileUrl = tempFilePath))
}
