/*
 * Runs a paged word-choice quiz in which a subclass fetches the lesson and hands the result to
 * compData, which fills a ViewPager2 whose pages are drawn by PreparationWordBinder. Each choice
 * triggers a vibration, a result sound and a bottom result panel, whose action button submits a
 * record for the current page and then either advances the pager or, on the last page, scores the
 * whole run and shows the finish view. mData, the pager's current item and mStartTime are the
 * state these steps share, so compData must succeed before answers can be recorded or scored. The
 * collectors started in observerData resend failed record and score requests.
 */
package com.solravan.ai.feature.preparation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.expand.ONE_SHOT_TIME
import com.common.foundation.utils.expand.getFormatHourMinSec
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.data.bean.VocabularyPractice
import com.solravan.ai.data.bean.VocabularyWord
import com.solravan.ai.databinding.ActivityPreparationWordBinding
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.lesson.WebpAnimationDuration
import kotlinx.coroutines.launch
import java.util.Calendar

abstract class BaseWordActivity: BaseActivity<ActivityPreparationWordBinding>() {

    val mViewModel by viewModels2<PreparationViewModel>()
    val adapter = MultiTypeAdapter()
    init {
        // The binder is registered in the initializer, before any items are set, and its callback
        // receives the chosen word together with the practice item it belongs to.
        adapter.register(VocabularyPractice::class.java, PreparationWordBinder {chooseWordResult, item ->
            startVibrator(ONE_SHOT_TIME)
            showResult(chooseWordResult, item)
        })
    }
    /**
     * Holds the list being shown; it stays null until compData gets a non-empty list, and the
     * pager's current item is used as an index into it when recording, reporting and scoring.
     */
    private var mData: List<VocabularyPractice>? = null
    /**
     * Set from elapsedRealtime, which wall-clock changes do not affect, and subtracted in
     * showFinishView to get the time spent.
     */
    var mStartTime: Long = 0
    private var mediaPlayerUtil: MediaPlayerUtil? = null

