/*
 * Drives a paged speaking-drill screen where each page holds one sentence the learner can hear,
 * record and have scored. Data enters through compData, which fills four parallel per-page lists;
 * the ViewPager2 adapter then shows the sentences, and changing page auto-plays the normal-speed
 * audio. A record cycle runs startRecording → onAudioStart → send or close → onAudioEnd →
 * onSkAssessFinish. Each step toggles the shared record, loading and navigation views and updates
 * the sentence's status. Scores are kept per sentence, sent to PreparationViewModel, and averaged
 * by showFinishView after the last page.
 */
package com.solravan.ai.feature.streak

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.common.foundation.utils.expand.getFormatHourMinSec
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.databinding.ActivityStreakPreparationBinding
import com.solravan.ai.dialog.ParticularsDialog
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.chat.dialog.WordDialog
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import com.solravan.ai.widget.DecorationFactory2
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * Subclasses supply the ids, the entry type, the data request and the finish-screen start action;
 * the base class provides the sentence and audio lists, playback, recording and the shared view
 * models used here.
 */
abstract class BaseLinesPreparationActivity : BasePreparationActivity<ActivityStreakPreparationBinding>() {
    companion object {
        /**
         * Prefix for like keys; onLike appends the page index, so the same sentence at index 2
         * uses "streak_line_like/2".
         */
        const val STREAK_LINE_LIKE_KEY = "streak_line_like"
    }

    private val streakViewModel: StreakViewModel by viewModels2()
    val mViewModel: PreparationViewModel by viewModels2()
    private val mTranslateViewModel: TranslateViewModel by viewModels2()
    /**
     * Elapsed-realtime timestamp taken when data arrives in compData; showFinishView subtracts it
     * to get the practice duration.
     */
    private var mStartTime: Long = 0
    /**
     * Set asynchronously by loadWebpAnimation and stays null until Glide delivers a WebP resource,
     * or when the resource is not a WebpDrawable.
     */
    private var mHeaderWebpDrawable: WebpDrawable? = null
    private var mHeaderBottomWebpDrawable: WebpDrawable? = null

    /**
     * Title of the finish view's start button; subclasses may override.
     */
    open fun getStartBtTitle(): String =
        getResources().getString(R.string.start_a_conversation)

    var isFirstTime = true
    /**
     * Passed to the finish view's onlyShowStartBt; subclasses override to change the finish
     * buttons.
     */
    open fun showOnlyStartBt(): Boolean = false
    /**
     * Sent as dlId in record and score requests, and used as the report task id when
     * getEnterType() is 1.
     */
    abstract fun getId(): Long?
    abstract fun getPreparationnTaskId(): String?
    abstract fun getEnterType(): Int

    /**
     * Handles taps on single words inside a sentence. The tapped message is cast to StreakSentence
     * to get the full sentence text, using an empty string if the cast fails. The popup's result
     * callback does nothing.
     */
    private val mWordClickInterface: WordClickInterface = object : WordClickInterface {
        override fun onWordClick(word: String,
                                 textView: TextView?,
                                 left: Int,
                                 top: Int,
                                 right: Int,
                                 bottom: Int,
                                 message: Any,
                                 startIndex: Int) {
            val streakSentence: StreakSentence? = message as? StreakSentence
            val window = TapWordTranslatePopWindow(this@BaseLinesPreparationActivity,
                mTranslateViewModel,
                likeViewModel,
                word,
                streakSentence?.sentence ?: "",
                message,
                startIndex,
                { _, _, _ ->
                },
                lifecycleScope,
                false
            )
            // The popup is only shown when the tapped TextView is known, because it is anchored to
            // that view.
            textView?.let {
                window.showPopWindow(left, top, right, it)
            }
        }
    }

