/*
 * Defines a companion suspend function that takes a coroutine scope and a response and does
 * nothing with either.
 */
package com.solravan.ai.feature.streak

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

private class ReportProblemCollector {

    companion object {
        // The report response is ignored.
        suspend fun invoke(scope: CoroutineScope, response: BaseResponse<Unit>) {
        }
    }
}
