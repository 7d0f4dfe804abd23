/*
 * Passes each successful server subscription query to BillingViewModel.updateSubscribeStatus,
 * copying expiry, type and VIP flag into the cache; failures and OK results without data are
 * ignored, leaving the cached status unchanged.
 */
package com.solravan.ai.feature.billing

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.SubscribeQueryResult
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeQueryResultCollector(
    private val viewModel: BillingViewModel,
) :
    FlowCollector<Result2<SubscribeQueryResult>> {
    override suspend fun emit(value: Result2<SubscribeQueryResult>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    viewModel.updateSubscribeStatus(
                        it.vipExpireTime,
                        it.vipType,
                        it.isVIP
                    )
                }
            }

            else -> {}
        }
    }
}
