/*
 * Handles the server's answer to the purchase sync started by BillingViewModel.subscribe2Server:
 * success refreshes the cached VIP status and finishes the purchase state as SUBSCRIBED with the
 * order id, while any failure goes to the callback with its error code.
 */
package com.solravan.ai.feature.billing

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.SubscribeResult
import com.solravan.ai.data.bean.SubscribeState
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeResultCollector(
    private val viewModel: BillingViewModel,
) : FlowCollector<Result2<SubscribeResult>> {
    override suspend fun emit(value: Result2<SubscribeResult>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    viewModel.updateSubscribeStatus(
                        it.subscribeStatus.vipExpireTime,
                        it.subscribeStatus.vipType,
                        it.subscribeStatus.isVIP
                    )
                    // Runs after the status update, so callback listeners see the refreshed cache;
                    // an OK result without data updates nothing.
                    viewModel.updateSubscribeState(
                        SubscribeState.SUBSCRIBED, it.orderId
                    )
                }
            }

            else -> {
                // The literal 5 equals BillingViewModel.ERROR_SYNC_SERVER; the message is the
                // error code as text.
                viewModel.callback.onSubscribeResultChanged(
                    5,
                    value.errorCode.toString()
                )
            }
        }
    }

}
