/*
 * Reacts to the client check. Any result other than Init hides loading, and only a true value
 * requests the streak lesson, a history page and, when needed, a retry of the win popup info.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.feature.home.HistoryLessonType

import kotlinx.coroutines.flow.FlowCollector

class CheckClientCollector(private val fragment: LearnFragment) : FlowCollector<Result2<Boolean>> {
    override suspend fun emit(value: Result2<Boolean>) {
        // Init is skipped so the loading indicator stays up until a real result arrives.
        if (value.type == ResultType.Init) {
            return
        }
        fragment.hideLoading()
        if (value.t == true) {
            fragment.streakViewModel.getStreakDailyLesson()
            // History is fetched only when the list is empty or its first item is not already a
            // history entry.
            if (fragment.mHomeLearnArray.isEmpty() || fragment.mHomeLearnArray[0] !is HistoryLessonType) {
                fragment.getHistoryCurrentPageNum()
            }
            if (!fragment.streakViewModel.isWinPopupRequestSuccess) {
                // 如果加载失败就再请求
                fragment.streakViewModel.getConsecutiveWinsPopupInfo()
            }
        }
    }
}
