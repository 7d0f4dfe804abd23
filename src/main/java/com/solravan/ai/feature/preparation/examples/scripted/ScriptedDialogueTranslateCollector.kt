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
                // Matches by request equality. Only the first matching item is updated.
                for (i in 0 until activity.mDataList.size) {
                    val type1 = activity.mDataList[i]
                    if (type1.item.mTranslateTextNewReq == value.first) {
                        type1.item.contentTranslate = value.second.t?.translateText
                        type1.item.mTranslationLoading = false
                        type1.item.translateSelected = true
                        // Payload 3 lets the adapter rebind just the translation part.
                        activity.adapter.notifyItemChanged(i, 3)
                        break
                    }
                }
            }
            // On failure only the loading flag clears, and the translation stays as before. Other
            // result types change nothing.
            ResultType.GenericException -> {
                for (i in 0 until activity.mDataList.size) {
                    val type1 = activity.mDataList[i]
                    if (type1.item.mTranslateTextNewReq == value.first) {
                        type1.item.mTranslationLoading = false
                        activity.adapter.notifyItemChanged(i, 3)
                        break
                    }
                }
            }
            else -> {}
        }
    }
}
