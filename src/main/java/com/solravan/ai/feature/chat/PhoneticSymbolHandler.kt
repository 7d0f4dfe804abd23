/*
 * Reports a phonetic symbol result through the callback, always invoking it with false and
 * ignoring the response.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class PhoneticSymbolHandler(
    private val phoneticSymbolResult: (Boolean, String) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope, response: BaseResponse<String>) {
        phoneticSymbolResult.invoke(false, "")
    }

}
