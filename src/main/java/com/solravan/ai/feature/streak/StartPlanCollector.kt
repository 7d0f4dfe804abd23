package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.StartPlanReq

private class StartPlanCollector(
    private val needShowLoading: Boolean,
    private val model: StreakViewModel,
    private val req: StartPlanReq,
) {

    suspend fun run() {
        // The loading state is shown before the repository call starts.
        if (needShowLoading) {
            model.showLoading()
        }
        val result2 =
            Result2.baseResponse2Result2(model.repository.startPlan(req))
        // The request is paired with its result so collectors can tell which plan call finished.
        model.startPlanInternal.emit(req to result2)
    }
}
