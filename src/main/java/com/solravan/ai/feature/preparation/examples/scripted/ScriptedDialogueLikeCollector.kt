package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptedDialogueLikeCollector(private val activity: ScriptedDialogueActivity): FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<String, Boolean>>) {
        value.t?.let {
            // key format: "scripted_like/<item index>"
            if (it.first.startsWith("scripted_like")) {
                val list = it.first.split("/")
                if (list.size > 1) {
                    // Throws NumberFormatException if the last segment is not numeric. For
                    // example, "scripted_like/3" gives index 3.
                    val parseInt = list.last().toInt()
                    // An index past the end of mDataList is dropped without touching any item.
                    if (activity.mDataList.isEmpty() ||
                        parseInt > activity.mDataList.size - 1)
                        return
                    val type1 = activity.mDataList[parseInt]
                    // The loading flag is cleared before the success check, so failed requests
                    // also stop loading.
                    type1.item.mLikeLoading = false
                    if (it.second) {
                        when (value.type) {
                            ResultType.OK -> {
                                (type1 as? PreparationScriptedDialogieItemType)?.let { model ->
                                    val be = model.item.streakSentence?.collect == true
                                    model.item.streakSentence?.collect = !be
                                    activity.adapter.notifyItemChanged(parseInt, "like")
                                    return
                                }
                                val correct = type1.item.isCorrect ?: false
                                type1.item.isCorrect = !correct
                            }
                            else -> {}
                        }
                    }
                    // Refreshes the row even on failure so the cleared loading state shows.
                    activity.adapter.notifyItemChanged(parseInt, "like")
                }
            }
        }
    }
}
