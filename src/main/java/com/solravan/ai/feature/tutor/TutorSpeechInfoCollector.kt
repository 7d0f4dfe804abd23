/*
 * Applies each tutor speech info result to the activity. An OK result carrying data is cached in
 * the view model and passed to the open dialog as a success. An OK result without data, or any
 * other result type, marks the dialog as failed. When no dialog is open, only the cache write
 * happens.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class TutorSpeechInfoCollector(private val activity: AiTutorChatActivity) :
    FlowCollector<Pair<ChatMessage?, Result2<TutorSpeechRsp>>> {

    override suspend fun emit(value: Pair<ChatMessage?, Result2<TutorSpeechRsp>>) {
        when (value.second.type) {
            ResultType.OK -> {
                val t = value.second.t
                if (t != null) {
                    activity.mTutorViewmodel.mTutorSpeechInfoRsp = t
                    activity.mTutorAudioSettingDialog?.updateData(
                        true,
                        t
                    )
                } else {
                    activity.mTutorAudioSettingDialog?.updateData(false)
                }
            }

            else -> {
                activity.mTutorAudioSettingDialog?.updateData(false)
            }
        }
    }

}
