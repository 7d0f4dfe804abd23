/*
 * Handles the result of a text-to-audio request: it either plays the returned address or resets
 * the sentence's play button. Each value carries the item, the audio address and a speed flag. A
 * flag of 1 selects the slow fields, and any other number selects the normal fields. Items that
 * are not StreakSentence are ignored.
 */
package com.solravan.ai.feature.streak

import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.StreakSentence

import kotlinx.coroutines.flow.FlowCollector

/**
 * 音频地址收集器。
 */
class AudioUrlCollector(
    private val activity: BaseLinesPreparationActivity
) : FlowCollector<Triple<out BaseAudioItem, String?, Int>> {
    override suspend fun emit(value: Triple<out BaseAudioItem, String?, Int>) {
        val sentence = value.first as? StreakSentence
        if (sentence != null) {
            if (value.third == 1) {
                sentence.isSlowTextToAudioLoading = false
                sentence.audioUrlSlow = value.second
                // With no address, the status returns to 0 and only the row is redrawn with the
                // "play_audio_change" payload. Otherwise onPlay starts playback, with type 1 here
                // and type 2 below.
                if (sentence.audioUrlSlow.isNullOrEmpty()) {
                    sentence.slowPlayStatus = 0
                    activity.adapter.notifyItemChanged(
                        activity.mStreakSentenceList.indexOf(sentence),
                        "play_audio_change"
                    )
                } else {
                    activity.onPlay(
                        activity.mStreakSentenceList.indexOf(sentence),
                        sentence,
                        1
                    )
                }
            } else {
                sentence.isTextToAudioLoading = false
                sentence.audioUrl = value.second
                if (sentence.audioUrl.isNullOrEmpty()) {
                    sentence.normalPlayStatus = 0
                    activity.adapter.notifyItemChanged(
                        activity.mStreakSentenceList.indexOf(sentence),
                        "play_audio_change"
                    )
                } else {
                    activity.onPlay(activity.mStreakSentenceList.indexOf(sentence), sentence, 2)
                }
            }
        }
    }
}
