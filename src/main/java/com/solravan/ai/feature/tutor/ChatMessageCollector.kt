/*
 * Applies chat replies for the current chat mode to tutorFragment, and ignores results tagged with
 * any other mode. OK results are appended through addChatMessage. Error results first remove the
 * loading row and then pick a follow-up by error code.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.billing.GetPremiumDialog
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Pair<Long, Result2<ChatMessage>>> {
    override suspend fun emit(value: Pair<Long, Result2<ChatMessage>>) {
        if (value.first != tutorFragment.mChatMode) return
        // The first result adopts its session id when none is held. After that, results from
        // another session are dropped before the type check, error results included; a result
        // with no message goes on.
        if (tutorFragment.mSessionId != null) {
            if (value.second.t != null && value.second.t?.sessionId != tutorFragment.mSessionId) {
                return
            }
        } else {
            tutorFragment.mSessionId = value.second.t?.sessionId
        }
        when (value.second.type) {
            ResultType.OK -> {
                value.second.t?.let {
                    tutorFragment.addChatMessage(it)
                }
            }

            ResultType.GenericException -> {
                //获取最新的load view
                var index = -1
                // The scan runs from the end so that only the newest loading row is removed.
                // notifyItemRemoved gets that same index, which keeps the adapter in step with
                // mItemList.
                for (i in tutorFragment.mItemList.size - 1 downTo 0) {
                    if (tutorFragment.mItemList[i].isLoading()) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    tutorFragment.mItemList.removeAt(index)
                    tutorFragment.mChatAdapter.notifyItemRemoved(index)
                }
                // Code 80820046 opens GetPremiumDialog and stops here without adding the error's
                // message. The dialog is skipped when the fragment has no activity.
                if (value.second.errorCode == 80820046) {
                    tutorFragment.activity?.let {
                        GetPremiumDialog(it).show()
                    }
                    return
                }
                // Code 80820085 is tracked and starts a new session instead of adding a message.
                // Any other error code appends the result's message if one came with it.
                if (value.second.errorCode == 80820085
                ) {//session无效
                    Tracker.track("ai_tutor_new_start") {
                        it.putString("from", "chatByContent=code=80820085")
                    }
                    tutorFragment.startNewSession()
                } else {
                    value.second.t?.let {
                        tutorFragment.addChatMessage(it)
                    }
                }


            }
            else -> {}
        }
    }

}
