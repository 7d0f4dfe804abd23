/*
 * Handles finished text-to-audio requests for scripted items: the returned URL is stored as the
 * slow or normal sentence audio, loading ends, and playback starts at once; with no URL the play
 * status resets to 0 and the row is redrawn. Items of other types are ignored.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import kotlinx.coroutines.flow.FlowCollector

internal class ScriptedDialogueTextToAudioCollector(private val activity: ScriptedDialogueActivity): FlowCollector<Triple<BaseAudioItem, String?, Int>> {
    override suspend fun emit(value: Triple<BaseAudioItem, String?, Int>) {
        (value.first as? PreparationScriptedDialogieItemType)?.let { type ->
            val indexOf = activity.mDataList.indexOf(type)
            // third == 1: slow-speed audio, otherwise normal-speed audio
            if (value.third == 1) {
                type.isSlowTextToAudioLoading = false
                type.item.streakSentence?.audioUrlSlow = value.second
                if (!type.item.streakSentence?.audioUrlSlow.isNullOrEmpty()) {
                    // Play type 1 is used for slow speed here; the normal branch below passes 2.
                    activity.onPlay(type, 1)
                } else {
                    type.item.streakSentence?.slowPlayStatus = 0
                    // indexOf is -1 when the item is no longer in mDataList, so no row is
                    // refreshed.
                    if (indexOf > -1)
                        activity.notifyAudioChanged(indexOf)
                }
            } else {
                type.isTextToAudioLoading = false
                // The normal URL is kept on both the item and its sentence.
                type.item.audioUrl = value.second
                type.item.streakSentence?.audioUrl = value.second
                if (!type.item.streakSentence?.audioUrl.isNullOrEmpty()) {
                    activity.onPlay(type, 2)
                } else {
                    type.item.streakSentence?.normalPlayStatus = 0
                    if (indexOf > -1)
                        activity.notifyAudioChanged(indexOf)
                }
            }
        }
    }
}
