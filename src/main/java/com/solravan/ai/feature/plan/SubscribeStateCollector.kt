/*
 * Gates page loading on the subscription check. Init emissions are skipped without hiding the
 * loading view, and every other emission hides it first.
 */
package com.solravan.ai.feature.plan

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the page data on success, otherwise shows the time check dialog or the error state.
 */
class SubscribeStateCollector(private val activity: ThemeLessonDetailActivity) :
    FlowCollector<Result2<Boolean>> {

    override suspend fun emit(value: Result2<Boolean>) {
        if (value.type == ResultType.Init) {
            return
        }
        activity.hideLoading()
        if (value.t == true) {
            if (activity.mItemList.isEmpty()) {
                // Only an empty list triggers a request, so a repeated true result does not reload
                // data already shown.
                activity.startRequestData()
            }
        } else {
            // This code alone opens the time check dialog, whatever the list holds. A false or
            // null value with any other code shows the error view only on an empty list.
            if (value.errorCode == 80820081) {
                activity.showCheckTimeErrorDialog()
            } else {
                if (activity.mItemList.isEmpty()) {
                    activity.binding.errorEmptyView.showError()
                }
            }
        }
    }
}
