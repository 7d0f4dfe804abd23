/*
 * Declares a private suspend handler for redeem-code responses whose body performs no work.
 */
package com.solravan.ai.feature.billing

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

private suspend fun _handleOk(scope: CoroutineScope, redeemCodeResult: BaseResponse<String>) {
}
