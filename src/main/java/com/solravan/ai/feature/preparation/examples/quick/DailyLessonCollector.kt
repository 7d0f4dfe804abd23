/*
 * Collects the daily-lesson result for QuickQuestionsActivity and writes into that activity's
 * public fields. An OK result stores the response with its list reordered by sequence. It then
 * either shows the empty state, or starts the timer, counts assistant entries into totalSize and
 * adds the first row. Any other result type shows the error state.
 */
package com.solravan.ai.feature.preparation.examples.quick

import android.os.SystemClock

import androidx.core.view.isVisible

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PreparationExamplesRsp

import kotlinx.coroutines.flow.FlowCollector

internal class DailyLessonCollector(
    private val activity: QuickQuestionsActivity
) : FlowCollector<Result2<PreparationExamplesRsp>> {
    override suspend fun emit(value: Result2<PreparationExamplesRsp>) {
        when (value.type) {
            ResultType.OK -> {
                activity.mDataRsp = value.t
                //做一次有序排列
                activity.mDataRsp?.list = value.t?.list?.let {
                    // Stable sort: a null sequence counts as 0, and entries with equal values keep
                    // their server order.
                    it.sortedBy { data ->
                        data.sequence ?: 0
                    }
                }
                if (activity.mDataRsp?.list.isNullOrEmpty()) {
                    activity.binding.emptyView.showEmpty()
                } else {
                    // The timer starts only when there is content, and showFinishView measures the
                    // time spent from here.
                    activity.mStartTime = SystemClock.elapsedRealtime()
                    activity.binding.emptyView.isVisible = false
                    //出现助手的取模总数即是做题的总数
                    //记录总的题目数量
                    activity.totalSize = 0
                    // totalSize was just reset, so a reload counts afresh; the match below is
                    // case-sensitive.
                    activity.mDataRsp?.list?.forEach {
                        if (it.seType.equals("assistant", ignoreCase = false)) {
                            activity.totalSize += 1
                        }
                    }
                    activity.showAssistantItem()
                }
            }

            else -> {
                activity.binding.emptyView.showError()
            }
        }
    }
}
