/*
 * Runs a scripted practice dialogue: lines from a lesson response appear one at a time as
 * assistant rows, each followed by a practice row where the user records that line, and the
 * practice row is then swapped for a finished user row. mDataList is the row list shared with the
 * MultiTypeAdapter, and showAssistantItem, showChoosePreparationItem and showUserItem append or
 * replace its last row, using the row count as the index into mDataRsp's list. The record, send
 * and close buttons drive speech assessment, whose callbacks update the practice row and the
 * bottom controls. Playback callbacks write per-row status codes and notify the row with a
 * payload. When every line is shown, showFinishView scores the session and submits it.
 */
package com.solravan.ai.feature.preparation.examples.scripted

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getFormatHourMinSec
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BaseScriptedDialogieItemType
import com.solravan.ai.data.bean.LeftScriptedDialogieItemType
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.PreparationScriptedDialogieItemType
import com.solravan.ai.data.bean.RightScriptedDialogieItemType
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityScriptedDialogueBinding
import com.solravan.ai.dialog.ParticularsDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.chat.dialog.WordDialog
import com.solravan.ai.feature.preparation.PreparationNewViewModel
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.preparation.examples.VerticalLinearSmoothScroller
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 *情景对话
 */
@AndroidEntryPoint
class ScriptedDialogueActivity :
    Hilt_ScriptedDialogueActivity<ActivityScriptedDialogueBinding>() {
    /**
     * View models used here: chat and like state for the word dialogs, lesson list loading, score
     * and record submission, text-to-speech synthesis and translation.
     */
    private val mChatViewModel by viewModels2<ChatViewModel>()
    private val mViewModel by viewModels2<PreparationNewViewModel>()
    private val mPreparationViewModel by viewModels2<PreparationViewModel>()
    private val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()
    private val mTranslateViewModel by viewModels2<TranslateViewModel>()
    /**
     * Rows on screen, in order; it is the same list object given to adapter.items, so every add or
     * removeAt here must be followed by an adapter notify. Positions in this list match positions
     * in mDataRsp.list, which is how each append picks its next line.
     */
    val mDataList = ArrayList<BaseScriptedDialogieItemType>()

    /**
     * Number of lines used as the progress divisor in setProgress; while it stays 0 the progress
     * bar is never updated.
     */
    var totalSize = 0
    /**
     * One binder per row type: assistant (Left), finished user line (Right) and the practice row
     * (Preparation). The Left and Right binders take lambdas in a different order, so a new
     * callback must be placed at the matching parameter position.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                LeftScriptedDialogieItemType::class.java, LeftScriptedDialogueItemBinder(
                    { data, isPlay ->
                        if (isPlay) {
                            // When the binder asks for playback as part of binding, playing is
                            // posted 100 ms later and skipped if the screen is gone or the
                            // RecyclerView is still laying out, because playback notifies the
                            // adapter and RecyclerView rejects notifies during layout.
                            binding.recycleView.postDelayed({
                                if (!isUIDestroyed()) {
                                    if (!binding.recycleView.isComputingLayout) {
                                        playAudioLocal(data, false)
                                    }
                                }
                            }, 100)
                        } else {
                            playAudioLocal(data, false)
                        }
                    },
                    {
                        translateTextClick(it)
                    },
                    {
                        onLike(it)
                    },
                    {
                        // Supplies the RecyclerView height captured by the global layout listener;
                        // it is 0 until the first layout with a positive height.
                        mRecycleHeight
                    },
                    {
                        // Tells the binder whether this row is the last one; indexOf gives -1 for
                        // a row not in the list, which never equals size - 1 for a non-empty list.
                        mDataList.indexOf(it) == mDataList.size - 1
                    },
                    mWordClickInterface
                )
            )
            register(
                RightScriptedDialogieItemType::class.java, RightScriptedDialogueItemBinder(
                    { data, isPlay, isSelfPlay ->
                        data.isSelfPlayClick = isSelfPlay
                        // The flag is stored on the row before playing so later play-status
                        // updates can tell a replay of the user's own recording from the line's
                        // audio; a play requested during binding always uses the line's audio.
                        if (isPlay) {
                            binding.recycleView.postDelayed({
                                if (!isUIDestroyed()) {
                                    if (!binding.recycleView.isComputingLayout) {
                                        playAudioLocal(data, false)
                                    }
                                }
                            }, 100)
                        } else {
                            playAudioLocal(data, isSelfPlay)
                        }
                    },
                    {
                        translateTextClick(it)
                    },
                    {
                        mDataList.indexOf(it) == mDataList.size - 1
                    },
                    { _, _ ->

                    },
                    {
                        onLike(it)
                    },
                    mWordClickInterface
                )
            )
            // Practice rows call back into this activity for translation, slow, normal or self
            // playback, word taps, the score dialog, the height of the row above, likes, and the
            // fade-in animation.
            register(
                PreparationScriptedDialogieItemType::class.java, PreparationScriptedDialogueItemBinder(
                    this@ScriptedDialogueActivity::translateTextClick,
                    this@ScriptedDialogueActivity::onPlayClick,
                    this@ScriptedDialogueActivity::onWordClick,
                    this@ScriptedDialogueActivity::showResultDialog,
                    this@ScriptedDialogueActivity::getUpItemHeight,
                    this@ScriptedDialogueActivity::onLike,
                    this@ScriptedDialogueActivity::showAnimationBlock,
                    mWordClickInterface
                )
            )
        }
    }

    override fun getViewModels(): java.util.ArrayList<com.common.foundation.mvvm.BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * Wires the list and the bottom controls, starts the flow collectors, requests the lesson
     * lines and registers the one-shot height listener; collectors are started before requestData
     * so the first result is not missed.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener { finish() }
        adapter.items = mDataList
        binding.recycleView.layoutManager = mLinearLayoutManager
        binding.recycleView.adapter = adapter
        (binding.recycleView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Close cancels the recording in progress: the idle controls come back and the last
        // practice row is told the recording ended with CANCEL, which resets its status to 2.
        binding.recordCloseImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE
            updateScrollBtns()
            SkAudioAssessManager.cancelRecord()
            if (mDataList.isNotEmpty()) {
                val data = mDataList.last()
                if (data is PreparationScriptedDialogieItemType) {
                    onAudioEnd(data, RecordResult.CANCEL)
                }
            }
            binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
            binding.sendLottieView.playAnimation()
        }
        // Send stops the recording and shows the loading view; the record button stays hidden
        // until onSkAssessFinish delivers the assessment.
        binding.recordSendImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            playResultAudio("send.mp3")
            binding.recordImg.visibility = View.INVISIBLE
            binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
            binding.sendLottieView.playAnimation()
            binding.loadingViewCl.visibility = View.VISIBLE
            binding.nextImg.visibility = View.GONE
            SkAudioAssessManager.stopRecord()
        }
        // Starts a recording only when the last row is a practice row, passing its sentence text,
        // or an empty string when there is none, as the text to assess.
        binding.recordImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(ONE_SHOT_TIME)
            CacheManager.setStreakRecordeGuideShown()
            if (mDataList.isNotEmpty()) {
                val data = mDataList.last()
                if (data is PreparationScriptedDialogieItemType) {
                    val content = data.item.streakSentence?.sentence ?: ""
                    startRecording(data, content)
                }
            }
        }
        // Next finishes the session when every response line is on screen and the last row is a
        // finished user row; otherwise it moves the practice row on. With no response loaded it
        // does nothing.
        binding.nextImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(ONE_SHOT_TIME)
            val rsp = mDataRsp
            if (rsp != null) {
                val list = rsp.list
                if (list != null) {
                    if (list.size == mDataList.size && mDataList.size > 0 && mDataList.last() is RightScriptedDialogieItemType) {
                        showFinishView()
                    } else {
                        hiddenPreparationView()
                    }
                }
            }
        }
        // The empty view retries the same lesson list request.
        binding.emptyView.setClickCallBack {
            requestData()
        }

        observerData()
        loadWebpAnimation()
        requestData()
        addGobalLayoutListener()
    }

    /**
     * Requests the lesson's lines only when a daily lesson is present, with -1 when it has no id.
     */
    private fun requestData() {
        streakDailyLessonResp?.let {
            mViewModel.getDailyLessonSEList(it.dlId ?: -1, 2)
        }
    }

    /**
     * Each collector runs in lifecycleScope, so collection stops when the activity is destroyed.
     */
    fun observerData() {
        lifecycleScope.launch {
            likeViewModel.likeRes.collect(
                ScriptedDialogueLikeCollector(
                    this@ScriptedDialogueActivity
                )
            )
        }
        lifecycleScope.launch {
            mTextToAudioViewModel.textToAudio.collect(
                ScriptedDialogueTextToAudioCollector(
                    this@ScriptedDialogueActivity
                )
            )
        }
        lifecycleScope.launch {
            mViewModel.getDailyLessonSEList.collect(
                ScriptedDialogueListCollector(
                    this@ScriptedDialogueActivity
                )
            )
        }
        obseverTranslate()
    }

    /**
     * 播放本地音频
     */
    private fun playAudioLocal(
        data: BaseScriptedDialogieItemType,
        isSelfPlay: Boolean = false
    ) {
        // Self playback uses the user's recorded file for the row, or an empty path when nothing
        // has been recorded; otherwise the line's audio URL is played.
        val url = if (isSelfPlay) {
            data.item.streakSentence?.mSelfAudioFile?.absolutePath ?: ""
        } else {
            data.item.audioUrl
        }
        AudioPlayManager.playAudio2(url, ScriptedDialoguePlayListener(isSelfPlay, data, this, url))
    }

    /**
     * Refreshes one row's play state with a payload, "self_audio" for the user's recording and
     * "play_audio_change" otherwise, so the binder can update just that part. During layout the
     * notify is retried once 100 ms later and dropped if layout is still running.
     */
    fun notifyPlayStatus(data: BaseScriptedDialogieItemType, isSelfPlay: Boolean = false) {
        val index = mDataList.indexOf(data)
        if (index > -1) {
            if (binding.recycleView.isComputingLayout) {
                binding.recycleView.postDelayed({
                    if (!binding.recycleView.isComputingLayout) {
                        adapter.notifyItemChanged(
                            index,
                            if (isSelfPlay) {
                                "self_audio"
                            } else {
                                "play_audio_change"
                            }
                        )
                    }
                }, 100)
            } else {
                adapter.notifyItemChanged(
                    index,
                    if (isSelfPlay) {
                        "self_audio"
                    } else {
                        "play_audio_change"
                    }
                )
            }
        }
    }

    /**
     * 点赞操作
     */
    fun onLike(data: BaseScriptedDialogieItemType) {
        // Likes are keyed by position, for example "scripted_like/4" for the fifth row, so the
        // same line gets the same id each time it is toggled in this session.
        val index = mDataList.indexOf(data)
        if (index > -1) {
            startVibrator(ONE_SHOT_TIME)
            // Practice rows send the practice sentence, its translation and its collect flag;
            // other rows send the line's content, translation and correctness flag, with empty
            // text and false as defaults.
            if (data is PreparationScriptedDialogieItemType) {
                val entityId = "$SCRIPTED_LIKE_KEY/$index"
                val content = data.item.streakSentence?.sentence ?: ""
                val contentTranslate = data.item.streakSentence?.translateSentence ?: ""
                val correct = data.item.streakSentence?.collect ?: false
                likeViewModel.toggleLike(
                    entityId, Lines(
                        content,
                        contentTranslate,
                        correct
                    )
                )
            } else {
                val entityId = "$SCRIPTED_LIKE_KEY/$index"
                val content = data.item.content ?: ""
                val contentTranslate = data.item.contentTranslate ?: ""
                val correct = data.item.isCorrect ?: false
                likeViewModel.toggleLike(
                    entityId, Lines(
                        content,
                        contentTranslate,
                        correct
                    )
                )
            }
        }
    }

    /**
     * Ignores taps from rows no longer in the list, then plays with playType 1 for slow, 3 for the
     * user's recording, and normal for any other value.
     */
    fun onPlayClick(data: PreparationScriptedDialogieItemType, playType: Int) {
        if (mDataList.indexOf(data) > -1) {
            startVibrator(ONE_SHOT_TIME)
            onPlay(data, playType)
        }
    }

    fun onPlay(data: PreparationScriptedDialogieItemType?, playType: Int) {
        startVibrator(ONE_SHOT_TIME)
        if (data == null) return
        val streakSentence = data.item?.streakSentence
        if (streakSentence != null) {
            // The user's recording is played only when a file exists; otherwise the tap does
            // nothing.
            if (playType == 3) {
                streakSentence.mSelfAudioFile?.let {
                    playAudioInternal(data, it.absolutePath, playType)
                }
            } else {
                val index = mDataList.indexOf(data)
                if (index < 0) return
                // Slow and normal audio work the same way: an existing URL is played directly, and
                // a missing one is synthesised. The loading flag blocks a second synthesis request
                // while one is pending, and status 3 shows the loading state at once.
                if (playType == 1) {
                    //慢速
                    if (streakSentence.audioUrlSlow.isNullOrEmpty()) {
                        //语音合成
                        if (!streakSentence.isSlowTextToAudioLoading) {
                            streakSentence.isSlowTextToAudioLoading = true
                            streakSentence.slowPlayStatus = 3
                            notifyAudioChanged(index)
                            // The voice comes from the user's first role info, falling back to
                            // "en-US"; style and voice name fall back to the selected role and
                            // then to empty strings. The row and playType are passed along so the
                            // result can be matched to this row.
                            mTextToAudioViewModel.textToAudio(
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle
                                    ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName
                                    ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                                streakSentence.sentence ?: "",
                                streakSentence.entityId ?: 0L,
                                streakSentence.entityType ?: "",
                                data,
                                playType
                            )
                        }
                    } else {
                        playAudioInternal(data, streakSentence.audioUrlSlow ?: "", playType)
                    }
                } else {
                    //正常
                    if (streakSentence.audioUrl.isNullOrEmpty()) {
                        //语音合成
                        if (!streakSentence.isTextToAudioLoading) {
                            streakSentence.isTextToAudioLoading = true
                            streakSentence.normalPlayStatus = 3
                            notifyAudioChanged(index)
                            mTextToAudioViewModel.textToAudio(
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle
                                    ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName
                                    ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                                CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                                streakSentence.sentence ?: "",
                                streakSentence.entityId ?: 0L,
                                streakSentence.entityType ?: "",
                                data,
                                playType
                            )
                        }
                    } else {
                        playAudioInternal(data, streakSentence.audioUrl ?: "", playType)
                    }
                }
            }
        }
    }

    /**
     * 播放音频
     */
    private fun playAudioInternal(
        data: PreparationScriptedDialogieItemType,
        url: String,
        playType: Int
    ) {
        // Maps player events to the status field chosen by playType: 3 while preparing, 1 while
        // playing, 2 when paused and 0 when stopped. Each event looks the row up again and returns
        // early if it has been removed, for example after showUserItem replaced it.
        AudioPlayManager.playAudio2(url, object :
            AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                val index = mDataList.indexOf(data)
                if (index < 0) return
                data.item.streakSentence?.apply {
                    if (playType == 1) {
                        slowPlayStatus = 3
                    } else if (playType == 2) {
                        normalPlayStatus = 3
                    } else if (playType == 3) {
                        selfPlayStatus = 3
                    }
                }
                notifyAudioChanged(index)
            }

            override fun onPlayStart() {
                val index = mDataList.indexOf(data)
                if (index < 0) return
                data.item.streakSentence?.apply {
                    if (playType == 1) {
                        slowPlayStatus = 1
                    } else if (playType == 2) {
                        normalPlayStatus = 1
                    } else if (playType == 3) {
                        selfPlayStatus = 1
                    }
                }
                notifyAudioChanged(index)
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                val index = mDataList.indexOf(data)
                if (index < 0) return
                data.item.streakSentence?.apply {
                    if (playType == 1) {
                        slowPlayStatus = 0
                    } else if (playType == 2) {
                        normalPlayStatus = 0
                    } else if (playType == 3) {
                        selfPlayStatus = 0
                    }
                }
                notifyAudioChanged(index)
            }

            override fun onPlayPause() {
                val index = mDataList.indexOf(data)
                if (index < 0) return
                data.item.streakSentence?.apply {
                    if (playType == 1) {
                        slowPlayStatus = 2
                    } else if (playType == 2) {
                        normalPlayStatus = 2
                    } else if (playType == 3) {
                        selfPlayStatus = 2
                    }
                }
                notifyAudioChanged(index)
            }
        }, 1.0f)
    }

    /**
     * Same deferral as notifyPlayStatus, always with the "play_audio_change" payload.
     */
    fun notifyAudioChanged(index: Int) {
        if (binding.recycleView.isComputingLayout) {
            binding.recycleView.postDelayed({
                if (!binding.recycleView.isComputingLayout) {
                    adapter.notifyItemChanged(index, "play_audio_change")
                }
            }, 100)
        } else {
            adapter.notifyItemChanged(index, "play_audio_change")
        }
    }


    /**
     * Opens the word detail dialog for a word from the assessment result.
     */
    internal fun onWordClick(word: SKAudioWord) {
        WordDialog(this, chatViewModel, likeViewModel, lifecycleScope)
            .update(word)
            .show()
    }

    fun showResultDialog(skAudioResultRsp: SKAudioResultRsp) {
        ParticularsDialog(this, skAudioResultRsp).show()
    }

    /**
     * Every practice row gets the same height, the captured RecyclerView height; the row itself is
     * not used.
     */
    fun getUpItemHeight(data: PreparationScriptedDialogieItemType): Int {
        return mRecycleHeight
    }

    /**
     * Lets the practice row ask for its fade-in and slide-up entrance on the given view.
     */
    fun showAnimationBlock(data: PreparationScriptedDialogieItemType, view: View) {
        showItemView(view)
    }

    //开始录音
    override fun onAudioStart(data: PreparationScriptedDialogieItemType) {
        // Switches the bottom bar into recording mode: send and close are shown, record and Next
        // are hidden, and the row's status becomes 1 with a full rebind.
        playResultAudio("record.mp3")
        binding.recordSendImg.visibility = View.VISIBLE
        binding.recordImg.visibility = View.INVISIBLE
        binding.sendLottieView.setAnimation("lottie/recording_chat.json")
        binding.sendLottieView.playAnimation()
        binding.recordCloseImg.visibility = View.VISIBLE
        binding.nextImg.visibility = View.GONE
        data.item.streakSentence?.status = 1
        val index = mDataList.indexOf(data)
        if (index > -1) {
            adapter.notifyItemChanged(index)
        }
    }

    //结束录音
    override fun onAudioEnd(data: PreparationScriptedDialogieItemType, recordResult: RecordResult) {
        // The recording controls are always reset here. On RecordResult.OK the loading view stays
        // up and the row is left alone, because the outcome arrives later in onSkAssessFinish; any
        // other result restores the record button and Next and sets status 2.
        binding.recordSendImg.visibility = View.GONE
        binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
        binding.sendLottieView.playAnimation()
        binding.recordCloseImg.visibility = View.GONE
        if (recordResult != RecordResult.OK) {
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            updateScrollBtns()
            data.item.streakSentence?.status = 2
            val index = mDataList.indexOf(data)
            if (index > -1) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onSkAssessFinish(
        ret: Boolean,
        data: PreparationScriptedDialogieItemType,
        sentence: SKAudioResultRsp?
    ) {
        // The assessment result may arrive off the main thread, so all view changes are posted
        // with runOnUiThread.
        runOnUiThread {
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE
            binding.recordSendImg.visibility = View.GONE
            binding.sendLottieView.setAnimation("lottie/before_recording_chat.json")
            binding.sendLottieView.playAnimation()
            // A successful result with no sentence changes only the buttons; a failed one resets
            // the row's status to 2 and shows Next again.
            if (ret) {
                sentence?.let {
                    applyVoiceEvaluation(data, it)
                }
            } else {
                data.item.streakSentence?.status = 2
                val index = mDataList.indexOf(data)
                if (index > -1) {
                    adapter.notifyItemChanged(index)
                }
                updateScrollBtns()
            }
        }
    }

    private fun applyVoiceEvaluation(
        data: PreparationScriptedDialogieItemType,
        sentence: SKAudioResultRsp
    ) {
        // Keeps the best attempt: the new result replaces the stored one only when its overall
        // score is higher. For example, stored 72 and new 65 keeps 72, while new 80 replaces it.
        // With nothing stored, old is -1, so the first result is always kept.
        val old =
            data.item.streakSentence?.localSentence?.result?.overall ?: -1
        if (old < (sentence.result?.overall ?: 0)) {
            data.item.streakSentence?.localSentence = sentence
        }
        // Every attempt is submitted as a record, whether or not it became the best one; the row
        // is then rebound with the result as the payload.
        submitVPSDRecord(data, sentence)
        data.item.streakSentence?.status = 2
        val index = mDataList.indexOf(data)
        if (index > -1) {
            adapter.notifyItemChanged(index, sentence)
        }
        binding.recordImg.visibility = View.VISIBLE
        binding.loadingViewCl.visibility = View.GONE
        updateScrollBtns()
    }

    /**
     * Next is shown only while the close button is hidden, so it stays out of reach during a
     * recording.
     */
    private fun updateScrollBtns() {
        binding.nextImg.visibility =
            if (binding.recordCloseImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Appends the next assistant line only when the list is empty or ends with a finished user
     * row, and the response still has lines left; the new line is taken at index size. The
     * progress bar is recomputed even when nothing is appended.
     */
    internal fun showAssistantItem(needNotify: Boolean = true) {
        val size = mDataList.size
        if (mDataRsp != null && mDataRsp!!.list != null && mDataRsp!!.list!!.isNotEmpty() && ((size > 0 && mDataList.last() is RightScriptedDialogieItemType) || size == 0) && size < mDataRsp!!.list!!.size) {
            val newItem = mDataRsp!!.list!![size]
            mDataList.add(LeftScriptedDialogieItemType(newItem))
            if (needNotify) {
                adapter.notifyDataSetChanged()
                // The first row is not scrolled to; later rows are brought into view with a smooth
                // scroll to the new last position.
                if (mDataList.size > 1) {
                    mVerticalLinearSmoothScroller.targetPosition = mDataList.size - 1
                    mLinearLayoutManager.startSmoothScroll(mVerticalLinearSmoothScroller)
                }
            }
        }
        setProgress()
    }

    /**
     * Adds a practice row only when the given row is the last assistant row.
     */
    private fun showChoosePreparationIfNeed(data: BaseScriptedDialogieItemType) {
        if (data is LeftScriptedDialogieItemType && data == mDataList.last()) {
            showChoosePreparationItem()
        }
    }

    private fun showChoosePreparationItem() {
        val size = mDataList.size
        // Runs only when the last row is an assistant row. The practice row is given that row's
        // visible height: its height minus its bottom padding, plus 20 dp. If the row has not been
        // laid out, the height is just the 20 dp.
        if (mDataRsp != null && mDataRsp!!.list != null && mDataRsp!!.list!!.isNotEmpty() && size > 0 && mDataList.last() is LeftScriptedDialogieItemType) {
            // 上一条（助手）条目的可见高度，加 20dp 间距
            val lastIndex = size - 1
            val height = if (lastIndex > -1) {
                val view = binding.recycleView.layoutManager?.findViewByPosition(lastIndex)
                (view?.height ?: 0) - (view?.paddingBottom ?: 0) + dp2px(20.0f)
            } else {
                0
            }
            if (size < mDataRsp!!.list!!.size) {
                val newItem = mDataRsp!!.list!![size]
                // The practice row uses the next response line, the same line the user row will
                // later show.
                mDataList.add(PreparationScriptedDialogieItemType(item = newItem).apply {
                    mUpItemHeight = height
                })
                adapter.notifyDataSetChanged()
                // Scrolls so the new practice row is at the top of the list, with no offset.
                mLinearLayoutManager.scrollToPositionWithOffset(mDataList.size - 1, 0)
            }
        }
    }

    /**
     * Replaces the practice row with a finished user row for the same response index, so the count
     * of rows stays aligned with the response list.
     */
    private fun showUserItem() {
        val size = mDataList.size
        if (mDataRsp != null && mDataRsp!!.list != null && mDataRsp!!.list!!.isNotEmpty() && size > 0 && mDataList.last() is PreparationScriptedDialogieItemType) {
            val lastIndex = size - 1
            if (lastIndex > -1 && lastIndex < mDataRsp!!.list!!.size) {
                val newItem = mDataRsp!!.list!![lastIndex]
                // Measured before removal, while the practice row is still laid out; when it is
                // off screen the height is 0.
                val upItemHeight = mLinearLayoutManager.findViewByPosition(lastIndex)?.height ?: 0
                // Audio is paused and reset before the swap because playback listeners hold the
                // removed row and stop updating once it leaves the list.
                AudioPlayManager.pauseAudioAndSeekToDefault()
                mDataList.removeAt(lastIndex)
                mDataList.add(RightScriptedDialogieItemType(newItem).apply {
                    mUpItemHeight = upItemHeight
                    item.streakSentence?.selfPlayStatus = 0
                })
                // showAssistantItem notifies the adapter only when it appends a row. After the
                // final line it appends none, so the swap is notified here; Next then finishes.
                showAssistantItem(true)
                if (mDataList.last() is RightScriptedDialogieItemType) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * After an assistant row, the practice row follows. After a user row, the session finishes
     * when the row count equals the response size; otherwise the next assistant line is appended.
     */
    fun showNextItemIfNeed(data: BaseScriptedDialogieItemType) {
        if (data is LeftScriptedDialogieItemType) {
            showChoosePreparationItem()
        } else if (data is RightScriptedDialogieItemType) {
            if (mDataRsp != null && mDataRsp!!.list != null) {
                val rspSize = mDataRsp!!.list!!.size
                val size = mDataList.size
                if (rspSize == size) {
                    showFinishView()
                } else {
                    showAssistantItem()
                }
            }
        }
    }

    /**
     * Layout manager and smooth scroller shared by the append paths; the scroller targets the
     * newest row.
     */
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private val mVerticalLinearSmoothScroller by lazy {
        VerticalLinearSmoothScroller(this)
    }
    /**
     * Session start in elapsedRealtime milliseconds; the finish cost is measured from it.
     */
    var mStartTime: Long = 0
    /**
     * Scores the session. Accuracy is the mean overall score over practice and user rows, with
     * rows that have no result counted as 0, truncated to an int: scores 90, 70 and 0 give 160 /
     * 3, which is 53. Accuracy above 60 earns 3 exp, otherwise 0.
     */
    private fun showFinishView() {
        val cost = SystemClock.elapsedRealtime() - mStartTime
        var correctCount = 0
        var normalCount = 0
        mDataList.forEach {
            if (it is RightScriptedDialogieItemType || it is PreparationScriptedDialogieItemType) {
                normalCount++
                correctCount += it.item.streakSentence?.localSentence?.result?.overall ?: 0
            }
        }
        val aicuracy = if (normalCount > 0) {// 准确率
            (correctCount.toFloat() / normalCount.toFloat()).toInt()
        } else {
            0
        }
        val exp = if (aicuracy > 60) 3 else 0

        val calendar = Calendar.getInstance()
        // Time is sent in whole seconds, for example 95,400 ms becomes 95. Calendar.MONTH is
        // zero-based, hence the + 1.
        mPreparationViewModel.submitVPSDScore(VPSDScoreReq(
            streakDailyLessonResp?.dlId,
            "ScriptedDialogue",
            exp.toLong(),
            cost / 1000,
            aicuracy,
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH) + 1,
            day = calendar.get(Calendar.DAY_OF_MONTH),
            timeZone = mViewModel.getLocalTimeZone()
        ))
        // The finish view shows exp, time and accuracy; its first callback closes the screen and
        // its second starts the chat lesson.
        binding.wordFinish.visibility = View.VISIBLE
        binding.wordFinish.setExp(exp.toString())
        binding.wordFinish.setTimeCost(cost.getFormatHourMinSec())
        binding.wordFinish.setCorrectRate(aicuracy.toString())
        binding.wordFinish.showAnimation(mHeaderBottomWebpDrawable, mHeaderWebpDrawable)
        binding.wordFinish.setScore(resources.getString(R.string.v_45_35))
        binding.wordFinish.setClickCallBack({
            finish()
        }, {
            onStartClick()
        })
    }

    /**
     * Opens the chat lesson with the current lesson's fields, closes this screen, and posts
     * NeedFinishSelfEvent(1) so other screens listening on the bus can react.
     */
    private fun onStartClick() {
        streakDailyLessonResp?.let {
            ChatActivity.startStreakLesson(
                this,
                it.dlId?.toInt() ?: -1,
                it.udlmdId ?: -1,
                it.title ?: "",
                it.chatTypeInt,
                hint = it.detail,
                tryAgain = mTryAgain,
                userFirst = it.userFirst ?: false,
                trial = it.trial
            )
            finish()
            LiveDataBus
                .getLiveData(NeedFinishSelfEvent::class.java)
                .postValue(NeedFinishSelfEvent(1))
        }
    }

    /**
     * Progress is the share of assistant rows: 3 of 5 lines gives 300 / 5 = 60 percent.
     */
    private fun setProgress() {
        if (totalSize > 0) {
            var assistantSize = 0
            mDataList.forEach {
                if (it is LeftScriptedDialogieItemType) {
                    assistantSize++
                }
            }
            binding.progressBar.targetProgress = (assistantSize * 100) / totalSize
        }
    }

    /**
     * Lesson response whose list drives every append; while it is null, no rows are added.
     */
    var mDataRsp: PreparationExamplesRsp? = null

    /**
     * Sends the assessment timing and raw result along with the line's content, translation and
     * audio URL.
     */
    private fun submitVPSDRecord(data: PreparationScriptedDialogieItemType, sentence: SKAudioResultRsp) {
        val req = VPSDRecordReq(
            streakDailyLessonResp?.dlId,
            data.item.content,
            data.item.contentTranslate,
            data.item.audioUrl,
            enterType = 4,
            totalTime = sentence.totalTime,
            timeString = sentence.timeString,
            skuString = sentence.originData
        )
        mPreparationViewModel.submitVPSDRecord(req)
    }

    private var mRecycleHeight: Int = 0
    private fun addGobalLayoutListener() {
        binding.recycleView.viewTreeObserver.addOnGlobalLayoutListener(mGobalLayoutListener)
    }

    /**
     * Captures the RecyclerView height on the first layout pass where it is positive, then
     * unregisters itself so later layouts do not change it.
     */
    private val mGobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (binding.recycleView.height > 0) {
            mRecycleHeight = binding.recycleView.height
            removeGobalLayoutListener()
        }
    }

    /**
     * 翻译某一句字符串
     */
    fun translateTextClick(itemType: BaseScriptedDialogieItemType) {
        // The request is created once per line and stored on the item, so later taps send the same
        // request again.
        val req = itemType.item.mTranslateTextNewReq
            ?: TranslateTextNewReq(
                itemType.item.content ?: "",
                CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: ""
            )
        itemType.item.mTranslateTextNewReq = req
        mTranslateViewModel.aiTranslateText(req)
    }

    private fun obseverTranslate() {
        lifecycleScope.launch {
            mTranslateViewModel.aiTranslateText.collect(ScriptedDialogueTranslateCollector(this@ScriptedDialogueActivity))
        }
    }


    /**
     * 单词点击弹窗
     */
    private val mWordClickInterface: WordClickInterface = object :
        WordClickInterface {
        // A tap shows a translation popup for the word within the whole line, and only when the
        // tapped TextView is known. A long press inside the popup opens the expansion dialog for
        // that line and pauses any playing audio.
        override fun onWordClick(
            word: String,
            textView: TextView?,
            x: Int,
            y: Int,
            w: Int,
            h: Int,
            message: Any,
            startIndex: Int
        ) {
            val context: Context = this@ScriptedDialogueActivity
            val translateViewModel = mTranslateViewModel
            val likeViewModel = this@ScriptedDialogueActivity.likeViewModel
            val words: String = (message as? BaseScriptedDialogieItemType)?.item?.content?:""
            val onLongClickHandler: (String, Any, Int) -> Unit = { word, msg, pos ->
                (msg as? BaseScriptedDialogieItemType)?.let {
                    context.let { ctx ->

                        ExpansionDialog(
                            ctx,
                            mChatViewModel,
                            likeViewModel,
                            lifecycleScope,
                            it.item.content ?: "",
                            it.item.audioUrl,
                            word,
                            startIndex,
                            mFilterText = it.item.content?:""
                        ).show()
                        AudioPlayManager.pauseAudioIfNeeded()
                    }
                }
            }

            val popWindow = TapWordTranslatePopWindow(
                context,
                translateViewModel,
                likeViewModel,
                word,
                words,
                message,
                startIndex,
                onLongClickHandler,
                lifecycleScope,
                true
            )
            textView?.let {
                popWindow.showPopWindow(x, y, w, it)
            }
        }
    }

    private fun removeGobalLayoutListener() {
        binding.recycleView.viewTreeObserver.removeOnGlobalLayoutListener(mGobalLayoutListener)
    }

    /**
     * Entrance animation: fades in and slides up from 50 dp below over 300 ms. The view is made
     * visible when the animation starts, and fillAfter keeps the final state.
     */
    private fun showItemView(view: View) {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 300
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        val translateAnimation = TranslateAnimation(
            0.0f,
            0.0f,
            dip2px(50.0f).toFloat(),
            0.0f
        )
        translateAnimation.duration = 300
        translateAnimation.interpolator = AccelerateInterpolator()
        val set = AnimationSet(true)
        set.fillAfter = true
        set.duration = 300
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (isUIDestroyed()) return
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        set.addAnimation(alphaAnimation)
        set.addAnimation(translateAnimation)
        view.startAnimation(set)
    }

    /**
     * Fades the practice row out once before the swap. The flag stops repeated Next taps from
     * restarting the fade while it runs. When the row is off screen, or the last row is not a
     * practice row, showUserItem runs at once.
     */
    private fun hiddenPreparationView() {
        val size = mDataList.size
        if (size > 0) {
            val lastData = mDataList.last()
            if (lastData is PreparationScriptedDialogieItemType) {
                val view = mLinearLayoutManager.findViewByPosition(size - 1)
                if (view != null) {
                    if (!lastData.isHiddenAnnimation) {
                        lastData.isHiddenAnnimation = true
                        hiddenItem(view, mDataList.last())
                    }
                    return
                }
            }
        }
        showUserItem()
    }

    /**
     * A 300 ms fade out; when it ends, the practice row is swapped for the user row, unless the
     * screen has already been destroyed.
     */
    private fun hiddenItem(view: View, data: BaseScriptedDialogieItemType) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 300
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                if (isUIDestroyed()) return
                if (data is PreparationScriptedDialogieItemType) {
                    showUserItem()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        view.startAnimation(alphaAnimation)
    }

    /**
     * Removes the height listener here as well, for the case where the RecyclerView never reported
     * a positive height.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeGobalLayoutListener()
    }

    override fun onVolumeChange(voiceSize: Int) {

    }

    companion object {
        /**
         * Prefix of the per-row like ids built in onLike.
         */
        const val SCRIPTED_LIKE_KEY = "scripted_like"
        const val TAG = "ScriptedDialogueAc"
    }

}
