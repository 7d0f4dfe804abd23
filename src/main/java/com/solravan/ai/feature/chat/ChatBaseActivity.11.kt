package com.solravan.ai.feature.chat

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakInfo
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import com.solravan.ai.feature.chat.dialog.WordDialog
import com.solravan.ai.feature.lesson.LessonFinishActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

// This file shows one part of the ChatBaseActivity class. This part holds the dialogs,
// the hint and translate flows, the grammar and word lookups, and the chat scrolling.
// Members declared in other parts that this code uses:
//   val mViewModel: ChatViewModel
//   private val likeViewModel: LikeViewModel
//   val handler: Handler
//   private fun getPreAiMessageByMessage(message: ChatMessage): ChatMessage
//   protected val chatMessageAdapter: ChatMessageAdapter
//   fun sendMsg(s: String, z: Boolean) (second parameter has a default)
//   fun onNewAudioChat(destFile: File, duration: Int)
//   fun showEndLessonTvScaleAnimation()
//   private fun showTranslatePopGuide()
@AndroidEntryPoint
abstract class ChatBaseActivity : Hilt_ChatBaseActivity<ActivityChatBinding>() {
    private var translateDialog: TranslateDialog? = null
    private var lookupWordDialog: LookupWordDialog? = null
    private var hintDialog: HintsDialog? = null
    private var mediaPlayerUtil: MediaPlayerUtil? = null
    private val chatHintListener = ChatBaseChatHintListener(this)

    private fun obserTalkAboutPrompt() {
        lifecycleScope.launch {
            // Collected in lifecycleScope, so each prompt is appended and scrolled into view until
            // the activity is destroyed.
            mViewModel.talkAboutPrompt.collect { message ->
                chatMessageAdapter.addData(message)
                scrollToLatestChatMsg()
            }
        }
    }

    private fun dailyLessonRsp(dailyLesson: StreakInfo) {
        // `or` is the non-short-circuit infix form, so all three flags are read, and any one being
        // true shows the finish state instead of the progress bar.
        if (mViewModel.isDailyLessonFinished or dailyLesson.isFinishByCount or dailyLesson.isFinishInAdvance) {
            showFinishStatus(dailyLesson.isFinishByCount)
        } else if (mViewModel.isDialyLesson) {
            binding.streakLessonProgressBar.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
            binding.lessonTitleTv.visibility = View.VISIBLE
            binding.endLessonTv.visibility = View.GONE
            binding.endLessonTv.clearAnimation()
            // Progress is spoken over limit as a truncated percentage: 3 of 8 gives 37. A limit of
            // 0 makes the float division give Infinity, which toInt turns into Int.MAX_VALUE. For
            // 0 of 0 it gives NaN, which toInt turns into 0.
            binding.streakLessonProgressBar.setTargetProgress(
                ((dailyLesson.numOfSentencesSpoken * 1.0f / (dailyLesson.numOfSentencesSpokenLimit * 1.0f)) * 100).toInt()
            )
            mViewModel.setProgress(((dailyLesson.numOfSentencesSpoken * 1.0f / (dailyLesson.numOfSentencesSpokenLimit * 1.0f)) * 100).toInt())
        }
    }

    internal fun showFinishStatus(isFinishByCount: Boolean, isByTask: Boolean = false) {
        if (mViewModel.isDialyLesson) {
            showEndLessonTvScaleAnimation()
            binding.streakLessonProgressBar.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.lessonTitleTv.visibility = View.GONE
            mViewModel.setProgress(100)
            // 历史记录只上传一次，任务完成过了历史记录已经被上传过，就不传了
            if (!isByTask || !mViewModel.isDailyLessonFinished) {
                uploadUdlmHistoryMessage(true)
            }

            if (mViewModel.chatType == 12) {
                mViewModel.isAutoHintsLessonFinished = true
            }
            // Only the first finish shows the result text. Later calls still hide the lesson bar
            // and pin progress at 100.
            if (mViewModel.isDailyLessonFinished.not()) {
                mViewModel.isDailyLessonFinished = true
                val judgementTxt = resources.getString(
                    if (isFinishByCount) R.string.streak_chat_finish
                    else R.string.streak_chat_finish_in_advance
                )
                showDailyLessonTopResultDes(judgementTxt)
            }
        }
    }

