/*
 * Handles an audio-to-text response by reporting failure through the supplied callback, whatever
 * the response contains.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AudioToTextRes
import kotlinx.coroutines.CoroutineScope

internal class AudioToTextByFileHandler(
    private val failed: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope, response: BaseResponse<AudioToTextRes>) {
        failed.invoke()
    }

}
