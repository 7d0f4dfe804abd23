/*
 * Collects start-plan results paired with the request that produced them, so the branch can depend
 * on the request's isTypePlan flag as well as on the result type. The event goes through
 * LiveDataBus keyed by the ChangeLessonPlanEvent class, so any observer of that key receives it.
 */
package com.solravan.ai.feature.home.fragment

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Announces a lesson plan change after a personal plan has started; otherwise stops the daily lesson shimmer.
 */
class StartPersonPlanCollector(val fragment: LearnFragment) : FlowCollector<Pair<StartPlanReq, Result2<Any>>> {
    override suspend fun emit(value: Pair<StartPlanReq, Result2<Any>>) {
        when (value.second.type) {
            ResultType.OK -> {
                // On success, a request that is not plan-type posts a new ChangeLessonPlanEvent. A
                // plan-type request only stops the shimmer, the same as a failure.
                if(!value.first.isTypePlan){
                    LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).postValue(ChangeLessonPlanEvent())
                } else {
                    fragment.updateDailyLessonShimmerStatus(false)
                }
            }
            else -> {
                // Any non-OK result stops the daily lesson shimmer, so the loading state does not
                // stay on after a failure.
                fragment.updateDailyLessonShimmerStatus(false)
            }
        }
    }

}
