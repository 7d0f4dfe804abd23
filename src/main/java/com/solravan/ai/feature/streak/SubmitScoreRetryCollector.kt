/*
 * Resubmits a failed score upload through the view model, while successes are ignored. Each
 * failure adds one to the request's retryCount, and another submit goes out only while the count
 * is below 3.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.VPSDScoreReq

import kotlinx.coroutines.flow.FlowCollector

/**
 * 提交评分重试收集器。
 */
class SubmitScoreRetryCollector(
    private val activity: BaseLinesPreparationActivity
) : FlowCollector<Pair<VPSDScoreReq, Result2<Any>>> {
    override suspend fun emit(value: Pair<VPSDScoreReq, Result2<Any>>) {
        when (value.second.type) {
            ResultType.OK -> {

            }

            else -> {
                value.first.retryCount += 1
                if (value.first.retryCount < 3) {
                    activity.mViewModel.submitVPSDScore(value.first)
                }
            }
        }

    }

}
