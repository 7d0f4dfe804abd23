package com.solravan.ai.feature.chat

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.ClearLogEvent
import com.solravan.ai.data.livedata.TeachModeChangeEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.ChatCallPhoneDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.lesson.LessonTaskDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Shared chat screen logic. observeLiveData wires the message list, history paging, hints, grammar
 * checks, lesson progress and audio autoplay to the view model.
 */
@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {

    private var audioChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null

    private var lessonTaskDialog: LessonTaskDialog? = null

    /**
     * Set when a message with msgSender 14 arrives and cleared only once it has actually been
     * removed from the list after the user sends.
     */
    private var mAiHintChatMessage: ChatMessage? = null

    var mChatCallPhoneDialog: ChatCallPhoneDialog? = null

    private var newChatMsgLiveDataBusObserve: LiveDataBusObserve<ChatMessage>? = null

    private var teachModeChangeLiveDataBusObserve: LiveDataBusObserve<TeachModeChangeEvent>? = null

    private var promptStart: Long = 0

    /**
     * Pairs with promptStart: once set, the next message with msgSender 1 reports its elapsed time
     * a single time, then the flag is cleared.
     */
    private var needCheckPrompt = false

    private var mHasHistory = false

    companion object {
        const val TAG = "ChatBaseActivity"
    }

    override fun observeLiveData() {
        super.observeLiveData()
        observerNonSticky(mViewModel.chatMessagesLiveData, this) {
            binding.smartRefresh.finishRefresh()
            // Read before refreshData replaces the list. A leading item with msgSender 4 is
            // dropped and a top space message is added back after the refresh.
            val progressBarDelete = chatMessageAdapter.mDatas.firstOrNull()
            val hasProgressDelete = progressBarDelete?.msgSender == 4
            if (it.isNullOrEmpty()) {
                firstTimeInit(chatMessageAdapter)
                binding.refreshHeader.visibility = View.INVISIBLE
                binding.smartRefresh.setEnableRefresh(false)
                mHasHistory = false
            } else {
                // The adapter gets the reverse of the emitted order.
                var list = it.reversed()
                for (chatMessage in list) {
                    // Only msgSender 1 or 7 get blur and translation flags. History shows a
                    // translation only when the chat type's switch is on and translateContent is
                    // not empty.
                    if (chatMessage.msgSender == 1 || chatMessage.msgSender == 7) {
                        chatMessage.blurText = CacheManager.isAutoBlur
                        // 历史记录填充对应翻译开关状态
                        when (mViewModel.chatType) {
                            10 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateTutor && chatMessage.translateContent.isNotEmpty())
                            }

                            13 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer && chatMessage.translateContent.isNotEmpty())
                            }

                            14 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer && chatMessage.translateContent.isNotEmpty())
                            }


                            else -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateAll && chatMessage.translateContent.isNotEmpty())
                            }

                        }

                    }
                }
                // A page shorter than 20 is taken as the end of history, so the header is hidden
                // and mHasHistory cleared. A full page of 20 keeps pull-to-refresh on for the next
                // page.
                if (list.size < 20) {
                    binding.refreshHeader.visibility = View.INVISIBLE
                    mHasHistory = false
                } else {
                    binding.smartRefresh.setEnableRefresh(true)
                }
                if (hasProgressDelete) {
                    chatMessageAdapter.mDatas.removeAt(0)
                }
                chatMessageAdapter.refreshData(list)
                if (hasProgressDelete) {
                    chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
                }
                // The loading message is added before prompt() so it sits at the end while the
                // reply is pending.
                if (ifNeedAutoPomp()) {
                    chatMessageAdapter.newRobotLoadingMessage()
                    mViewModel.prompt()
                }
                scrollToLatestChatMsg(false)
            }
        }

        observerNonSticky(mViewModel.chatMessagesMoreLiveData, this) {
            binding.smartRefresh.finishRefresh()
            val progressBarDelete = chatMessageAdapter.mDatas.firstOrNull()
            val hasProgressDelete = progressBarDelete?.msgSender == 4
            // An empty "more" page only ends paging. Unlike the first load, it leaves the current
            // list untouched.
            if (it.isNullOrEmpty()) {
                binding.refreshHeader.visibility = View.INVISIBLE
                mHasHistory = false
            } else {
                var list = it.reversed()
                for (chatMessage in list) {
                    if (chatMessage.msgSender == 1 || chatMessage.msgSender == 7) {
                        chatMessage.blurText = CacheManager.isAutoBlur
                        // 历史记录填充对应翻译开关状态
                        when (mViewModel.chatType) {
                            10 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateTutor && chatMessage.translateContent.isNotEmpty())
                            }

                            13 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer && chatMessage.translateContent.isNotEmpty())
                            }
                            14 -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateGrammer && chatMessage.translateContent.isNotEmpty())
                            }

                            else -> {
                                chatMessage.showTranslateContent = (CacheManager.isShowTranslateAll && chatMessage.translateContent.isNotEmpty())

                            }

                        }

                    }
                }
                if (list.size < 20) {
                    binding.refreshHeader.visibility = View.INVISIBLE
                    mHasHistory = false
                }

                if (hasProgressDelete) {
                    chatMessageAdapter.mDatas.removeAt(0)
                }
                chatMessageAdapter.refreshData(list)
                if (hasProgressDelete) {
                    chatMessageAdapter.addTopSpaceMessage(topSpaceMessageHeight)
                }
            }
        }

        observerNonSticky(mViewModel.deleteChatMsgLiveData, this) {

            // 先移除 LoadingMsg
            val errorCode = it.toInt()
            // Only the last loading item is removed; with none present nothing changes. The error
            // code is checked either way.
            val index = chatMessageAdapter.mDatas.indexOfLast { it.isLoading }
            if (index >= 0) {
                chatMessageAdapter.mDatas.removeAt(index)
                chatMessageAdapter.notifyItemRemoved(index)
            }

            // Only this code opens GetPremiumDialog; other codes just drop the loading item.
            if (errorCode == 80820046) {
                // 弹窗提示开通会员
                GetPremiumDialog(this@ChatBaseActivity).show()
            }
        }

        // Registered without this activity's lifecycle, so the returned handle is kept in a field.
        newChatMsgLiveDataBusObserve = observerNonStickyForever(mViewModel.newChatMsgLiveData) {
            if (it.msgSender == 1) {
                if (needCheckPrompt) {
                    needCheckPrompt = false
                    Tracker.track("TimeFirstMessage") {
                        it.putLong("time", System.currentTimeMillis() - promptStart)
                    }
                }

                it.blurText = CacheManager.isAutoBlur

                if (mViewModel.isStreakLesson || mViewModel.isRolePlay || mViewModel.isCustomTutorTalk) {
                    mViewModel.dailyLessonInfo = it.streakInfo
                    it.streakInfo?.let { dailyLessonRsp(it) }
                    // Checked before newChatMessage(it) adds this message, so the tip only goes on
                    // the first AI message of the conversation.
                    if (CacheManager.aiExpansionTipEnable && chatMessageAdapter.lastAiMessage == null) {
                        // 无上一条AI
                        var showTip = resources.getString(R.string.v_54_1)
                        val spannableString =
                            SpannableString(showTip)
                        it.expansionTipSpannableString = spannableString
                    }
                }


                // 填充默认翻译开关状态,不需要翻译文本
                when (mViewModel.chatType) {
                    10 -> {
                        it.showTranslateContent = CacheManager.isShowTranslateTutor
                    }
                    13 -> {
                        it.showTranslateContent = CacheManager.isShowTranslateGrammer
                    }
                    14 -> {
                        it.showTranslateContent = CacheManager.isShowTranslateGrammer
                    }
                    else -> {
                        it.showTranslateContent = CacheManager.isShowTranslateAll
                    }
                }
                // Only a message with popup set stores the app-rate flag and its type.
                if (it.popup) {
                    CacheManager.appRate = true
                    CacheManager.appRateType = it.type
                }
            }

            // 记录AI提示消息，用户发送消息时移除
            if (it.msgSender == 14) {
                mAiHintChatMessage = it
            }

            // 判断当前发送的是否在纠错过程中
            if (it.isFromUser) {
                // With no cached user, convMode falls back to 1. teachErrMode is 2 in teach mode
                // and 1 otherwise.
                var isTeachMode = mViewModel.isTeachMode(
                    CacheManager.user?.convMode ?: 1
                )
                it.teachErrMode =
                    if (isTeachMode) 2 else 1

                // 用户发送消息时，移除提示区域的AI消息
                val hintChatMessage = mAiHintChatMessage
                if (hintChatMessage != null) {
                    val isRemoveFlag = chatMessageAdapter.mDatas.remove(hintChatMessage)
                    // The field is kept if the message was no longer in the list, and is retried
                    // on the next send.
                    if (isRemoveFlag) {
                        chatMessageAdapter.notifyDataSetChanged()
                        mAiHintChatMessage = null
                    }
                }
            }


            // The new message is added first, so the context passed to chatByContext already
            // includes it. The loading message is added after the request, so it appears below the
            // user's message.
            chatMessageAdapter.newChatMessage(it)


            if (!isGuide() && it.isFromUser) {
                mViewModel.chatByContext(
                    chatMessageAdapter.getLastHistoryMsg(1),
                    chatMessageAdapter.lastAiMessage,
                    it
                )

                chatMessageAdapter.newRobotLoadingMessage()
            }

            var index = chatMessageAdapter.mDatas.size
            if (it.isFromAi) {
                // Scans from the end. The latest user message becomes deletable and the one before
                // it loses that, e.g. with user messages at 2, 5 and 8, index 8 is set true, 5
                // false, and 2 stays as it was.
                var indexDeleteVisibleMessage = -1
                var indexUnDeleteVisibleMessage = -1
                for (i in chatMessageAdapter.mDatas.size - 1 downTo 0) {
                    val message = chatMessageAdapter.mDatas[i]
                    if (indexUnDeleteVisibleMessage < 0) {
                        if (message.isFromUser) {
                            indexUnDeleteVisibleMessage = i

                        }
                    } else {
                        if (message.isFromUser) {
                            indexDeleteVisibleMessage = i
                            break
                        }
                    }
                }


                if (indexDeleteVisibleMessage >= 0) {
                    chatMessageAdapter.mDatas[indexDeleteVisibleMessage].canDeleteMsg = false
                    // The "delete_msg" payload lets the adapter redraw only the delete state.
                    chatMessageAdapter.notifyItemChanged(
                        indexDeleteVisibleMessage,
                        "delete_msg"
                    )
                }

                if (indexUnDeleteVisibleMessage >= 0) {

                    chatMessageAdapter.mDatas[indexUnDeleteVisibleMessage].canDeleteMsg = true

                    chatMessageAdapter.notifyItemChanged(
                        indexUnDeleteVisibleMessage,
                        "delete_msg"
                    )
                }

                if (it.isByContext) {
                    checkShowSettingPop()
                }


                if (mViewModel.isLesson) {
                    var items = menuAdapter.items
                    // Only the first Task menu item is updated.
                    for (i in 0 until items.size) {
                        val menuItem = items[i]
                        if (menuItem is MenuType.Task) {
                            menuItem.taskFinishedNum = mViewModel.taskFinishedNum
                            menuItem.taskTotalNum = mViewModel.taskTotalNum
                            menuItem.leftTimes = mViewModel.leftTimes
                            menuAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                    Log.d(TAG, "new Chat Msg: ${mViewModel.taskFinishedNum} ${mViewModel.taskTotalNum} ${it.leftTimes}")

                    if (!mViewModel.finished) {
                        lessonTaskDialog?.updateTasks(mViewModel.taskList)
                        if (mViewModel.taskFinishedNum >= mViewModel.taskTotalNum) {
                            // The lesson ids are attached only when a lesson is loaded; the
                            // broadcast is sent either way.
                            val intent = Intent("lesson_finish")

                            val lesson = mViewModel.lesson
                            if (lesson != null) {
                                intent.putExtra("lesson_id", lesson.id)
                                intent.putExtra("unit_id", lesson.studyUnitId)
                                intent.putExtra("next_lesson_id", mViewModel.nextLessonId)
                                intent.putExtra("next_unit_id", mViewModel.nextStudyUnitId)
                            }
                            LocalBroadcastManager.getInstance(App.appContext)
                                .sendBroadcast(intent)

                            // Times used is maxTimes minus leftTimes, e.g. 10 - 3 = 7.
                            showFinishDialog(it.maxTimes - it.leftTimes, true)
                        }
                        // Runs independently of the task check above, so a lesson that completes
                        // on its last turn meets both conditions.
                        if (it.leftTimes <= 0) {
                            showFinishDialog(it.maxTimes - it.leftTimes, false)
                        }
                    }
                }

                // nextMessageId above -1 means another AI message follows, so it is fetched and a
                // loading item shown. Hints are only reset and requested after the last one.
                if (it.nextMessageId > -1) {
                    mViewModel.getUserMessageRecordById(it)
                    chatMessageAdapter.newRobotLoadingMessage()
                } else {
                    if (CacheManager.autoTranslateTipEnable && mViewModel.isFreeTalkTutor) {
                        chatMessageAdapter.newAutoTranslateTipsMessage()
                    }
                    mViewModel.chatHintsLiveData.value = Triple(0, false, ArrayList<HintMsg>())

                    if (!mViewModel.isAutoHintsLessonFinished && (CacheManager.hintsAutoShowFirstTime || CacheManager.hintsAutoShow)) {
                        // 回答完成一次重置
                        mViewModel.needAutoShowHintsStatus = 0
                        requesHints(false)
                    }
                }
            }
            scrollToLatestChatMsg()


            onNewMessageDone(it)
        }

        observerNonSticky(mViewModel.checkGrammarLiveData, this) {
            if (it.isSuccess) {
                // A success without data updates nothing. A failure still updates the dialog when
                // it carries data.
                updateCheckGrammarDialog(it.data ?: return@observerNonSticky)
            } else {
                it.data?.let {
                    updateCheckGrammarDialog(it)
                }
            }
        }


        observerNonSticky(mViewModel.chatHintsLiveData, this) { triple ->
            when (triple.first) {
                1 -> {
                    // Shows hints when the second value is true or the status is 3 or 4. An empty
                    // hint list switches to audio mode instead.
                    if (mViewModel.chatHintsLiveData.value?.second ?: false || mViewModel.needAutoShowHintsStatus == 3 || mViewModel.needAutoShowHintsStatus == 4) {
                        val hints = mViewModel.chatHintsLiveData.value?.third
                        if (hints != null && hints.isNotEmpty()) {
                            onChatHints()
                        } else {
                            switchAudioModeUi()
                        }
                    }
                }
                // Hides the hint area only if it is visible, then always switches to audio mode.
                2 -> {
                    val aiMessageHintCl = binding.aiMessageHintCl
                    if (aiMessageHintCl.isVisible) {
                        aiMessageHintCl.visibility = View.GONE
                    }
                    switchAudioModeUi()

                }
            }
        }

        observerNonSticky(LiveDataBus.getLiveData(ClearLogEvent::class.java), this) {
            loadData()
        }

        teachModeChangeLiveDataBusObserve = observerNonStickyForever(LiveDataBus.getLiveData(TeachModeChangeEvent::class.java)){
            checkPhoneVisible()
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.checkGrammar2.collect(checkGrammar2Collector(this@ChatBaseActivity))
        }


        audioChatMsgLiveDataBusObserve = observerNonStickyForever(mViewModel.audioChatMsgLiveData) {
            // Audio for a message no longer in the list is ignored.
            val indexOf = chatMessageAdapter.mDatas.indexOf(it)
            if (indexOf < 0) {
                return@observerNonStickyForever
            }
            // 实时模式下，不播放音频
            if (mChatCallPhoneDialog != null) {
                it.playStatus = 0
                mChatCallPhoneDialog?.aiStartSpeak(it)
                chatMessageAdapter.notifyItemChanged(indexOf, "audio_stop_url")
            } else {
                // 当前没录音，且设置了自动播放，就将列表中的播放按钮播放; 设置自动播放后，播放完一条语音，自动播放下一条
                if (TextUtils.isEmpty(it.msgAudioUrl) || mViewModel.userRecording.get() || !CacheManager.isAutoPlay || (it.preMessage != null && it.preMessage?.playStatus != 0 && it.preMessage?.playStatus != 2)) {
                    it.playStatus = 0
                    chatMessageAdapter.notifyItemChanged(indexOf, "audio_url")
                } else {
                    // 播放音频，完成后自动播放下一条
                    chatMessageAdapter.playAudio(it, isScrollTo = true, callBack = {
                        if (isUIDestroyed()) {
                            return@playAudio
                        }
                        binding.recyclerView.post {
                            if (isUIDestroyed()) {
                                return@post
                            }
                            val nextMessage = it.nextMessage
                            // The next message plays only if it has audio, was not started by the
                            // user, no recording is active and autoplay is still on.
                            if (nextMessage != null && !TextUtils.isEmpty(nextMessage.msgAudioUrl) && !nextMessage.isUserClickPlay
                                && !mViewModel.userRecording.get() && CacheManager.isAutoPlay
                            ) {
                                chatMessageAdapter.playAudio(nextMessage, isScrollTo = true)
                            }
                        }
                    })
                }
            }

        }

        lifecycleScope.launch {
            mPicturesViewModel.pictureChatStatus.collect(pictureChatStatusCollector(this@ChatBaseActivity))
        }

        obserTalkAboutPrompt()

    }



}
