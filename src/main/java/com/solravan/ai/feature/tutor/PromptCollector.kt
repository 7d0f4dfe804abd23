/*
 * Handles the result of sending a prompt and accepts only results keyed to mChatMode +
 * mNewChatCount. On success, the returned message's session id replaces mSessionId directly, with
 * no comparison. The tutor menu is fetched when the third flag is set.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class PromptCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Triple<Long, Result2<ChatMessage>, Boolean>> {
    override suspend fun emit(value: Triple<Long, Result2<ChatMessage>, Boolean>) {
        if (value.first != tutorFragment.mChatMode + tutorFragment.mNewChatCount) return
        when (value.second.type) {
            ResultType.OK -> {
                value.second.t?.let {
                    tutorFragment.mSessionId = it.sessionId
                    if (value.third) {
                        tutorFragment.getTutorsMenus(true)
                    }
                    //流式请求时先不删除loading
                    if (it.mStreamId.isNullOrEmpty()) {
                        // The adapter is refreshed only when removeLoadingView reports that it
                        // removed a row.
                        if (tutorFragment.removeLoadingView()) {
                            tutorFragment.mChatAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            ResultType.GenericException -> {
                if (value.second.errorCode == 80820085) {//session无效
                    Tracker.track("ai_tutor_new_start") {
                        it.putString("from", "prompData=code=80820085")
                    }
                    tutorFragment.startNewSession()
                } else {
                    value.second.t?.let {
                        // Other error codes add the returned message only when it has an mTtid.
                        if (it.mTtid != null) tutorFragment.addChatMessage(it)
                    }
                }
            }
            else -> {}
        }
    }

}
