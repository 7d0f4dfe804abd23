/*
 * Turns text-to-speech synthesis events for a tutor chat message into play-state changes on that
 * message and its row in tutorFragment. Each emission pairs an audio item with a Speech SDK
 * ResultReason, and only ChatMessage items still found in mItemList are handled. Started and
 * in-progress events apply only to the message held in mLastPlayMessage. Completion and every
 * other reason reset playStatus to 0 and release the synthesizer.
 */
package com.solravan.ai.feature.tutor

import com.microsoft.cognitiveservices.speech.ResultReason
import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class AudioStateCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Pair<BaseAudioItem?, ResultReason>> {
    override suspend fun emit(value: Pair<BaseAudioItem?, ResultReason>) {
        (value.first as? ChatMessage)?.let { msg ->
            var indexOf = tutorFragment.mItemList.indexOf(msg)
            // This runs before the list check, so a message that is no longer in the list still
            // stops showing loading.
            msg.isTextToAudioLoading = false
            if (indexOf < 0) return
            msg.mIsTutorAutoPlay?.let { autoPlay ->
                if (autoPlay) {
                    msg.mIsTutorAutoPlay = false
                }
            }
            when (value.second) {
                ResultReason.SynthesizingAudioCompleted -> {

                    // Each status check keeps updatePlayStatus from firing again when repeated
                    // events carry the same status.
                    if (msg.playStatus != 0) {
                        msg.playStatus = 0
                        tutorFragment.updatePlayStatus(msg)
                        msg.relaseSpeechSynthesizer()
                    }
                }

                ResultReason.SynthesizingAudio -> {
                    msg.isTextToAudioLoading = false

                    // Synthesis that is still arriving for any message other than mLastPlayMessage
                    // gets its synthesizer released, and its status is left as it is.
                    if (tutorFragment.mLastPlayMessage != msg) {
                        msg.relaseSpeechSynthesizer()
                        return
                    }
                    if (msg.playStatus != 1) {
                        msg.playStatus = 1
                        tutorFragment.updatePlayStatus(msg)
                    }
                }

                ResultReason.SynthesizingAudioStarted -> {

                    if (tutorFragment.mLastPlayMessage != msg) {
                        msg.relaseSpeechSynthesizer()
                        return
                    }
                    if (msg.playStatus != 3) {
                        msg.playStatus = 3
                        tutorFragment.updatePlayStatus(msg)
                    }
                }

                else -> {
                    msg.relaseSpeechSynthesizer()
                    if (msg.playStatus != 0) {
                        msg.playStatus = 0
                        tutorFragment.updatePlayStatus(msg)
                    }
                }
            }

        }
    }

}