    private fun showDailyLessonTopResultDes(text: String) {
        binding.streakEvaluationTv.text = text
        binding.streakEvaluationTv.visibility = View.VISIBLE
        // Hides the result text 3 seconds after it is shown.
        handler.postDelayed({
            binding.streakEvaluationTv.visibility = View.GONE
        }, 3000)
    }

    private fun uploadUdlmHistoryMessage(needPost: Boolean = false) {
        val data = chatMessageAdapter.mDatas
        val msgList = mutableListOf<ChatMessage>()
        val dataSize = data.size
        // Builds a reversed copy, so the adapter's last message comes first in msgList. Adding or
        // removing adapter items afterwards does not change this list.
        for (index in (dataSize - 1) downTo 0) {
            msgList.add(data[index])
        }
        if (mViewModel.isRolePlay || mViewModel.isCustomTutorTalk) {
            LessonFinishActivity.setMHistoryMessageList(msgList)
        }
        mViewModel.uploadLocalUdlmHistoryMessage(msgList, 0, needPost)
    }

    private fun playResultAudio(result: Boolean) {
        // The player is created once and reused. Any exception from creating it or playing is
        // printed and not passed on to the caller.
        try {
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(
                assets,
                if (result) "good.mp3" else "failed.mp3"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showHintDialog(isLoading: Boolean = false, hints: ArrayList<HintMsg>? = null) {
        // A single HintsDialog is reused for every hint request.
        if (hintDialog == null) {
            hintDialog = HintsDialog(this, chatHintListener)
        }
        if (isLoading) {
            hintDialog?.show()
            hintDialog?.loading()
        } else {
            // Hints that arrive after the loading dialog was closed are dropped, and the dialog is
            // not reopened.
            if (hintDialog?.isShowing == true) {
                hintDialog?.updateData(hints)
            }
        }
    }

    internal var checkGrammarDialog: CheckGrammarDialog? = null

    private fun showTranslateDialog(from: Int = 0) {
        // The old dialog is closed and its listener removed before the new one is built, because
        // the listener's dismissCallBack clears the translateDialog field.
        translateDialog?.dismiss()
        translateDialog?.setChatTranslateListener(null)
        translateDialog = null
        translateDialog = TranslateDialog(this, object : TranslateDialog.ChatTranslateListener {

            override fun onTranslate(hint: String, translateResult: (result: Boolean, data: String) -> Unit) {
                // Hints are translated from the native language into the learned one, while
                // translateWord below goes the other way. A missing language sends an empty name.
                val source = CacheManager.getNativeLanguage2()?.name ?: ""
                val target = CacheManager.getLearnLanguage()?.name ?: ""
                mViewModel.translateText(hint, source, target, translateResult)
            }

            override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit) {
                mViewModel.textToAudio(hint, textToAudioResult)
            }

            override fun onAudioChat(audioFile: File, duration: Int) {
                this@ChatBaseActivity.onNewAudioChat(audioFile, duration)
            }

            override fun getRecordMaxTime(): Long {
                return mViewModel.recordMaxTime
            }

            override fun dismissCallBack(fromType: Int) {
                translateDialog?.setChatTranslateListener(null)
                translateDialog = null
                if (fromType == 1) {
                    handler.postDelayed({
                        // The guide runs 600 ms later, by which time the activity may already be
                        // destroyed.
                        if (isUIDestroyed) return@postDelayed
                        showTranslatePopGuide()
                    }, 600)
                }
            }
        }, sendMsgLamda = { text ->
            runOnUiThread {
                sendMsg(text)
            }
        })
        translateDialog?.mFrom = from
        translateDialog?.show()
    }

    internal fun onWordClick(word: SKAudioWord?) {
        Log.d("ChatBaseActivity", "onWordClick: $word")
        WordDialog(
            activity = this,
            chatViewModel = mViewModel,
            likeViewModel = likeViewModel,
            scope = lifecycleScope,
            isHideLookUp = true
        ).update(word = word)
            .show()
    }

    private fun showCheckGrammarDialog(
        message: ChatMessage,
        isFirstTab: Boolean = true
    ) {
        Log.d("ChatBaseActivity", "showCheckGrammarDialog: $checkGrammarDialog")
        // Any open grammar dialog is closed first. The field is only updated after show, so it
        // then points to the new instance.
        checkGrammarDialog?.dismiss()
        val checkGrammarDialog = CheckGrammarDialog(
            activity = this,
            chatViewModel = mViewModel,
            likeViewModel = likeViewModel,
            udlmHistory = message,
            needRequest = isFirstTab,
            scope = lifecycleScope,
            callback = { scrollToLatestChatMsg() },
            pairMessage = getPreAiMessageByMessage(message)
        )
        checkGrammarDialog.ownerActivity = this
        checkGrammarDialog.show()
        this.checkGrammarDialog = checkGrammarDialog
    }

    private fun updateCheckGrammarDialog(data: CheckGrammarRes) {
        checkGrammarDialog?.updateData(data)
    }

    private fun showLookupWordDialog(letters: Letters) {
        val word = letters.content
        // Built once with a fixed listener. Later calls reuse it and load the new letters into it.
        if (lookupWordDialog == null) {
            lookupWordDialog =
                LookupWordDialog(
                    this,
                    mViewModel,
                    likeViewModel,
                    object : LookupWordDialog.LookupListener {
                        override fun translateWord(
                            word: String,
                            translateResult: (result: Boolean, data: String) -> Unit
                        ) {
                            val source = CacheManager.getLearnLanguage()?.name ?: ""
                            val target = CacheManager.getNativeLanguage2()?.name ?: ""
                            mViewModel.translateText(word, source, target, translateResult)
                        }

                        override fun searchEmoji(
                            word: String,
                            emojiResult: (result: Boolean, data: String) -> Unit
                        ) {
                            mViewModel.searchEmoji(word, emojiResult)
                        }

                        override fun getPhoneticSymbols(
                            word: String,
                            phoneticSymbolsResult: (result: Boolean, data: String) -> Unit
                        ) {
                            mViewModel.getPhoneticSymbol(word, phoneticSymbolsResult)
                        }

                        override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioNewRsp?) -> Unit) {
                            mViewModel.textToAudio(hint, textToAudioResult)
                        }
                    },
                    lifecycleScope
                )
        }
        lookupWordDialog?.lookupWord(letters)
        lookupWordDialog?.show()
    }

    private val msgLayoutManager = LinearLayoutManager(this)

    /**
     * 滚动到最下新消息
     * @param isSmoothly true表示会调用[LinearLayoutManager.scrollToPositionWithOffset] ，false表示会调用[RecyclerView.scrollToPosition]
     */
    protected fun scrollToLatestChatMsg(isSmoothly: Boolean = true) {
        if (isSmoothly) {
            val itemCount = chatMessageAdapter.itemCount
            // Scrolls through msgLayoutManager, so the list only moves when that manager is the
            // recycler view's layout manager. The -20 dp offset puts the last item's top edge 20
            // dp above the list's top.
            msgLayoutManager.scrollToPositionWithOffset(
                itemCount - 1,
                UIHelper.dp2px(-20)
            )
        } else {
            binding.recyclerView.scrollToPosition(chatMessageAdapter.itemCount - 1)
        }
    }
}
