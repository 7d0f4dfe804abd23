/*
 * Applies translation results to the list item whose stored request equals the one that produced
 * them: success saves the text, stops loading, marks it selected and redraws the row with payload
 * 3; a GenericException only stops loading; other result types change nothing.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptedDialogueTranslateCollector(private val activity: ScriptedDialogueActivity): FlowCollector<Pair<TranslateTextNewReq, Result2<TranslateNewRsp>>> {
    override suspend fun emit(value: Pair<TranslateTextNewReq, Result2<TranslateNewRsp>>) {
        when (value.second.type) {
            ResultType.OK -> {
                for (i in 0 until activity.mDataList.size) {
                    val itemType = activity.mDataList[i]
                    // Matched by equals on the request, and the loop stops at the first match, so
                    // when two items hold equal requests only the earlier one is updated.
                    if (itemType.item.mTranslateTextNewReq == value.first) {
                        itemType.item.contentTranslate = value.second.t?.translateText
                        itemType.item.mTranslationLoading = false
                        itemType.item.translateSelected = true
                        activity.adapter.notifyItemChanged(i, 3)
                        break
                    }
                }
            }
            ResultType.GenericException -> {
                for (i in 0 until activity.mDataList.size) {
                    val itemType = activity.mDataList[i]
                    if (itemType.item.mTranslateTextNewReq == value.first) {
                        // The previous translation and selection stay as they were.
                        itemType.item.mTranslationLoading = false
                        activity.adapter.notifyItemChanged(i, 3)
                        break
                    }
                }
            }
            else -> {}
        }
    }
}
