/*
 * Reacts to a Boolean result by skipping Init and hiding the loading view.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import kotlinx.coroutines.flow.FlowCollector

class ObserverDataCollector(val fragment: PersonPlanFragment) : FlowCollector<Result2<Boolean>> {
    override suspend fun emit(value: Result2<Boolean>) {
        if (value.type == ResultType.Init) return
        fragment.hideLoading()
        // A true result with nothing shown yet requests the "now" plan.
        if (value.t == true && fragment.mItemList.isEmpty()) fragment.getNewLessonPackagePlanList(
            "now", null, null, false)
    }

}
