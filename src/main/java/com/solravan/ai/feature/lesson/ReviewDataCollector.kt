/*
 * Applies a lesson review result to the activity. On OK, a non-null payload clears both cached
 * score lists, becomes mData and is rendered. A null payload shows the empty view. Init does
 * nothing, and every other result type shows the error view.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.LessonReviewRsp

import kotlinx.coroutines.flow.FlowCollector

class ReviewDataCollector(private val activity: LessonReviewActivity) : FlowCollector<Result2<LessonReviewRsp>> {
    override suspend fun emit(value: Result2<LessonReviewRsp>) {
        when(value.type) {
            ResultType.OK -> {
                value.t?.let {
                    activity.mNeedImproveList = null
                    activity.mBestPronScoreList = null
                    activity.mData = it
                    activity.showUserView()
                    activity.refreshUi(it)
                } ?: activity.showEmptyView()
            }
            ResultType.Init -> {}
            else -> activity.showErrorView()
        }
    }
}
