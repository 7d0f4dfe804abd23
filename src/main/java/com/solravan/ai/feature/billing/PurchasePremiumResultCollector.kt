/*
 * Handles each pay-info result from BillingViewModel.premiumInfo: a successful one is stored on
 * the view model, sorted, given Play product ids and passed to queryProductDetails, then
 * onRequstServerSuccess fires even with null data. Init is ignored; every other type calls
 * onRequestServerError.
 */
package com.solravan.ai.feature.billing

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PurchasePremiumInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasePremiumResultCollector(
    private val viewModel: BillingViewModel,
) : FlowCollector<Result2<PurchasePremiumInfo>> {
    override suspend fun emit(value: Result2<PurchasePremiumInfo>) {
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    viewModel.purchaseListInfo = it
                    val productId = mutableListOf<String>()
                    // Stable sort by numeric sequence, null or empty counting as 0: ["2", null,
                    // "1"] becomes null, "1", "2". A non-numeric sequence makes toInt throw inside
                    // the collector.
                    it.singleProperties = it.singleProperties?.sortedBy { it.sequence?.takeIf { it.isNotEmpty() }?.toInt() ?: 0 }
                    it.singleProperties?.forEach { it ->
                        if (it.product_id?.isNotEmpty() == true && it.product_id != "-1") {
                            it.gpProductId = it.product_id
                            it.sloganColor = it.solgon_color ?: "";
                        }
                        if (it.gpProductId.isNotEmpty() && it.gpProductId != "-1") {
                            productId.add(it.gpProductId)
                        }
                    }

                    // An empty id list makes queryProductDetails return without any list callback.
                    viewModel.queryProductDetails(productId)
                }
                viewModel.callback.onRequstServerSuccess(value.t)
            }

            ResultType.Init -> {}

            else -> {
                viewModel.callback.onRequestServerError()
            }
        }
    }
}
