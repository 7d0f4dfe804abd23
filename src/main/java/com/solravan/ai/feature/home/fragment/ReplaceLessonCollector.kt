/*
 * Handles a lesson replacement result. On success it requests the streak daily lesson again and
 * posts a ReplaceLessonSuccessEvent on LiveDataBus for other observers.
 */
package com.solravan.ai.feature.home.fragment

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CommonRsp
import com.solravan.ai.data.livedata.ReplaceLessonSuccessEvent

import kotlinx.coroutines.flow.FlowCollector

class ReplaceLessonCollector(private val fragment: LearnFragment) : FlowCollector<Result2<CommonRsp>> {
    override suspend fun emit(value: Result2<CommonRsp>) {
        when (value.type) {
            ResultType.OK -> {
                if (value.t?.success == true) {
                    fragment.streakViewModel.getStreakDailyLesson()
                    LiveDataBus.getLiveData(ReplaceLessonSuccessEvent::class.java).postValue(ReplaceLessonSuccessEvent())
                    // Returning here skips the shimmer reset below, so after a successful
                    // replacement the shimmer stays on.
                    return
                }
            }

            else -> {
            }
        }
        // This line is reached for any result that is not OK and for an unsuccessful response, so
        // the shimmer stops on failure.
        fragment.updateDailyLessonShimmerStatus(false)
    }
}
