/*
 * Fills the chat list with a page of server history for the current chat mode, placing older
 * messages above the rows already shown. The refresh indicator is finished on every emission,
 * before the mode check. An empty page on an empty screen sends an opening prompt. Otherwise the
 * page's first item fixes mSessionId, a page from another session is dropped, and mCurrentPage
 * advances after each page that is added.
 */
package com.solravan.ai.feature.tutor

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.TutorRecordMessageHistoryItem
import kotlinx.coroutines.flow.FlowCollector

class HistoryCollector(private val tutorFragment: AiTutorFragment) : FlowCollector<Pair<Long, Result2<List<TutorRecordMessageHistoryItem>>>> {
    override suspend fun emit(value: Pair<Long, Result2<List<TutorRecordMessageHistoryItem>>>) {
        tutorFragment.binding.swiperRefreshLayout.finishRefresh()
        if (value.first != tutorFragment.mChatMode) return
        when(value.second.type) {
            ResultType.OK -> {
                value.second.t?.let { list ->
                    if (list.isEmpty()) {
                        if (tutorFragment.mItemList.isEmpty()) {
                            tutorFragment.sendPrompt(null, null, true)
                        }
                        return
                    }
                    val serverSessionId = list[0].sessionId
                    if (tutorFragment.mSessionId != null && tutorFragment.mSessionId != serverSessionId) {
                        return
                    }
                    tutorFragment.mSessionId = serverSessionId
                    if (tutorFragment.mItemList.isEmpty()) {
                        //第一次获取记录,拿到session_id就拿下头部的tutorMenu
                        tutorFragment.getTutorsMenus()
                    }
                    // The page is walked in reverse and each item is inserted at index 0. For a
                    // page [A, B, C], C goes in first, then B, then A, so the list becomes A, B, C
                    // followed by the old rows. Index 0 of the walk is therefore the page's last
                    // item.
                    list.asReversed().forEachIndexed { index, item ->
                        val msg = tutorFragment.mTutorViewmodel.newBaseChatMessage(item.sender.equals("assistant", false))
                        msg.msgText = item.text ?: ""
                        msg.previousMessageId = item.previousMessageId ?: 0
                        msg.messageId = item.messageId ?: 0
                        msg.sequence = item.sequence ?: 0
                        msg.sessionId = item.sessionId
                        msg.spannableString = item.showSpannableString
                        msg.mSseReciveStatus = 4L
                        msg.msgAudioUrl = item.audioUrl ?: ""
                        msg.mTutorText = item.tutorText
                        if (index == 0) { // 只有页面为空时，第一条消息才保留 options
                            if (tutorFragment.mItemList.isEmpty()) {
                                msg.mOptions = item.options
                            }
                        }
                        tutorFragment.mItemList.add(0, msg)
                    }
                    tutorFragment.mCurrentPage += 1
                    // The whole list is refreshed because rows were inserted at the top, and then
                    // the view scrolls to the latest message after every page.
                    tutorFragment.mChatAdapter.notifyDataSetChanged()
                    tutorFragment.scrollToLatestChatMsg()
                }
            }
            ResultType.GenericException -> {
                // Only code 80820085 gets a reaction, which is to start a new session. Other
                // errors leave the list untouched.
                if (value.second.errorCode == 80820085
                ) {//session无效
                    Tracker.track("ai_tutor_new_start") {
                        it.putString("from", "Record=code=80820085")
                    }
                    tutorFragment.startNewSession()
                }
            }
            else -> {}
        }
    }
}
