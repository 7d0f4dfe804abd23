/*
 * Receives the examples response: on success it stores the list sorted by sequence, builds a
 * StreakSentence per item, counts assistant items into totalSize and then calls showAssistantItem;
 * an empty list shows the empty state and any failed result shows the error state.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.os.SystemClock
import android.view.View
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.StreakSentence
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptedDialogueListCollector(private val activity: ScriptedDialogueActivity): FlowCollector<Result2<PreparationExamplesRsp>> {
    override suspend fun emit(value: Result2<PreparationExamplesRsp>) {
        when (value.type) {
            ResultType.OK -> {
                activity.mDataRsp = value.t
                activity.mDataRsp?.also {
                    // A null sequence sorts as 0; sortedBy is stable, so equal sequences keep the
                    // server order.
                    it.list = value.t?.list?.sortedBy { model -> model.sequence ?: 0 }
                }
                val list = activity.mDataRsp?.list
                if (!list.isNullOrEmpty()) {
                    activity.mStartTime = SystemClock.elapsedRealtime()
                    activity.binding.emptyView.visibility = View.GONE
                    // Reset before recounting, e.g. five items with two of seType "assistant"
                    // leave totalSize at 2.
                    activity.totalSize = 0
                    activity.mDataRsp?.list?.forEach {
                        val content = it.content ?: ""
                        // Null content becomes an empty string, and every sentence starts out not
                        // collected.
                        it.streakSentence = StreakSentence(content, false, it.audioUrl, translateSentence = it.contentTranslate, hiragana = it.hiragana, romaji = it.romaji, pinyin = it.pinyin?.toMutableList())
                        if (it.seType == "assistant")
                            activity.totalSize += 1
                    }
                    activity.showAssistantItem()
                } else {
                    activity.binding.emptyView.showEmpty()
                }
            }
            else -> activity.binding.emptyView.showError()
        }
    }
}