    /**
     * Built at construction time and attached to the ViewPager2 in initViews; its items become
     * mStreakSentenceList in compData.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        // Each callback wraps this activity and routes row events back to onLike, onPlayClick,
        // onWordClick, showResultDialog and the other members here.
        val delegate: StreakPreparationBinder = StreakPreparationBinder(
            LikeCallback(this),
            PlayClickCallback(this),
            SelfAudioEnabledCallback(this),
            WordClickCallback(this),
            SentenceResultCallback(this),
            ResultDialogCallback(this),
            mWordClickInterface
        )
        adapter.register(StreakSentence::class.java, delegate)
    }

    /**
     * indexOf returns the first equal item or -1, so a sentence no longer in the list is ignored.
     * The like key is built from that index rather than from any id in the sentence.
     */
    internal fun onLike(streakSentence: StreakSentence) {
        mStreakSentenceList.indexOf(streakSentence).let {
            if (it > -1) {
                startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)
                likeViewModel.toggleLike("$STREAK_LINE_LIKE_KEY/$it",
                    Lines(
                        streakSentence.sentence ?: "",
                        streakSentence.translateSentence ?: "",
                        streakSentence.collect
                    )
                )
            }
        }
    }

    /**
     * Resolves the row's position from the list before playing; a sentence that is not found plays
     * nothing.
     */
    internal fun onPlayClick(streakSentence: StreakSentence, playType: Int) {
        mStreakSentenceList.indexOf(streakSentence).let {
            if (it > -1) {
                startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)
                onPlay(it, streakSentence, playType)
            }
        }
    }

    /**
     * playType 3 plays the learner's own recording, 1 plays slow speech, and any other value plays
     * normal speech. When a URL is missing, speech is requested from mTextToAudioViewModel and
     * AudioUrlCollector receives the result.
     */
    internal fun onPlay(adapterPosition: Int, streakSentence: StreakSentence, playType: Int) {
        startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)
        if (playType == 3) {
            // The recording slot for this page may still be null, and then nothing plays.
            selfAudioFileList.get(adapterPosition)?.let {
                playAudioInternal(adapterPosition, it.absolutePath, playType)
            }
        } else {
            if (playType == 1) {
                if (streakSentence.audioUrlSlow.isNullOrEmpty()) {
                    // The loading flag stops repeated taps from sending a second text-to-audio
                    // request for the same sentence while one is pending.
                    if (!streakSentence.isSlowTextToAudioLoading) {
                        streakSentence.isSlowTextToAudioLoading = true
                        // Sets the slow-play status to 3 and refreshes the row with a
                        // "play_audio_change" payload, so only the play state of that page is
                        // redrawn.
                        streakSentence.slowPlayStatus = 3
                        adapter.notifyItemChanged(adapterPosition, "play_audio_change")
                        // The voice, style and name come from the user's first-role info and fall
                        // back to the selected role, then to "en-US" or empty strings. The
                        // sentence and playType are passed along so the reply can be matched back
                        // to this row.
                        mTextToAudioViewModel.textToAudio(
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                            streakSentence.sentence ?: "",
                            streakSentence.entityId ?: 0,
                            streakSentence.entityType ?: "",
                            streakSentence,
                            playType
                        )
                    }
                } else {
                    playAudioInternal(adapterPosition, streakSentence.audioUrlSlow ?: "", playType)
                }
            } else {
                if (streakSentence.audioUrl.isNullOrEmpty()) {
                    // Same guard and request as the slow branch, but it uses the normal-speed
                    // flag, status and URL.
                    if (!streakSentence.isTextToAudioLoading) {
                        streakSentence.isTextToAudioLoading = true
                        streakSentence.normalPlayStatus = 3
                        adapter.notifyItemChanged(adapterPosition, "play_audio_change")
                        mTextToAudioViewModel.textToAudio(
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voice ?: "en-US",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceStyle ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.voiceName ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                            CacheManager.getUser()?.theLangFirstRoleInfo?.region,
                            streakSentence.sentence ?: "",
                            streakSentence.entityId ?: 0,
                            streakSentence.entityType ?: "",
                            streakSentence,
                            playType
                        )
                    }
                } else {
                    playAudioInternal(adapterPosition, streakSentence.audioUrl ?: "", playType)
                }
            }
        }
    }

    /**
     * Plays at rate 1f. PlayAudioInternalListener carries the page position and playType, so
     * playback events can update the correct row.
     */
    private fun playAudioInternal(adapterPosition: Int, path: String, playType: Int) {
        playAudio(path, PlayAudioInternalListener(adapterPosition, this@BaseLinesPreparationActivity, playType), 1f)
    }

    internal fun onWordClick(word: SKAudioWord) {
        WordDialog(this@BaseLinesPreparationActivity, chatViewModel, likeViewModel, lifecycleScope).update(word).show()
    }

    internal fun showResultDialog(skAudioResultRsp: SKAudioResultRsp) {
        ParticularsDialog(this@BaseLinesPreparationActivity, skAudioResultRsp).show()
    }

    /**
     * Each flow is collected in its own coroutine because collect suspends until the flow ends.
     * The collectors cover like results, retries of record and score submissions, and
     * text-to-audio URLs. Subclasses overriding this should call super to keep these collectors.
     */
    open fun observerData() {
        lifecycleScope.launch {
            likeViewModel.likeRes.collect(LikeResultCollector(this@BaseLinesPreparationActivity))
        }
        lifecycleScope.launch {
            mViewModel.submitVPSDRecord.collect(SubmitRecordRetryCollector(this@BaseLinesPreparationActivity))
        }
        lifecycleScope.launch {
            mViewModel.submitVPSDScore.collect(SubmitScoreRetryCollector(this@BaseLinesPreparationActivity))
        }
        lifecycleScope.launch {
            mTextToAudioViewModel.textToAudio.collect(AudioUrlCollector(this@BaseLinesPreparationActivity))
        }
    }

    /**
     * observerData runs before requestData, so the collectors are already active when the first
     * results arrive.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        loadWebpAnimation()

        binding.backImg.setOnClickListener {
            finish()
        }

        binding.viewPager2.adapter = adapter
        // Applies the spacing decoration to the pager; the meaning of each argument is defined by
        // DecorationFactory2.
        binding.viewPager2.addItemDecoration(
            DecorationFactory2.obtain(0, 0, 0, 0, 0, 0, 0, 0, 8, 0, 4, 0)
        )

        // 关掉内部 RecyclerView 的 item 改变动画
        binding.viewPager2.forEach { innerRecyclerView ->
            if (innerRecyclerView is RecyclerView) {
                // Without this, every notifyItemChanged from playback or recording would make the
                // default animator cross-fade the whole page.
                val it: RecyclerView.ItemAnimator? = innerRecyclerView.itemAnimator
                if (it is SimpleItemAnimator) {
                    it.supportsChangeAnimations = false
                }
            }
        }

        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCb)

        // Cancels a recording in progress. onAudioEnd with CANCEL sets the sentence's status to 2
        // and restores the controls, and the navigation buttons are recomputed for the current
        // page.
        binding.recordCloseImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE
            updateScrollBtns(binding.viewPager2.currentItem, audioFileList.size)
            SkAudioAssessManager.cancelRecord()
            onAudioEnd(binding.viewPager2.currentItem, RecordResult.CANCEL)
            binding.recordAnnimation.stopAnimationNow()
        }

        // Ends the recording so it can be scored. Navigation stays hidden and the loading view
        // stays up until onAudioEnd or onSkAssessFinish restores them. A visible next-guide bubble
        // is set to INVISIBLE so that updateScrollBtns can bring it back later.
        binding.recordSendImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            playResultAudio("send.mp3")
            binding.recordImg.visibility = View.INVISIBLE
            binding.recordAnnimation.stopAnimationNow()
            binding.loadingViewCl.visibility = View.VISIBLE
            binding.nextImg.visibility = View.GONE
            binding.previousImg.visibility = View.GONE
            if (binding.rightPopView.visibility == View.VISIBLE) {
                binding.rightPopView.visibility = View.INVISIBLE
            }

            SkAudioAssessManager.stopRecord()
        }

        binding.recordImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)

            // 点击了
            CacheManager.setStreakRecordeGuideShown()
            binding.recordPopView.visibility = View.GONE

            // selfAudioFileList gets one slot per sentence in compData, so taps are ignored until
            // data has loaded.
            if (selfAudioFileList.isNotEmpty()) {
                startRecording(binding.viewPager2.currentItem)
            }
        }

        binding.previousImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)
            // Staying at index 0 when already on the first page.
            val prePos: Int = binding.viewPager2.currentItem - 1
            if (prePos >= 0) {
                binding.viewPager2.currentItem = prePos
            }
        }

        binding.nextImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(this@BaseLinesPreparationActivity, ONE_SHOT_TIME)

            // 点击了
            CacheManager.setStreakNextGuideShown()
            binding.rightPopView.visibility = View.GONE
            binding.nextImg.setImageResource(R.drawable.next)

            val nextPos = binding.viewPager2.currentItem + 1
            // On the last page there is no next page, so the tap opens the finish summary instead.
            if (nextPos < audioFileList.size) {
                binding.viewPager2.currentItem = nextPos
            } else {
                showFinishView()
            }

        }

        binding.reportProblemTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The success dialog is shown as soon as the request is handed to streakViewModel,
            // without waiting for its result.
            ReportProblemDialog(this@BaseLinesPreparationActivity,
                { email, details, pics ->
                    reportProblem(email, details, pics)
                    SuccessDialog(this@BaseLinesPreparationActivity).show()
                },
                streakViewModel,
                lifecycleScope
            ).show()
        }

        observerData()
        requestData()
    }

    /**
     * Only an OK result with a non-null SpeakingDrills list changes the screen; any other result
     * type is ignored. The four per-page lists are cleared and refilled together, so index i
     * refers to the same sentence in each. The practice timer restarts here.
     */
    fun compData(data: Result2<DailyLessonPreSentDetail>) {
        when (data.type) {
            ResultType.OK -> {
                data.t?.SpeakingDrills?.let {
                    mStartTime = SystemClock.elapsedRealtime()
                    audioFileList.clear()
                    selfAudioFileList.clear()
                    voiceEvaluationList.clear()
                    mStreakSentenceList.clear()

                    val listSize = it.size
                    if (it.size > 0) {
                        binding.recordImg.visibility = View.VISIBLE
                        binding.nextImg.visibility = View.VISIBLE
                    }
                    // For an empty list the range 0..-1 is empty, so nothing is added and the
                    // record and next buttons stay as they were.
                    for (i in 0..listSize - 1) {
                        audioFileList.add(null)
                        selfAudioFileList.add(null)
                        voiceEvaluationList.add(null)
                        mStreakSentenceList.add(it.get(i))
                        // Replaces non-breaking spaces with normal spaces and strips "#{" and "}"
                        // markers, so "#{Hello} there" becomes "Hello there". The translation gets
                        // the same stripping and stays null if it was null.
                        it.get(i).sentence = it.get(i).sentence.replace("\u00A0", " ")
                        it.get(i).sentence = it.get(i).sentence.replace("#{", "")
                        it.get(i).sentence = it.get(i).sentence.replace("}", "")

                        it.get(i).translateSentence = it.get(i).translateSentence?.replace("#{", "")
                        it.get(i).translateSentence = it.get(i).translateSentence?.replace("}", "")
                    }
                    // Shows "1/size" before the adapter is filled. For three sentences the label
                    // reads "1/3".
                    updateScrollPageInfo(0, listSize)
                    adapter.items = mStreakSentenceList
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Holds one slot per sentence, possibly null. Its size is used throughout as the page count
     * for navigation, progress and the last-page check.
     */
    val audioFileList = ArrayList<File?>()
    private fun updateScrollPageInfo(position: Int, arraySize: Int) {
        if (arraySize < 0) {
            binding.percentageTv.visibility = View.INVISIBLE
        } else {
            binding.percentageTv.visibility = View.VISIBLE
            // Position is zero-based, so page index 4 of 10 shows "5/10".
            binding.percentageTv.text = "" + (position + 1) + "/" + arraySize
        }

        // While a recording is being scored the loading view is visible, and the navigation
        // buttons must stay hidden.
        if (binding.loadingViewCl.visibility != View.VISIBLE) {
            updateScrollBtns(position, arraySize)
        }
    }

    /**
     * recordCloseImg being visible means a recording is in progress, so navigation is hidden then.
     * The previous button also needs a page before this one.
     */
    private fun updateScrollBtns(position: Int, arraySize: Int) {
        binding.nextImg.visibility = (if (binding.recordCloseImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        // INVISIBLE marks a guide bubble that was only hidden for a recording, so it is shown
        // again. GONE means it was dismissed and it stays gone.
        if (binding.rightPopView.visibility == View.INVISIBLE) {
            binding.rightPopView.visibility = if (binding.recordCloseImg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.previousImg.visibility = (if (position > 0 && binding.recordCloseImg.visibility != View.VISIBLE) View.VISIBLE else View.GONE)
    }

    /**
     * Stops the recording animation and detaches the page callback after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recordAnnimation.stopAnimationNow()
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCb)
    }

    /**
     * -1 means no page has been selected yet, so the first selection does not cancel a recording.
     */
    private var lastSelectedPage = -1
    private val onPageChangeCb: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // A repeat call for the page already selected does nothing, so it does not cancel a
            // recording or replay audio.
            if (lastSelectedPage == position) {
                return
            }
            val totalSize: Int = audioFileList.size
            if (totalSize > 0) {
                // Integer percentage of pages reached: position 2 of 5 pages gives 3*100/5 = 60.
                binding.progressBar.targetProgress = (position + 1) * 100 / totalSize
                // Leaving a page cancels any recording on it and reports CANCEL for the old page,
                // so that row's status is set to 2.
                if (lastSelectedPage != -1) {
                    binding.recordImg.visibility = View.VISIBLE
                    binding.loadingViewCl.visibility = View.GONE
                    binding.recordCloseImg.visibility = View.GONE

                    SkAudioAssessManager.cancelRecord()
                    onAudioEnd(lastSelectedPage, RecordResult.CANCEL)
                    binding.recordAnnimation.stopAnimationNow()
                }
                updateScrollPageInfo(position, totalSize)

                // The first page's auto-play of normal-speed audio (playType 2) is posted with a
                // 100 ms delay; later pages play immediately.
                if (position == 0) {
                    binding.viewPager2.postDelayed({
                        onPlay(position, mStreakSentenceList.get(position), 2)
                    }, 100)
                } else {
                    onPlay(position, mStreakSentenceList.get(position), 2)
                }
            }
            lastSelectedPage = position
        }
    }

    /**
     * Records against the sentence text of the given page, or an empty string if it is null.
     */
    private fun startRecording(pos: Int) {
        startRecording(pos, mStreakSentenceList[pos].sentence ?: "")
    }

    override fun onVolumeChange(voiceSize: Int) {
    }

    /**
     * Marks the sentence as recording (status 1), hides navigation and shows the send and close
     * controls with the animation.
     */
    override fun onAudioStart(pos: Int) {
        playResultAudio("record.mp3")
        binding.recordSendImg.visibility = View.VISIBLE
        binding.recordImg.visibility = View.INVISIBLE
        binding.recordAnnimation.visibility = View.VISIBLE
        binding.recordAnnimation.starAnimationNow()
        binding.recordCloseImg.visibility = View.VISIBLE
        binding.nextImg.visibility = View.GONE
        binding.previousImg.visibility = View.GONE

        if (binding.rightPopView.visibility == View.VISIBLE) {
            binding.rightPopView.visibility = View.INVISIBLE
        }

        mStreakSentenceList[pos].status = 1
        adapter.notifyItemChanged(pos)
    }

    /**
     * A non-OK end resets the controls and sets status 2 right away. An OK end leaves the loading
     * view up, and onSkAssessFinish resets it once the score arrives.
     */
    override fun onAudioEnd(pos: Int, recordResult: RecordResult) {
        binding.recordSendImg.visibility = View.GONE

        binding.recordAnnimation.visibility = View.GONE
        binding.recordAnnimation.stopAnimationNow()
        binding.recordCloseImg.visibility = View.GONE

        if (recordResult != RecordResult.OK) {
            // 不是成功时
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            updateScrollBtns(binding.viewPager2.currentItem, audioFileList.size)
            mStreakSentenceList[pos].status = 2
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Runs on the main thread so the scoring callback can safely touch views. Success with a
     * result goes to applyVoiceEvaluation. Failure sets status 2 and restores navigation.
     */
    override fun onSkAssessFinish(ret: Boolean, pos: Int, sentence: SKAudioResultRsp?) {
        runOnUiThread {
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE

            binding.recordAnnimation.visibility = View.GONE
            binding.recordSendImg.visibility = View.GONE

            binding.recordAnnimation.stopAnimationNow()
            if (ret) {
                sentence?.let {
                    applyVoiceEvaluation(pos, it)
                }
            } else {
                mStreakSentenceList[pos].status = 2
                adapter.notifyItemChanged(pos)

                updateScrollBtns(binding.viewPager2.currentItem, audioFileList.size)
            }
        }
    }

    /**
     * Keeps the highest overall score per sentence. With no earlier result the stored value counts
     * as -1, so the first result is always kept. An earlier 70 against a new 65 keeps 70.
     */
    private fun applyVoiceEvaluation(pos: Int, sentence: SKAudioResultRsp) {
        val streakSentence = mStreakSentenceList.get(pos)
        val lastVE: SKAudioResultRsp? = streakSentence.localSentence
        if ((lastVE?.result?.overall ?: -1) < (sentence.result?.overall ?: 0)) {
            streakSentence.localSentence = sentence
        }

        // Every attempt is submitted, not only the best one.
        submitVPSDRecord(pos, sentence)

        streakSentence.status = 2
        // The result is passed as the change payload so the row can redraw its score.
        adapter.notifyItemChanged(pos, sentence)

        showNextGuide()

        binding.recordImg.visibility = View.VISIBLE
        binding.loadingViewCl.visibility = View.GONE
        updateScrollBtns(binding.viewPager2.currentItem, audioFileList.size)

        if (pos == audioFileList.size - 1) {
        } else {
        }
    }

    /**
     * Sends the attempt's raw data and timings with the sentence and entry type;
     * SubmitRecordRetryCollector observes the outcome.
     */
    private fun submitVPSDRecord(pos: Int, sentence: SKAudioResultRsp?) {
        val streakSentence = mStreakSentenceList.get(pos)
        mViewModel.submitVPSDRecord(
            VPSDRecordReq(
                dlId = getId(),
                sentence = streakSentence.sentence,
                translateSentence = streakSentence.translateSentence,
                skuString = sentence?.originData,
                enterType = getEnterType(),
                totalTime = sentence?.totalTime,
                timeString = sentence?.timeString,
            )
        )
    }

    /**
     * Shows the next-button guide only once; it is marked as shown before it is displayed. If the
     * next button is hidden, the bubble is set INVISIBLE so updateScrollBtns can reveal it later.
     */
    private fun showNextGuide() {
        if (CacheManager.needShowStreakNextGuide()) {
            CacheManager.setStreakNextGuideShown()
            if (binding.nextImg.visibility == View.VISIBLE) {
                binding.rightPopView.visibility = View.VISIBLE
            } else {
                binding.rightPopView.visibility = View.INVISIBLE
            }
            binding.nextImg.setImageResource(R.drawable.next_blue)
        }
    }

    private fun reportProblem(email: String, details: String, pics: List<String>?) {
        // Entry type 1 reports getId() as text, and a null id becomes the text "null". Type 2 uses
        // the preparation task id, and any other type sends no task id.
        val taskId: String? = when (getEnterType()) {
            1 -> {
                getId().toString()
            }

            2 -> {
                getPreparationnTaskId()
            }

            else -> null
        }

        // The destination label follows the same entry-type mapping: 1, 2, or anything else.
        val to: String = when (getEnterType()) {
            1 -> {
                "daily_lesson"
            }

            2 -> {
                "smart_review"
            }

            else -> {
                "other"
            }
        }

        // With no sentences loaded, the report is sent with empty sentence fields and no
        // evaluation data.
        if (mStreakSentenceList.isEmpty()) {
            var reportProblemReq = ReportProblemReq(
                email,
                taskId,
                "",
                "",
                details,
                null,
                pics,
                to)
            streakViewModel.reportProblem(reportProblemReq)
        } else {
            // Attaches the current page's sentence and whatever evaluation is stored at the same
            // index, which may be null.
            val streakSentence = mStreakSentenceList.get(binding.viewPager2.currentItem)
            val skAudioResultRsp = voiceEvaluationList.get(binding.viewPager2.currentItem)
            var reportProblemReq = ReportProblemReq(
                email,
                taskId,
                streakSentence.sentence,
                streakSentence.translateSentence ?: "",
                details,
                skAudioResultRsp?.originData,
                pics,
                to)
            streakViewModel.reportProblem(reportProblemReq)
        }
    }

    /**
     * Both loads are asynchronous, so either drawable may still be null when showFinishView passes
     * them on. The small header is set to loop once; the big one keeps its own loop count.
     */
    private fun loadWebpAnimation() {
        run {
            Glide.with(this@BaseLinesPreparationActivity)
                .load(R.drawable.lesson_finish_header)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        mHeaderWebpDrawable = if (resource is WebpDrawable) {
                            WebpAnimationDuration.hookDuration(resource)
                            resource.setLoopCount(1)
                            resource
                        } else {
                            null
                        }
                    }
                })
        }

        run {
            Glide.with(this@BaseLinesPreparationActivity)
                .load(R.drawable.lesson_finish_header_big)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        mHeaderBottomWebpDrawable = if (resource is WebpDrawable) {
                            WebpAnimationDuration.hookDuration(resource)
                            resource
                        } else {
                            null
                        }
                    }
                })
        }
    }

    /**
     * Sums each sentence's best overall score, counting unscored sentences as 0, and divides by
     * the sentence count. Scores 80, 50 and 70 give 200/3 = 66.67, truncated to 66, which earns 3
     * exp; a rate of exactly 60 earns 0. With no sentences, 0f/0 is NaN and toInt() gives 0.
     */
    private fun showFinishView() {
        val curtime: Long = SystemClock.elapsedRealtime()
        val timeCost = curtime - mStartTime
        val totalCount = mStreakSentenceList.size
        var overalls = 0
        mStreakSentenceList.forEach {
            overalls += it.localSentence?.result?.overall ?: 0
        }
        val correctRate = (overalls.toFloat() / totalCount).toInt()
        val exp = if (correctRate > 60) 3 else 0

        // 记录完成练习
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1 // Calendar中的月从0开始计数
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Duration is sent in whole seconds, and the date uses the device's local calendar
        // together with the view model's time zone.
        mViewModel.submitVPSDScore(
            VPSDScoreReq(
                dlId = getId(),
                type = "SpeakingDrills",
                exp = exp.toLong(),
                duration = timeCost / 1000,
                score = correctRate,
                year = year,
                month = month,
                day = day,
                timeZone = mViewModel.getLocalTimeZone(),
            )
        )

        binding.wordFinish.visibility = View.VISIBLE
        binding.wordFinish.setExp(exp.toString())
        binding.wordFinish.setTimeCost(timeCost.getFormatHourMinSec())
        binding.wordFinish.setCorrectRate(correctRate.toString())
        binding.wordFinish.onlyShowStartBt(showOnlyStartBt())
        binding.wordFinish.setStartBtTitle(getStartBtTitle())
        binding.wordFinish.showAnimation(mHeaderBottomWebpDrawable, mHeaderWebpDrawable)
        binding.wordFinish.setScore(getResources().getString(R.string.v_45_35))
        // The preparation button closes the screen; the start button defers to the subclass
        // through onStartClick.
        binding.wordFinish.setClickCallBack(preparationClick = {
            finish()
        }, startClick = {
            onStartClick()
        })
    }

    /**
     * Called from the finish view's start button.
     */
    abstract fun onStartClick()
    /**
     * Called at the end of initViews, after the collectors are active. Results are expected to be
     * passed to compData.
     */
    abstract fun requestData()
}
