/*
 * Applies the voice list from a tutor speech-info request and carries on to text-to-audio for the
 * message that asked for it. The first soundtrack marked selected becomes the current voice, and
 * the message goes to textToAudio only if it has no audio URL yet.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class SpeechRspCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Pair<ChatMessage?, Result2<TutorSpeechRsp>>> {

    override suspend fun emit(value: Pair<ChatMessage?, Result2<TutorSpeechRsp>>) {
        when (value.second.type) {
            ResultType.OK -> {
                value.second.t?.let {
                    tutorFragment.mTutorViewmodel.mTutorSpeechInfoRsp = it
                    it.list?.forEach { soundtrack ->
                        if (soundtrack.selected == true) {
                            tutorFragment.mTutorViewmodel.setNewTutorSpeechInfo(soundtrack)
                            value.first?.let { msg ->
                                if (msg.msgAudioUrl.isNullOrEmpty()) {
                                    tutorFragment.textToAudio(msg)
                                }
                            }
                            // This return leaves emit, so any later selected entries are ignored
                            // and the status reset below does not run.
                            return
                        }
                    }
                }
                // 没有选中的音色时结束播放状态
                value.first?.let {
                    it.playStatus = 0
                    tutorFragment.updatePlayStatus(it)
                }
            }

            else -> {
                // Any result that is not OK resets the requesting message's playStatus to 0.
                value.first?.let {
                    it.playStatus = 0
                    tutorFragment.updatePlayStatus(it)
                }
            }
        }
    }

}
