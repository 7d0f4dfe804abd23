/*
 * Resubmits a failed record upload through the view model, while successes are ignored. The
 * request's own retryCount tracks attempts, so each failure adds one, and a new submit goes out
 * only while the count stays below 3.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDRecordRsp

import kotlinx.coroutines.flow.FlowCollector

/**
 * 提交录音记录重试收集器。
 */
class SubmitRecordRetryCollector(
    private val activity: BaseLinesPreparationActivity
) : FlowCollector<Pair<VPSDRecordReq, Result2<VPSDRecordRsp>>> {
    override suspend fun emit(value: Pair<VPSDRecordReq, Result2<VPSDRecordRsp>>) {
        when (value.second.type) {
            ResultType.OK -> {

            }

            else -> {
                value.first.retryCount += 1
                // For example, starting from 0, the first two failures resubmit at counts 1 and 2,
                // and the third failure reaches 3 and stops.
                if (value.first.retryCount < 3) {
                    activity.mViewModel.submitVPSDRecord(value.first)
                }
            }
        }
    }

}
