/*
 * Shows a read-only replay of a past chat session, either a streak lesson, a role play or a custom
 * tutor talk, using the chat screen inherited from ChatBaseActivity. Each launcher puts that
 * session's ids, title and chat type into intent extras. firstTimeInit asks streakViewModel for
 * the stored messages using the id that matches the session kind. observeLiveData turns the result
 * into ChatMessage items in creation-time order and gives them to the adapter. initViews hides the
 * input, navigation and call controls, so the conversation cannot be continued here.
 */
package com.solravan.ai.feature.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import kotlinx.coroutines.launch

class ChatHistoryActivity : ChatBaseActivity() {
    companion object {
        /**
         * Each launcher writes its own set of extra keys plus chat_type, so only the ids of the
         * chosen session kind are present on the intent.
         */
        fun startStreakLessonHistory(
            context: Context,
            dailyLessonId: Int,
            streakLessonId: Long,
            dailyLessonTitle: String,
            chatType: Int
        ) {
            val intent = Intent(context, ChatHistoryActivity::class.java)
            intent.putExtra("daily_lesson_id", dailyLessonId)
            intent.putExtra("streak_lesson_id", streakLessonId)
            intent.putExtra("daily_lesson_title", dailyLessonTitle)
            intent.putExtra("chat_type", chatType)
            context.startActivity(intent)
        }

        fun startRolePlayHistory(
            context: Context,
            rolePlayId: Int,
            rolePlayUdlmdId: Long,
            rolePlayTitle: String,
            rolePlayTip: String,
            chatType: Int
        ) {
            val intent = Intent(context, ChatHistoryActivity::class.java)
            intent.putExtra("role_play_id", rolePlayId)
            intent.putExtra("role_play_title", rolePlayTitle)
            intent.putExtra("role_play_udlmdid", rolePlayUdlmdId)
            intent.putExtra("role_play_title_tip", rolePlayTip)
            intent.putExtra("chat_type", chatType)
            context.startActivity(intent)
        }

        fun startCustomTutorHistory(
            context: Context,
            customTutorUclid: Long,
            customTutorUdlmdId: Long,
            customTutorTitle: String,
            chatType: Int
        ) {
            val intent = Intent(context, ChatHistoryActivity::class.java)
            intent.putExtra("extra_custom_tutor_talk_uclId", customTutorUclid)
            intent.putExtra("extra_custom_tutor_talk_title", customTutorTitle)
            intent.putExtra("extra_custom_tutor_talk_udlmdid", customTutorUdlmdId)
            intent.putExtra("chat_type", chatType)
            context.startActivity(intent)
        }
    }

    /**
     * One list shared by initViews, which binds it to the adapter while it is empty, and
     * observeLiveData, which fills it. It is never cleared, so every OK emission appends to the
     * items already there.
     */
    private val mItemList = ArrayList<ChatMessage>()

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The flag is set before super.initVariables runs, so it is already in place during the
        // base class setup.
        mViewModel.mDailylessonHistory = true
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            // Only OK results change the screen; every other result type is ignored and the list
            // stays as it was.
            streakViewModel.reviewMessageList.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.let {
                            mViewModel.mDetail = it.detail?:""
                            // Messages are sorted by ascending createTime, so the oldest comes
                            // first. If messageScore is null, nothing is added, but the adapter is
                            // still reassigned and refreshed below.
                            it.messageScore?.sortedBy {score ->
                                score.createTime
                            }?.forEach { thisMs ->
                                mItemList.add(ChatMessage().apply {
                                    msgId = thisMs.umrId.toLong()
                                    msgTimestamp = thisMs.createTime
                                    // The sender flag depends only on whether sender equals
                                    // "assistant"; any other value counts as the user side.
                                    msgSender = (thisMs.sender == "assistant").toInt()
                                    learnLanguage = CacheManager.getLearnLanguage()?.name?:"English"
                                    msgText = thisMs.message
                                    messageId = thisMs.umrId.toInt()
                                    // Assistant messages play aiAudioUrl and user messages play
                                    // audioUrl.
                                    msgAudioUrl = if (thisMs.sender == "assistant") thisMs.aiAudioUrl else thisMs.audioUrl
                                    hiragana = thisMs.hiragana
                                    romaji = thisMs.romaji?:""
                                    pinyin = thisMs.pinyin
                                    visemeList = thisMs.d3Vao
                                    // A missing convMode falls back to teach mode 1.
                                    teachErrMode = thisMs.convMode?:1
                                    // When convMode is present, grammarResult true gives OK and
                                    // anything else gives FAIL. When convMode is absent, true
                                    // gives OK and anything else gives NOT_CHECK. For example,
                                    // convMode 2 with grammarResult null gives FAIL, while
                                    // convMode null with grammarResult null gives NOT_CHECK.
                                    grammarCheckRet = thisMs.convMode?.let {
                                        if (thisMs.grammarResult == true) {
                                            GrammarCheckRet.OK
                                        } else {
                                            GrammarCheckRet.FAIL
                                        }
                                    }?:run {
                                        if (thisMs.grammarResult == true) {
                                            GrammarCheckRet.OK
                                        } else {
                                            GrammarCheckRet.NOT_CHECK
                                        }
                                    }
                                    mIsHistory = true
                                })
                            }
                            chatMessageAdapter.mDatas = mItemList;
                            // The tips message is added only for streak lessons and role plays,
                            // after the data is set; custom tutor talks get none. The whole list
                            // is then redrawn at once.
                            if (mViewModel.isStreakLesson()) {
                                chatMessageAdapter.newDailyLessonTipsMessage(false)
                            } else if (mViewModel.isRolePlay()) {
                                chatMessageAdapter.newRolePlayTipsMessage(false)
                            }
                            chatMessageAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // These controls are hidden so that only the message list and the history title remain on
        // screen.
        binding.streakLessonProgressBar.visibility = View.GONE
        binding.ivSetting.visibility = View.GONE
        binding.clBottom.visibility = View.GONE
        binding.ivAvatarLl.visibility = View.INVISIBLE
        binding.endLessonTv.apply {
            text = resources.getString(R.string.chat_history)
            textSize = 18f
            setTextColor(resources.getColor(R.color._05142f))
            background = null
            visibility = View.VISIBLE
        }
        // The adapter is bound to the shared list before any data arrives, so later additions land
        // in the list it already holds.
        chatMessageAdapter.mDatas = mItemList
        binding.lessonTitleTv.visibility = View.GONE
        binding.bottomNavgView.visibility = View.GONE
        binding.ivPhone.visibility = View.GONE
    }

    override fun refreshNavigationUi() {
        // Overridden as a no-op, so the base class navigation refresh never runs on this screen.
        return
    }

    override fun needShowSpine(): Boolean {
        return false
    }

    override fun firstTimeInit(chatMessageAdapter: ChatMessageAdapter) {
        // The second argument is true for every session kind. If none of the three kinds matches,
        // no request is made and the list stays empty.
        if (mViewModel.isStreakLesson()) {
            streakViewModel.getReviewMessageList(mViewModel.streakLessonId, true)
        } else if (mViewModel.isRolePlay()) {
            streakViewModel.getReviewMessageList(mViewModel.rolePlayUdlmdId, true)
        } else if (mViewModel.isCustomTutorTalk()) {
            streakViewModel.getReviewMessageList(mViewModel.customTutorTalkUdlmdId, true)
        }
    }
}
