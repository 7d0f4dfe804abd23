/*
 * Handles results of setting the tutor voice. Only an OK result whose response has set == true
 * passes the requested TutorSpeechInfo, the pair's first value, to the view model. A null
 * response, a set value of false or null, or any non-OK type is ignored without notifying the UI.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.TutorSpeechInfo
import kotlinx.coroutines.flow.FlowCollector

class TutorVoiceSetCollector(private val activity: AiTutorChatActivity) :
    FlowCollector<Pair<TutorSpeechInfo, Result2<CommonSetRsp>>> {

    override suspend fun emit(value: Pair<TutorSpeechInfo, Result2<CommonSetRsp>>) {

        when (value.second.type) {
            ResultType.OK -> {
                if (value.second.t != null) {
                    value.second.t?.let {
                        if (it.set == true) {
                            activity.mTutorViewmodel.setNewTutorSpeechInfo(
                                value.first
                            )
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

}
