package com.solravan.ai.feature.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.utils.expand.getStudyTime
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dialog.LeaveLessonDialog
import com.solravan.ai.dialog.TalkTimeFinishDialog
import com.solravan.ai.dot.TrackEventLib
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.lesson.LessonQuitDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DecorationFactory2
import com.solravan.ai.widget.PlayView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
abstract class ChatBaseActivity : BaseChatActivity<ActivityChatBinding>() {

    private var fromLogin = false

    private var mHiddenValueAnimator: ValueAnimator? = null

    private lateinit var chatHintListener: HintsDialog.ChatHintListener

    private val newUserAudioList = ArrayList<ChatMessage>()

    private val msgLayoutManager = LinearLayoutManager(this)

    private lateinit var lessonQuitCallback: LessonQuitDialog.Callback

    private var mHasHistory = false

    private fun translateIfNeed(msg: HintMsg) {
        if (msg.translate.isNullOrEmpty()) {
            // No translation is cached yet. If translation is toggled on, show the loader and
            // request one.
            if (msg.isTranslateSeleted) {
                binding.hintTranslateLoadingView.isVisible = true
                binding.hintTranslateLoadingView.playAnimation()
                binding.aiMessageTransalteTv.isVisible = false
                binding.hintLineView.isVisible = false
                val activity = this
                // The translation returns asynchronously. By then the screen may be gone or a
                // different hint may be shown, so the result is stored on msg and only drawn if
                // msg is still the tagged hint.
                chatHintListener.onTranslate(msg.sentence ?: "") { _, translate ->
                    if (activity.isUIDestroyed()) {
                        return@onTranslate
                    }

                    msg.translate = translate
                    if (activity.isCurrentShowHint(msg)) {
                        activity.switchHintsTranslate(msg)
                    }
                }
            } else {
                // No translation and not toggled on, so every translation view is reset to hidden.
                binding.aiHintTranslateImg.isSelected = false
                binding.aiMessageTransalteTv.isVisible = false
                binding.hintLineView.isVisible = false
                binding.hintTranslateLoadingView.cancelAnimation()
                binding.hintTranslateLoadingView.isGone = true
            }
        } else {
            // A cached translation is reused without a new request.
            binding.hintTranslateLoadingView.isGone = true
            binding.hintTranslateLoadingView.cancelAnimation()

            switchHintsTranslate(msg)
        }
    }

    private fun playAudio(
        msg: HintMsg, audioView: PlayView
    ) {
        AudioPlayManager.playAudio2(
            msg.audioUrl, PlayAudioListener(msg, audioView)
        )
    }


    // Picks the hint after the one currently shown, wrapping to the first one.
    private fun getShowHints(hints: List<HintMsg>?): HintMsg? {
        // The hint text view's tag holds the hint currently on screen.
        var msg: HintMsg? = binding.aiMessageHintTv.tag as? HintMsg

        if (msg != null) {
            // For example, with 3 hints and the third shown, the index becomes 3, which wraps to
            // 0. A tagged hint missing from the list gives -1 and falls back to the first hint. A
            // null or empty list yields null.
            var index = hints?.indexOf(msg) ?: -1

            msg = if (index > -1) {
                index++
                if (index >= (hints?.size ?: 0)) {
                    index = 0
                }
                hints?.get(index)
            } else {
                null
            }
        }

        return if (msg != null) {
            msg
        } else {
            hints?.getOrNull(0)
        }
    }

    private fun isCurrentShowHint(msg: HintMsg): Boolean {
        val currentShow = binding.aiMessageHintTv.tag as? HintMsg
        return currentShow == msg
    }

    private fun switchHintsTranslate(msg: HintMsg) {
        binding.aiMessageTransalteTv.text = msg.translate
        binding.hintTranslateLoadingView.isGone = true
        binding.hintTranslateLoadingView.cancelAnimation()

        if (msg.isTranslateSeleted) {
            binding.aiMessageTransalteTv.isVisible = true
            binding.hintLineView.isVisible = true
            binding.aiHintTranslateImg.isSelected = true
        } else {
            binding.aiHintTranslateImg.isSelected = false
            binding.aiMessageTransalteTv.isVisible = false
            binding.hintLineView.isVisible = false
        }
    }

