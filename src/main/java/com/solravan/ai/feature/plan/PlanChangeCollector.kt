package com.solravan.ai.feature.plan

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts a plan change event once a plan has been started, then closes the page.
 */
class PlanChangeCollector(private val activity: ThemeLessonDetailActivity) :
    FlowCollector<Pair<StartPlanReq, Result2<Any>>> {

    /**
     * Only OK results act; any other result posts nothing and leaves the page open.
     */
    override suspend fun emit(value: Pair<StartPlanReq, Result2<Any>>) {
        when (value.second.type) {
            ResultType.OK -> {
                // Plan starts carry the page's current plan part info; every other start goes back
                // to a package plan and posts no plan part.
                if (value.first.isTypePlan) {
                    LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java)
                        .postValue(
                            ChangeLessonPlanEvent(
                                startPackagePlan = false,
                                partItemInfo = activity.mPlanPartItemInfo
                            )
                        )
                } else {
                    LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java)
                        .postValue(
                            ChangeLessonPlanEvent(
                                startPackagePlan = true,
                                partItemInfo = null
                            )
                        )
                }
                // Runs in both branches, after the event is posted, so the page closes only once a
                // change was announced.
                activity.finish()
            }

            else -> {}
        }
    }
}
