/*
 * Declares a private suspend handler for free-quota responses whose body performs no work.
 */
package com.solravan.ai.feature.billing

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun _handleOk(scope: CoroutineScope, freeQuotaResult: BaseResponse<String>) {
}