    private fun pauseCurrentHintPlay() {
        val showingHint = binding.aiMessageHintTv.tag as? HintMsg
        // Playback is only stopped when the shown hint's playStatus is 1.
        if (showingHint?.playStatus == 1) {
            AudioPlayManager.stopPlaying()
        }
    }

    private fun hiddeHintsAnimation() {

        pauseCurrentHintPlay()


        // Cancelling the previous animator runs its onAnimationCancel, which hides the panel and
        // restores WRAP_CONTENT before the new collapse reads the heights.
        mHiddenValueAnimator?.cancel()
        // This collapses the hint panel from its current height to the loading view's height over
        // 300 ms.
        mHiddenValueAnimator = ValueAnimator.ofInt(
            binding.aiMessageHintCl.height, binding.hintsLoadingView.height
        ).apply {
            duration = 300
            val activity = this@ChatBaseActivity
            addUpdateListener { animation ->
                if (activity.isUIDestroyed()) {
                    return@addUpdateListener
                }
                val animatedValue = animation.animatedValue as? Int
                if (animatedValue != null) {
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = animatedValue
                        }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Animator callbacks can arrive after the screen is torn down, so views are
                    // not touched then.
                    if (activity.isUIDestroyed()) {
                        return
                    }
                    binding.aiMessageHintCl.isVisible = false
                    switchAudioModeUi()
                    // The height is set back to WRAP_CONTENT so the next time the panel is shown
                    // it measures its content instead of keeping the collapsed height.
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                    scrollToLatestChatMsg()
                }

                // A cancelled collapse does the same cleanup as a finished one but does not scroll
                // the chat.
                override fun onAnimationCancel(animation: Animator) {
                    if (activity.isUIDestroyed()) {
                        return
                    }
                    binding.aiMessageHintCl.isVisible = false
                    switchAudioModeUi()
                    binding.aiMessageHintCl.layoutParams =
                        binding.aiMessageHintCl.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        mHiddenValueAnimator?.start()
    }

    private fun sendMsg(msg: String, isHints: Boolean = false) {
        if (msg.isNotEmpty()) {
            // Sending a hint ends any recording and returns to the audio UI. A typed message
            // switches to voice mode instead.
            if (isHints) {
                AudioRecordManager.finishRecord(true)
                switchAudioModeUi()
            } else {
                switchVoiceMode()
            }
            mViewModel.newTextUserMessage(msg, isHints)
        }
        // Text sends are tracked with chatType 1 and audio sends with 0. This line runs even when
        // msg is empty.
        dotConversation(1)
    }

    private fun dotConversation(chatType: Int) {
        TrackEventLib.logEvent("ConversationNumber", Bundle().apply {
            putInt("chatType", chatType)
            putInt("TopicId", mViewModel.mTopicId)
        })
    }

    open fun onNewAudioChat(destFile: File?, duration: Int) {
        if (destFile != null) {
            // The first user audio in a fresh streak lesson shows the intro result text.
            val showStreakInit =
                if ((mViewModel.isStreakLesson || mViewModel.isRolePlay || mViewModel.isCustomTutorTalk)
                    && !chatMessageAdapter.hasUserAudioMessage()
                    && binding.streakLessonProgressBar.targetProgress == 0
                ) {
                    showDailyLessonTopResultDes(resources.getString(R.string.streak_chat_init))
                    true
                } else {
                    false
                }
            // A loading bubble is added before the audio is converted, so the list shows progress
            // right away.
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.audioToText(
                filePath = destFile.absolutePath,
                userAudioList = newUserAudioList,
                showStreakInit = showStreakInit,
                duration = duration,
                dlid = mViewModel.audioToTextDlid
            )
            dotConversation(0)
        }
    }

    fun sendPhoto() {
        // Photo sends are ignored while the AI is speaking. Users who cannot chat get the premium
        // dialog instead.
        if (mViewModel.aiSpeaking) {
            return
        }
        if (!CacheManager.canChat()) {
            GetPremiumDialog(this).show()
            return
        }
        mPicturesViewModel.getPictureChatStatus("Freetalk")
    }

    private fun onTakePhotoCallBack(mediaBean: MediaBean) {
        val path = mediaBean.path
        if (path != null) {
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.sendPhoto(path)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = msgLayoutManager
        binding.recyclerView.adapter = chatMessageAdapter
        binding.recyclerView.addItemDecoration(DecorationFactory2.obtain(bottomOffset = 8))
        mViewModel.setChatMessageAdapter(chatMessageAdapter)
    }

    private fun initRefreashView() {
        binding.smartRefresh.setOnRefreshListener {
            if (mHasHistory) {
                mViewModel.getChatMessagesMore()
            } else {
                // With no older history, the refresh is ended as failed so the spinner stops.
                binding.smartRefresh.finishRefresh(false)
            }
        }
    }

    private fun finishChat() {
        if (fromLogin) {
            Launch.skipHomeActivity(this)
        }
        finish()
    }

    override fun onBackPressed() {
        if (mViewModel.isLesson) {
            LessonQuitDialog(this, lessonQuitCallback).show()
            return
        } else if ((mViewModel.isStreakLesson || mViewModel.isRolePlay || (mViewModel.isCustomTutorTalk)) && !mViewModel.mDailylessonHistory) {
            if (!mViewModel.isDialyLesson) {
                // Sessions longer than 15 seconds in which the user sent a message get a finish
                // dialog. For example, 16 s with a message shows the dialog, while 10 s just
                // submits the time and discards the history.
                if (mCountUpUtil.secondsElapsed > 15 && chatMessageAdapter.hasUserMessage()) {

                    TalkTimeFinishDialog(this, resources.getString(
                        R.string.v_545_42, getStudyTime(mCountUpUtil.secondsElapsed, this)
                    ), {
                        // Confirming tells DailyLessonEvent observers the result. It uses the last
                        // streak info with result set to 1, or a newly built StreakInfo when none
                        // exists.
                        if (mViewModel.isStreakLesson) {
                            if (mViewModel.mLastStreakInfo != null) {
                                mViewModel.mLastStreakInfo?.apply {
                                    result = 1

                                    LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                                        .postValue(
                                            DailyLessonEvent(
                                                mViewModel.dailyLessonId, this
                                            )
                                        )
                                }

                            } else {

                                LiveDataBus.getLiveData(DailyLessonEvent::class.java).postValue(
                                    DailyLessonEvent(
                                        mViewModel.dailyLessonId, StreakInfo(
                                            -1, -1, -1, -1, null, null, 1,
                                            mViewModel.streakLessonId, 0, false
                                        )
                                    )
                                )
                            }
                        }
                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)

                        uploadUdlmHistoryMessage()

                        startLessonFinishActivity()
                        finish()
                    }, {

                        // Dismissing still reports the talk time, but the lesson's stored messages
                        // are deleted.
                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                        deleteHistory()
                        finish()
                    }).show()
                    return
                }

                // Short or silent sessions report their time, drop the history, then fall through
                // to the default back handling.
                mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                deleteHistory()
            } else {

                // In try-again mode, leaving needs confirmation. A finished lesson goes to the
                // finish screen, and an unfinished one takes the default back action.
                if (mViewModel.mTryAgain) {
                    LeaveLessonDialog(this@ChatBaseActivity, {
                        mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                        if (mViewModel.isDailyLessonFinished) {
                            uploadUdlmHistoryMessage()
                            startLessonFinishActivity()
                            finish()
                        } else {
                            super.onBackPressed()
                        }
                    }, {}).show()
                    return
                } else {
                    mViewModel.submitClientTalkTime(mCountUpUtil.secondsElapsed)
                    // A finished daily lesson opens the finish screen instead of just closing.
                    if (mViewModel.isDailyLessonFinished) {
                        uploadUdlmHistoryMessage()
                        startLessonFinishActivity()
                        finish()
                        return
                    }
                }
            }
        }
        super.onBackPressed()

    }


    private fun deleteHistory() {
        val chatType = mViewModel.chatType
        // Deletion only happens for chat types 12 and 13 and when dailyLessonId is not negative.
        if ((chatType == 12 || chatType == 13) && mViewModel.dailyLessonId > -1) {
            mViewModel.deleteDailyLessonChatMessages(mViewModel.dailyLessonId)
        }
    }


}