    // 避免一道题被选择两次
    private var lastSelectedPage = -1
    private val onPageChangeCb = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (lastSelectedPage == position) {
                return
            }
            lastSelectedPage = position
            val size = mData?.size ?: 0
            if (size > 0) {
                // The size check avoids dividing by zero; with 4 items, page index 1 gives (1 + 1)
                // * 100 / 4 = 50, and the last page always gives 100.
                binding.progressBar.targetProgress = (position + 1) * 100 / size
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        loadWebpAnimation()
        binding.ivTranslate.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startVibrator(ONE_SHOT_TIME)
            // A selected icon means translations are hidden, so each item's showTranslate is set
            // to the negation of the new selection state.
            binding.ivTranslate.isSelected = !binding.ivTranslate.isSelected
            mData?.let { list ->
                list.forEach {
                    // Non-breaking spaces are swapped for plain spaces on every toggle, before all
                    // pages are rebound.
                    it.sentence = it.sentence?.replace("\u00a0", " ")
                    it.translateSentence = it.translateSentence?.replace("\u00a0", " ")
                    it.showTranslate = !binding.ivTranslate.isSelected
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding.ivBack.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        binding.viewPager2.apply {
            adapter = this@BaseWordActivity.adapter
            // Swiping is disabled, so pages change only through the result panel's action button.
            isUserInputEnabled = false
            // ViewPager2's pages live in an inner RecyclerView; turning off its change animations
            // lets notifyDataSetChanged rebind pages without an item change animation.
            children.forEach {
                val recycleView = it as? RecyclerView ?: return@forEach
                (recycleView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                    false
            }
            registerOnPageChangeCallback(onPageChangeCb)
        }

        // The retry in the empty or error view simply repeats the subclass's request.
        binding.emptyView.setClickCallBack {
            requestData()
        }

        observerData()
        requestData()
    }

    /**
     * Subclasses load the lesson here; it is called once from initViews and again from the empty
     * view's retry.
     */
    abstract fun requestData()
    open fun observerData() {
        // Each emission pairs a request with its result; on any type other than OK the same
        // request object has retryCount raised and is resent while the count is below 3, so one
        // request is sent at most three times: the first try, then retries at counts 1 and 2,
        // stopping at 3.
        lifecycleScope.launch {
            mViewModel.submitVPSDRecord.collect {
                when(it.second.type) {
                    ResultType.OK -> {}
                    else -> {
                        it.first.retryCount += 1
                        if(it.first.retryCount < 3) {
                            mViewModel.submitVPSDRecord(it.first)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Score submissions follow the same retry rule as record submissions above.
            mViewModel.submitVPSDScore.collect {
                when(it.second.type) {
                    ResultType.OK -> {}
                    else -> {
                        it.first.retryCount += 1
                        if(it.first.retryCount < 3) {
                            mViewModel.submitVPSDScore(it.first)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null payload, a null list and an empty list all end in the empty view; GenericException
     * shows the error view and any other result type leaves the screen unchanged.
     */
    fun compData(data: Result2<DailyLessonPreSentDetail>) {
        when(data.type) {
            ResultType.OK -> {
                data.t?.VocabularyPractice?.let {
                    if(it.isEmpty()) {
                        binding.emptyView.showEmpty()
                        return
                    }
                    binding.emptyView.isVisible = false
                    // Timing starts when the list arrives, so the duration covers every question
                    // in the run.
                    mStartTime = SystemClock.elapsedRealtime()
                    // New items take their translation visibility from the current state of the
                    // translate icon.
                    it.forEach { word ->
                        word.showTranslate = !(binding.ivTranslate.isSelected)
                    }
                    mData = it
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                    // Returning here skips the showEmpty call that handles a null payload or list.
                    return
                }

                binding.emptyView.showEmpty()
            } 
            ResultType.GenericException -> {
                binding.emptyView.showError()
            }
            else -> {}
        }

    }

    private fun showResult(result: VocabularyWord, item: VocabularyPractice) {
        // A correct value of null counts as wrong and plays the failure sound.
        val resultAudioPlayer = if (result.correct == true) {
            "good.mp3"
        } else {
            "failed.mp3"
        }
        playResultAudio(resultAudioPlayer)
        showBottomResultView(result, item)
    }

    private fun showBottomResultView(result: VocabularyWord, item: VocabularyPractice) {
        // The last word marked correct is shown as the right answer; if none is marked, the text
        // is empty.
        val rightText = item.words?.lastOrNull { it.correct == true }?.word ?: ""
        binding.chooseWordResult.showResult(result.correct == true, rightText,
            reportClick = {
                ReportProblemDialog(this, { email, content, photoList ->
                    reportProblem(email, content, photoList)
                    // The success dialog appears right after reportProblem returns.
                    SuccessDialog(this@BaseWordActivity).show()
                }, mViewModel, lifecycleScope).show()
            }, actionClick = {
                val nextItem = binding.viewPager2.currentItem + 1
                if (nextItem < (mData?.size ?: 0)) {
                    // The record is submitted before the page changes because submitVPSDRecord
                    // reads the pager's current item; switching first would record the next
                    // question.
                    submitVPSDRecord()
                    binding.viewPager2.currentItem = nextItem
                    hiddenBottomView()
                } else {
                    // On the last question the record is still sent, and then the run is scored
                    // instead of advancing.
                    submitVPSDRecord()
                    showFinishView()
                }
            } )
        showBottomView()
    }

    private fun showBottomView() {
        // Slides the panel up from one of its own heights below into place; the view is made
        // visible when the animation starts and fillAfter keeps its end position.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 250
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                binding.chooseWordResult.isVisible = true
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.chooseWordResult.startAnimation(animation)
    }

    private fun hiddenBottomView() {
        // Slides the panel down by its own height; fillAfter holds it there, while its visibility
        // is left unchanged.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 250
        animation.fillAfter = true
        binding.chooseWordResult.startAnimation(animation)
    }

    /**
     * One MediaPlayerUtil is created lazily and reused; any exception is printed and swallowed so
     * that a failed sound does not interrupt showing the result.
     */
    private fun playResultAudio(audioFile: String) {
        try {
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(assets, audioFile)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun reportProblem(email: String, content: String, photoList: List<String>) {
        val currentIndex = binding.viewPager2.currentItem
        val currentData = mData?.get(currentIndex)
        // Enter type 1 reports as daily_lesson with getId, type 2 as smart_review with the task
        // id, and any other type as other with a null entity id.
        val type = when(getEnterType()) {
            1 -> "daily_lesson"
            2 -> "smart_review"
            else -> "other"
        }
        val taskId = when(getEnterType()) {
            1 -> getId().toString()
            2 -> getPreparationnTaskId()
            else -> null
        }
        val req = ReportProblemReq(
            email = email,
            entityId = taskId,
            sentence = currentData?.sentence,
            translateText = currentData?.translateSentence ?: "",
            description = content,
            imageArray = photoList,
            entityType = type
        )
        mViewModel.reportProblem(req)
    }

    abstract fun getId(): Long?
    abstract fun getEnterType(): Int
    abstract fun getPreparationnTaskId(): String?

    private fun submitVPSDRecord() {
        val currentIndex = binding.viewPager2.currentItem
        val currentData = mData?.get(currentIndex)
        // The scan below keeps the last word marked correct and the last one chosen; both stay
        // empty when the page or its word list is null.
        val words = currentData?.words
        var rightWord = ""
        var selectWord = ""
        if (currentData != null && words != null) { // 只要完成，就会上报
            words.forEach {
                if (it.correct == true) {
                    rightWord = it.word ?: ""
                }

                if (it.isChoose) {
                    selectWord = it.word ?: ""
                }
            }
        }

        val correctText = currentData?.sentence
        val readText = currentData?.translateSentence

        val req = VPSDRecordReq(
            dlId = getId(),
            sentence = correctText,
            translateSentence = readText,
            correctWord = rightWord,
            translateWord = readText.getRealText(),
            selectedWord = selectWord,
            enterType = getEnterType()
        )
        mViewModel.submitVPSDRecord(req)
    }

    /**
     * Returns the text between the first "#{" and the next "}"; for "I #{like} tea" startIndex is
     * 2 and endIndex 8, giving "like". A missing marker, a missing brace or an empty "#{}", where
     * startIndex + 2 equals endIndex, gives "".
     */
    private fun String?.getRealText(): String {
        val content = this ?: return ""
        val startIndex = content.indexOf("#{", 0)
        val endIndex = content.indexOf("}", startIndex)
        if (startIndex > -1 && endIndex > -1) {
            if (startIndex + 2 < endIndex && endIndex <= content.length) {
                return content.subSequence(startIndex + 2, endIndex).toString()
            }
        }
        return ""
    }

    private fun showFinishView() {
        val timeCost = SystemClock.elapsedRealtime() - mStartTime
        // Falling back to 1 when there is no list avoids dividing by zero, and correct is then 0.
        val total = mData?.size ?: 1
        val correct = mData?.filter { it.isCorrect == true }?.size ?: 0
        // For 7 correct out of 10 this gives 70, which earns 3 exp; exactly 60 earns 0 because the
        // test is strictly greater than 60.
        val correctRate = (correct.toFloat() / total * 100).toInt()
        val calendar = Calendar.getInstance()
        // Duration is whole seconds, truncated, and 1 is added to the month because Calendar.MONTH
        // counts from zero.
        val req = VPSDScoreReq(dlId = getId(), type = "VocabularyPractice", exp =  if (correctRate > 60) 3L else 0, duration = timeCost / 1000, score = correctRate, year = calendar.get(Calendar.YEAR), month = calendar.get(Calendar.MONTH) + 1, day = calendar.get(Calendar.DAY_OF_MONTH), timeZone = mViewModel.getLocalTimeZone())
        mViewModel.submitVPSDScore(req)
        binding.wordFinish.isVisible = true
        binding.wordFinish.setExp(if (correctRate > 60) "3" else "0")
        binding.wordFinish.setTimeCost(timeCost.getFormatHourMinSec())
        binding.wordFinish.setCorrectRate("$correctRate%")
        binding.wordFinish.onlyShowStartBt(showOnlyStartBt())
        binding.wordFinish.setStartBtTitle(getStartBtTitle())
        // Either drawable is still null if Glide has not yet delivered it.
        binding.wordFinish.showAnimation(mHeaderBottomWebpDrawable, mHeaderWebpDrawable)
        binding.wordFinish.setClickCallBack(
            preparationClick = {
                finish()
            },
            startClick = {
                onStartClick()
            }
        )
    }

    /**
     * Both drawables are filled asynchronously by loadWebpAnimation and stay null if the loaded
     * resource is not a WebpDrawable.
     */
    private var mHeaderWebpDrawable: WebpDrawable? = null
    private var mHeaderBottomWebpDrawable: WebpDrawable? = null
    /**
     * The header animation is limited to a single loop, while the bottom animation keeps its
     * default loop count.
     */
    private fun loadWebpAnimation() {
        Glide.with(this)
            .load(R.drawable.lesson_finish_header)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mHeaderWebpDrawable = resource as? WebpDrawable
                    mHeaderWebpDrawable?.let { WebpAnimationDuration.hookDuration(it) }
                    mHeaderWebpDrawable?.setLoopCount(1)
                }
            })

        Glide.with(this)
            .load(R.drawable.lesson_finish_header_big)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    mHeaderBottomWebpDrawable = resource as? WebpDrawable
                    mHeaderBottomWebpDrawable?.let { WebpAnimationDuration.hookDuration(it) }
                }
            })
    }

    /**
     * Called from the finish view's start button, while its other button simply closes the screen.
     */
    abstract fun onStartClick()

    /**
     * Subclasses override this to show only the start button on the finish view.
     */
    open fun showOnlyStartBt(): Boolean {
        return false
    }

    open fun getStartBtTitle(): String {
        return resources.getString(R.string.start_a_conversation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player reference is dropped so that a later result sound would build a new one.
        mediaPlayerUtil = null
    }

}
