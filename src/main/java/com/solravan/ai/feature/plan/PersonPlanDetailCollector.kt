/*
 * Maps each personal plan detail result onto the page, and every emission first marks loading as
 * finished. An OK result with a body is passed to compPersonData. Otherwise the empty view (no
 * body) or error view (non-OK) is shown only when mItemList has no items yet.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PersonPlanDetailRsp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the page with a personal plan detail, or shows the empty/error state.
 */
class PersonPlanDetailCollector(private val activity: ThemeLessonDetailActivity) :
    FlowCollector<Result2<PersonPlanDetailRsp>> {

    override suspend fun emit(value: Result2<PersonPlanDetailRsp>) {
        activity.mIsLoading = false
        when (value.type) {
            ResultType.OK -> {
                value.t?.let {
                    activity.compPersonData(it)
                    // Returning from emit here (let is inline) keeps a loaded plan from falling
                    // through to the empty view.
                    return
                }
                if (activity.mItemList.isEmpty()) {
                    activity.binding.errorEmptyView.showEmpty()
                }
            }

            else -> {
                if (activity.mItemList.isEmpty()) {
                    activity.binding.errorEmptyView.showError()
                }
            }
        }
    }
}
