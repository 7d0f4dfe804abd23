/*
 * Handles the result of a collect request for an unfamiliar word. On OK, the Boolean in the pair
 * decides whether the item's collect flag is flipped. On GenericException the flag stays as it
 * was. In both cases the loading flag is cleared and the word is redrawn in the activity's list
 * and, when mSeeAllWordDialog is non-null, in that dialog. Other result types change nothing.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.UnfamiliarWordItem

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class WordCollectCollector(private val activity: LessonReviewActivity) : FlowCollector<Result2<Pair<UnfamiliarWordItem, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<UnfamiliarWordItem, Boolean>>) {
        when(value.type) {
            ResultType.OK -> {
                value.t?.let { pair->
                    pair.first?.apply {
                        if (pair.second) {
                            // Comparing with true treats a null flag as false, so null becomes
                            // true and true becomes false.
                            collect = collect != true
                        }
                        mCollectLoading = false
                        activity.refreshWordData(this, WordsBinder.PLAY_LOAD_COLLECT)
                        activity.mSeeAllWordDialog?.refreshWordData(this, WordsBinder.PLAY_LOAD_COLLECT)
                    }
                }
            }

            ResultType.GenericException -> {
                value.t?.let { pair ->
                    pair.first?.apply {
                        mCollectLoading = false
                        activity.refreshWordData(this, WordsBinder.PLAY_LOAD_COLLECT)
                        activity.mSeeAllWordDialog?.refreshWordData(this, WordsBinder.PLAY_LOAD_COLLECT)
                    }
                }
            }
            else -> {}
        }
    }
}
