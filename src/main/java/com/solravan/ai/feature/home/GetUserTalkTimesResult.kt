/*
 * Suspending handler for the talk-times response; it returns without touching its arguments.
 */
package com.solravan.ai.feature.home

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun getUserTalkTimesResult(
    scope: CoroutineScope,
    response: BaseResponse<Unit>
) {

}
