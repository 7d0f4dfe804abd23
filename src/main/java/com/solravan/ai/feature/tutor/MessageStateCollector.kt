/*
 * Tracks a streamed tutor message through stage values 2, 3 and 4 and updates the chat list for
 * each one. Prompt messages must carry the key mChatMode + mNewChatCount, while other messages
 * must carry plain mChatMode. The first message sets mSessionId when none is held, and later
 * messages from another session are dropped.
 */
package com.solravan.ai.feature.tutor

import androidx.recyclerview.widget.RecyclerView
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class MessageStateCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Triple<Long, Long, ChatMessage>> {
    override suspend fun emit(value: Triple<Long, Long, ChatMessage>) {
        if (value.third.mIsPrompt) {
            if (value.first != tutorFragment.mChatMode + tutorFragment.mNewChatCount) return
        } else {
            if (value.first != tutorFragment.mChatMode) return
        }
        if (tutorFragment.mSessionId != null) {
            if (value.third.sessionId != tutorFragment.mSessionId) {
                return
            }
        } else {
            tutorFragment.mSessionId = value.third.sessionId
        }
        when (value.second) {
            2L -> {
                // Stage 2 adds the message once and sets msgSender to 16. Later stage-2 events for
                // a message already in the list only refresh the list and scroll.
                if (tutorFragment.mItemList.indexOf(value.third) < 0) {
                    value.third.msgSender = 16
                    tutorFragment.addChatMessage(value.third)

                } else {
                    tutorFragment.mChatAdapter.notifyDataSetChanged()
                    tutorFragment.scrollToLatestChatMsg()
                }
            }

            3L -> {
                value.third.msgSender = 1
                if (tutorFragment.mItemList.indexOf(value.third) < 0) {
                    tutorFragment.addChatMessage(value.third)

                } else {
                    tutorFragment.mChatAdapter.notifyDataSetChanged()
                    // Auto-scroll is skipped unless the list is idle, so new text does not move a
                    // view the user is dragging or flinging.
                    if (tutorFragment.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        tutorFragment.scrollToLatestChatMsg()
                    }
                }
            }

            4L -> {
                val indexOf = tutorFragment.mItemList.indexOf(value.third)
                if (indexOf > -1) {
                    // A finished message that is not the last row has its mOptions cleared. Only
                    // that row is updated, with the payload "update_end".
                    if (indexOf != tutorFragment.mItemList.size - 1) {
                        value.third.mOptions = null
                    }
                    tutorFragment.mChatAdapter.notifyItemChanged(indexOf, "update_end")
                    if (tutorFragment.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        tutorFragment.scrollToLatestChatMsg()
                    }
                }
            }
        }
    }

}
