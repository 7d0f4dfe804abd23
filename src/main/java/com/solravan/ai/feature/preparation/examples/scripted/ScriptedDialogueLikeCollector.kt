/*
 * Applies like-request results to the list: the key's last segment selects an mDataList position,
 * that item stops loading, a confirmed OK result flips its like state, and its row is redrawn with
 * the "like" payload; a null result body is ignored.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptedDialogueLikeCollector(private val activity: ScriptedDialogueActivity): FlowCollector<Result2<Pair<String, Boolean>>> {
    override suspend fun emit(value: Result2<Pair<String, Boolean>>) {
        value.t?.let {
            // key format: "scripted_like/<item index>"
            if (it.first.startsWith(ScriptedDialogueActivity.SCRIPTED_LIKE_KEY)) {
                val list = it.first.split("/")
                if (list.size > 1) {
                    // A non-numeric last segment makes toInt throw NumberFormatException.
                    val index = list.last().toInt()
                    // Ignores positions past the end, e.g. index 4 in a four-item list.
                    if (activity.mDataList.isEmpty() ||
                        index > activity.mDataList.size - 1)
                        return
                    val itemType = activity.mDataList[index]
                    itemType.item.mLikeLoading = false
                    if (it.second) {
                        when (value.type) {
                            // Scripted items toggle streakSentence.collect and return after their
                            // own redraw; other items flip isCorrect, with null read as false.
                            ResultType.OK -> {
                                (itemType as? PreparationScriptedDialogieItemType)?.let { model ->
                                    val collected = model.item.streakSentence?.collect == true
                                    model.item.streakSentence?.collect = !collected
                                    activity.adapter.notifyItemChanged(index, "like")
                                    return
                                }
                                val correct = itemType.item.isCorrect ?: false
                                itemType.item.isCorrect = !correct
                            }
                            else -> {}
                        }
                    }
                    // Also reached when the result is unconfirmed or not OK, so the cleared
                    // loading flag is still redrawn.
                    activity.adapter.notifyItemChanged(index, "like")
                }
            }
        }
    }
}
