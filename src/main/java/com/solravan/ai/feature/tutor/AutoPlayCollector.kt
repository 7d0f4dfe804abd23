/*
 * Starts tutor audio on its own for a message only when three things hold: the message is the last
 * item in mItemList, tutorAudioSwitch is on, and the message has no audio URL yet. The message is
 * marked with mIsTutorAutoPlay before playAudio is called.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class AutoPlayCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Pair<String, ChatMessage>> {
    override suspend fun emit(value: Pair<String, ChatMessage>) {
        val indexOf = tutorFragment.mItemList.indexOf(value.second)
        if (indexOf > -1 && indexOf == tutorFragment.mItemList.size - 1) {
            if (AiTutorChatActivity.tutorAudioSwitch) {
                if (value.second.msgAudioUrl.isNullOrEmpty()) {
                    value.second.mIsTutorAutoPlay = true
                    tutorFragment.playAudio(value.second, true)
                }
            }
        }
    }

}
