/*
 * Passes a fixed result to a caller-supplied callback each time a response arrives.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class SearchEmojiResponseHandler(
    private val searchEmojiResult: (Boolean, String) -> Unit
) : (suspend (CoroutineScope, BaseResponse<String>?) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope, response: BaseResponse<String>?) {
        // The response, even when null, is never read.
        searchEmojiResult(false, "")
    }
}
