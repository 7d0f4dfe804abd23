/*
 * Shows one practice sentence taken from the launching intent. The learner can play reference
 * audio at normal or half speed, record and have their pronunciation scored, replay their own
 * take, like the sentence, view a translation and reading aids, and report a problem. initViews
 * wires the clicks, starts flows that collect like, translation and reading-aid results, and
 * issues the matching requests; each result updates mStreakSentence and calls bindData to redraw.
 * The sentence's status field drives the top banner (0 initial, 1 recording, 2 result shown), and
 * the recording and assessment callbacks move it between those values. Slot 0 of the recording and
 * evaluation lists holds this page's only take.
 */
package com.solravan.ai.feature.streak

import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.preparationSku
import com.common.foundation.utils.expand.sp2px
import com.common.foundation.utils.split.JapClickableSpan
import com.common.foundation.utils.split.JapWordSpan
import com.common.foundation.utils.split.PinYinSpan2
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Hiragana
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivitySinglePreparationBinding
import com.solravan.ai.dialog.ParticularsDialog
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.SelfExplicitSplitter3
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.chat.dialog.WordDialog
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.widget.PlayView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * streak连续练习单句朗读页面
 */
@AndroidEntryPoint
class SinglePreparationActivity: Hilt_SinglePreparationActivity<ActivitySinglePreparationBinding>() {
    /**
     * EXTRA_WORD and EXTRA_LINE are the values read from EXTRA_WORD_LINE, and they decide whether
     * a like is sent as Words or Lines. KEY_TRANSLATE_SINGLE_PREPARATION tags this page's
     * translate request so that observerTranslate ignores results meant for other keys.
     */
    companion object {
        const val TAG = "SinglePrepar"
        const val EXTRA_SENTENCE = "sentence"
        const val EXTRA_WORD_LINE = "ext_word_line"
        const val EXTRA_WORD = 1
        const val EXTRA_LINE = 2
        const val KEY_TRANSLATE_SINGLE_PREPARATION = "singlePreparation"
    }

    /**
     * Is true while a text-to-speech URL is being fetched. playAudioAuto returns early while it is
     * set, so repeated taps cannot start a second fetch.
     */
    private var isTextToAudio = false

    /**
     * Rebuilt on every bindData call inside its mStreakSentence block, which runs before
     * updateVoiceEvaluation reads it in preparationSku.
     */
    private lateinit var splitHelper: SplitTextViewHelper
    /**
     * Created on the first bindData call and then reused; each rebuilt splitHelper is handed to it
     * through setSplitHelper.
     */
    private lateinit var selfExplicitSplitter3: SelfExplicitSplitter3
    private val mHomeViewModel by viewModels2<HomeViewModel>()
    private val mViewModel by viewModels2<PreparationViewModel>()

    /**
     * 当前此页面关联句子
     */
    private var mStreakSentence: StreakSentence? = null
    /**
     * Stays EXTRA_LINE when the intent carries no EXTRA_WORD_LINE, so likes default to the Lines
     * form.
     */
    private var mWordLine = EXTRA_LINE

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The as? cast leaves mStreakSentence null when the extra is missing or has another type;
        // most handlers below then do nothing because they run inside mStreakSentence?.let.
        mStreakSentence = intent.getSerializableExtra(EXTRA_SENTENCE) as? StreakSentence
        mWordLine = intent.getIntExtra(EXTRA_WORD_LINE, EXTRA_LINE)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // 返回
        binding.backImg.setOnClickListener {
            finish()
        }

        // The lists are cleared and then given one null entry so that index 0 always exists;
        // selfPlayImg and updateSelfPlayImg read slot 0, and a null there means no recording yet.
        selfAudioFileList.clear()
        voiceEvaluationList.clear()
        selfAudioFileList.add(null)
        voiceEvaluationList.add(null)

        // 点赞，取消点赞
        binding.likeImg.setOnClickListener {
            // Throttles rapid taps; every click handler on this page uses the same guard before
            // acting.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mStreakSentence?.let { streakSentence ->
                onLike(0, streakSentence)
            }
        }

        // 慢速播放
        binding.slowPlayImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // 0.5f passes through playAudioInternal to playAudio as the playback speed, half of
            // the default 1f.
            playAudioAuto(binding.slowPlayImg, 0.5f)
        }

        // 普通播放
        binding.playImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            playAudioAuto(binding.playImg)
        }

        // 播放我的录音
        binding.selfPlayImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Does nothing until a recording file has been stored in slot 0.
            selfAudioFileList[0]?.let { file ->
                playAudioInternal(binding.selfPlayImg, file.absolutePath)
            }
        }

        // 录音
        binding.recordImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mStreakSentence?.let { streakSentence ->
                startRecording(0, streakSentence.sentence)
            }
        }

        // 停止录音 - 取消- 则结束评测
        binding.recordCloseImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Cancel path: the recording is finished with true, the assessment is cancelled, and
            // onAudioEnd runs with CANCEL. That call puts status back to 2 if an earlier result
            // exists, otherwise to 0, and redraws the banner.
            AudioRecordManager.finishRecord(true)
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE
            SkAudioAssessManager.cancelRecord()
            onAudioEnd(0, RecordResult.CANCEL)
        }

        // 停止录音 - 发送 - 则结束录音 - 评测中 转圈圈
        binding.recordSendImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // 播放pop音频
            playResultAudio("send.mp3")
            // Send path: the recording is finished with false and assessment is stopped. The
            // record button becomes INVISIBLE, keeping its layout space, and the spinner stays
            // until onSkAssessFinish hides it.
            AudioRecordManager.finishRecord(false)
            binding.recordImg.visibility = View.INVISIBLE
            binding.loadingViewCl.visibility = View.VISIBLE
            SkAudioAssessManager.stopRecord()
        }

        // 最上面的点击事件
        binding.containerTopBg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mStreakSentence?.let {sentence ->
                if (sentence.status == 2) {
                    sentence.localSentence?.let { res ->
                        ParticularsDialog(this@SinglePreparationActivity, res).show()
                    }
                }
            }
        }

        //report问题
        binding.reportProblemTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The callback sends the report and shows the success dialog at once, without waiting
            // for the request to finish.
            ReportProblemDialog(
                this,
                { email, reason, contentList ->
                    reportProblem(email, reason, contentList)
                    SuccessDialog(this@SinglePreparationActivity).show()
                },
                mViewModel,
                lifecycleScope
            ).show()
        }

        // 绑定数据
        bindData()

        // The three collectors are started before the translate and reading-aid requests below are
        // issued.
        observerLike()

        observerTranslate()

        observerHiraganaRomaji()

        mStreakSentence?.let { line ->
            chatViewModel.translateText2(KEY_TRANSLATE_SINGLE_PREPARATION, line.sentence)
            // For Japanese, reading aids are requested only if hiragana or romaji is missing; for
            // Chinese, only if pinyin is missing. Both cases use the same getHiraganaRomaji call,
            // and observerHiraganaRomaji fills whichever fields come back.
            if (CacheManager.learnJap()) { // 日语
                if(line.hiragana == null || line.romaji == null) {
                    mHomeViewModel.getHiraganaRomaji(line.sentence )
                }
            } else if (CacheManager.learnChinese()) { // 中文
                if(line.pinyin == null) {
                    mHomeViewModel.getHiraganaRomaji(line.sentence)
                }
            }
        }
        // Plays the reference audio as soon as the page opens, fetching a TTS URL first if the
        // sentence has none.
        playAudioAuto(binding.playImg)

        // A null sentence is sent as an empty string; the isLikeRes collector keeps only replies
        // whose content equals the current sentence.
        likeViewModel.queryLike(Letters(mStreakSentence?.sentence ?: "", "", false))

        // Waits for layout so comLayout can measure the views and shrink the scroll view if
        // needed.
        binding.contentCl.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private fun observerLike() {
        lifecycleScope.launch {
            // Reacts only to keys starting with "streak_line_like", the prefix onLike builds. When
            // the second value is true, the local collect flag is flipped rather than read back
            // from the reply, and the icon follows it.
            likeViewModel.likeRes.collect {
                if (it.type == ResultType.OK) {
                    it.t?.let { result ->
                        if(result.first.startsWith("streak_line_like")){
                            if(result.second){
                                mStreakSentence?.collect = !(mStreakSentence?.collect ?: false)
                                binding.likeImg.setImageResource(if(mStreakSentence?.collect ?: false) R.drawable.ic_collected_24 else R.drawable.ic_uncollect_24)
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            likeViewModel.isLikeRes.collect {
                // 只处理当前句子的收藏状态
                if (it.t?.content != mStreakSentence?.sentence) return@collect
                if (it.type == ResultType.OK) {
                    it.t?.let { data ->
                        mStreakSentence?.collect = data.isCollect
                        binding.likeImg.setImageResource(if(data.isCollect) R.drawable.ic_collected_24 else R.drawable.ic_uncollect_24)
                    }
                }
            }
        }
    }

    private fun onLike(pos: Int, streakSentence: StreakSentence) {
        // EXTRA_WORD sends the sentence as Words, and any other value sends it as Lines; null text
        // fields become empty strings.
        val content = if (mWordLine == EXTRA_WORD) {
            Words(streakSentence.sentence ?: "", streakSentence.translateSentence ?: "", streakSentence.collect)
        } else {
            Lines(streakSentence.sentence ?: "", streakSentence.translateSentence ?: "", streakSentence.collect)
        }
        // With pos 0 the key is "streak_line_like/0", which passes the startsWith check in
        // observerLike.
        likeViewModel.toggleLike("streak_line_like/$pos", content)
    }

    private fun observerTranslate() {
        lifecycleScope.launch {
            chatViewModel.translate.collect {
                if (it.type == ResultType.OK) {
                    it.t?.let { results ->
                        if(results.first == KEY_TRANSLATE_SINGLE_PREPARATION) {
                            if(results.second != null) {
                                mStreakSentence?.translateSentence = results.second
                                binding.translateContent.text = results.second
                            }
                        }
                    }
                }
            }
        }

    }

    private fun observerHiraganaRomaji() {
        lifecycleScope.launch {
            mHomeViewModel.hiraganaRomaji.collect { result ->
                if (result.type == ResultType.OK) {
                    result.t?.let {
                        // Hiragana is replaced only when furiganas are present. Pinyin and romaji
                        // are overwritten even when null, and then bindData redraws the text with
                        // the new aids.
                        if(it.furiganas != null) {
                            mStreakSentence?.apply { hiragana = Hiragana(it.originalText, it.furiganas.filterNotNull()) }
                        }
                        mStreakSentence?.pinyin = it.pinyin?.filterNotNull()?.toMutableList()
                        mStreakSentence?.romaji = it.romaji
                        bindData()
                    }
                }
            }
        }
    }

    /**
     * 播放音频
     */
    private fun playAudioInternal(playView: PlayView, url: String, speed: Float = 1f) {
        // Maps each player callback onto the matching PlayView state, so the tapped button shows
        // loading, playing, paused or stopped.
        playAudio(url, object : AudioPlayManager.PlayListener{
            override fun onPlayInit() {
                playView.onLoading()
            }

            override fun onPlayStart() {
                playView.onPlay()
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                playView.onStop()
            }

            override fun onPlayPause() {
                playView.onPause()
            }
        }, speed)
    }

    /**
     * Recording has started: a cue sound plays, send and cancel are shown in place of the record
     * button, the waveform animation runs, and status 1 switches the banner to the listening
     * title.
     */
    override fun onAudioStart(pos: Int) {
        // 播放pop音频
        playResultAudio("record.mp3")

        binding.recordSendImg.visibility = View.VISIBLE
        binding.recordImg.visibility = View.INVISIBLE
        binding.recordAnnimation.visibility = View.VISIBLE
        binding.recordAnnimation.starAnimationNow()
        binding.recordCloseImg.visibility = View.VISIBLE
        mStreakSentence?.status = 1
        showTopStatus()
    }

    /**
     * Send and animation are always hidden here. On OK, the record button stays hidden and the
     * spinner keeps running until onSkAssessFinish; any other result restores the button and
     * reverts status, for example to 2 so an earlier score shows again.
     */
    override fun onAudioEnd(pos: Int, recordResult: RecordResult) {
        binding.recordSendImg.visibility = View.GONE
        binding.recordAnnimation.visibility = View.GONE
        binding.recordAnnimation.stopAnimationNow()
        if(recordResult != RecordResult.OK) {
            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            mStreakSentence?.let { streakSentence ->
                if(streakSentence.localSentence != null) {
                    streakSentence.status = 2
                } else {
                    streakSentence.status = 0
                }
            }
            showTopStatus()
        }
        binding.recordCloseImg.visibility = View.GONE
    }

    override fun onVolumeChange(voiceSize: Int) {
        // 录音音量改变
    }

    private fun showTopStatus() {
        // Any status other than 0, 1 or 2, including null, leaves the banner as it is.
        when (mStreakSentence?.status) {
            0 -> setInitState()
            1 -> setListeningState()
            // A missing score is shown as 0, which showTopResultStatus maps to the bad state.
            2 -> showTopResultStatus(totalScore = mStreakSentence?.localSentence?.result?.overall ?: 0)
        }
    }


    override fun onSkAssessFinish(ret: Boolean, pos: Int, sentence: SKAudioResultRsp?) {
        // All view changes are posted with runOnUiThread, so they run on the main thread whatever
        // thread delivers the callback.
        runOnUiThread {
            mStreakSentence?.status = 2

            binding.recordImg.visibility = View.VISIBLE
            binding.loadingViewCl.visibility = View.GONE
            binding.recordCloseImg.visibility = View.GONE
            binding.recordSendImg.visibility = View.GONE
            binding.recordAnnimation.visibility = View.GONE
            binding.recordAnnimation.stopAnimationNow()
            // On success, bindData redraws from getSentence(0) and submitVPSDRecord sends the
            // stored result. A null sentence skips both, and status stays 2 with controls reset.
            if (ret) {
                sentence?.let {
                    bindData()
                    submitVPSDRecord()
                }
            } else {
                // On failure, status reverts as in onAudioEnd: 2 if an earlier result exists,
                // otherwise 0.
                runOnUiThread {
                    mStreakSentence?.let { streakSentence ->
                        if(streakSentence.localSentence != null) {
                            streakSentence.status = 2
                        } else {
                            streakSentence.status = 0
                        }
                    }
                    showTopStatus()
                }
            }
        }
    }

    /**
     * 评测结束刷新UI
     */
    private fun updateVoiceEvaluation(sentence: SKAudioResultRsp) {
        // Storing the result as localSentence makes it available to showTopStatus, the details
        // dialog, the report and the record submission.
        mStreakSentence?.localSentence = sentence
        // Resets the text to a plain spannable copy before preparationSku adds the scored spans
        // and word taps.
        binding.content.setText(mStreakSentence?.sentence ?: "", TextView.BufferType.SPANNABLE)
        binding.content.preparationSku(
            mStreakSentence,
            sentence,
            selfExplicitSplitter3 = selfExplicitSplitter3,
            splitHelper = splitHelper,
        ) { word ->
            onWordClick(word)
        }
        showTopResultStatus(sentence.result?.overall ?: 0)
    }

    /**
     * 设置顶部奖杯
     */
    private fun showTopResultStatus(totalScore: Int) {
        // Applies only while status is 2. For example, 75 falls in 60..89 and gives Almost There,
        // 95 gives Impressive and 100 gives Perfect; negatives and values above 100 fall to the
        // bad state.
        if(mStreakSentence != null && mStreakSentence?.status == 2) {
            if (totalScore in 0..29) {
                setBadState(scores = totalScore)
            } else if (totalScore in 30..59) {
                setKeepTryingState(scores = totalScore)
            } else if (totalScore in 60..89) {
                setAlmostThereState(scores = totalScore)
            } else if (totalScore in 90..99) {
                setImpressiveState(scores = totalScore)
            } else if (totalScore == 100) {
                setPerfectState(scores = totalScore)
            } else {
                setBadState(scores = totalScore)
            }
        }
    }

    private fun addClickSpan(
        indexStart: Int,
        indexEnd: Int,
        word: SKAudioWord,
        spannable: Spannable
    ) {
        // Gets a span from a fresh helper on binding.content; only a JapClickableSpan has its word
        // taps routed to onWordClick.
        var clickAbleSpan = SplitTextViewHelper(binding.content).clickableSpan(word)
        if (clickAbleSpan is JapClickableSpan) {
            clickAbleSpan.setJapWorkClick(object : SplitTextViewHelper.WordClick {
                override fun onJapWordClick(word: SKAudioWord) {
                    onWordClick(word)
                }
            })
        }
        spannable.setSpan(
            clickAbleSpan as? JapClickableSpan,
            indexStart,
            indexEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Redraws the sentence from scratch. It resets the text, romaji and translation, and rebuilds
     * the split helper so taps on words open WordDialog. It then layers either the reading aids or
     * the scored result on top.
     */
    private fun bindData() {
        mStreakSentence?.let { line ->
            binding.content.setText(line.sentence, TextView.BufferType.SPANNABLE)
            binding.romajiContent.visibility = if(line.romaji.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.romajiContent.text = line.romaji
            binding.translateContent.text = line.translateSentence
            if (!this::selfExplicitSplitter3.isInitialized) {
                selfExplicitSplitter3 = SelfExplicitSplitter3(binding.content)
            }
            splitHelper =
                SplitTextViewHelper.SplitTextViewHelperBuilder(binding.content)
                    .setSelectColor(resources.getColor(R.color.c_d4d4d4))
                    .setExplicitSplitter(selfExplicitSplitter3)
                    .setText(line.sentence)
                    .setWordClick(object : SplitTextViewHelper.WordClick {
                        override fun onWordClick(
                            word: SKAudioWord,
                            textView: TextView,
                            x: Int,
                            y: Int,
                            w: Int,
                            h: Int,
                            helper: SplitTextViewHelper
                        ) {
                            onWordClick(word)
                        }
                    })
                    .build()
            selfExplicitSplitter3.setSplitHelper(splitHelper)
        }
        // getSentence(0) is the stored evaluation for slot 0. Without one, the furigana or pinyin
        // spans are drawn; with one, the scored view replaces them.
        val local = getSentence(0)
        if(local == null) {
            var spannable = binding.content.text as? Spannable
            if(CacheManager.learnJap()) {
                mStreakSentence?.let { streakSentence ->
                    streakSentence.hiragana?.furiganas?.forEach {
                        // Spans that do not fit the text are skipped. For example, with a
                        // 10-character text, startIndex 8 and len 3 end at 11 and are ignored.
                        if(it.startIndex > -1 && it.startIndex < (spannable?.length ?: 0) && it.startIndex + it.len <= (spannable?.length ?: 0)) {
                            // Furigana is drawn at 10sp over Japanese text; pinyin below uses
                            // 14sp.
                            var span = JapWordSpan(it.text, sp2px(10f, binding.content.context), it.startIndex, it.startIndex + it.len, context = this)
                            spannable?.setSpan(span, it.startIndex, it.startIndex + it.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            } else if(CacheManager.learnChinese()) {
                mStreakSentence?.let { streakSentence ->
                    streakSentence.pinyin?.forEach {
                        if(it.startIndex > -1 && it.startIndex < (spannable?.length ?: 0) && it.startIndex + it.len <= (spannable?.length ?: 0)) {
                            var span = PinYinSpan2(it.pinyin, sp2px(14f, binding.content.context), it.startIndex, it.startIndex + it.len, contexts = this)
                            spannable?.setSpan(span, it.startIndex, it.startIndex + it.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
            // Without a result, the banner is reset to the initial Repeat after me state.
            setInitState()
        } else {
            updateVoiceEvaluation(local)
        }
        updateSelfPlayImg()
    }

    private fun updateSelfPlayImg() {
        // The replay button is enabled only when slot 0 holds a recording, and it is drawn at half
        // opacity when disabled.
        binding.selfPlayImg.isEnabled = selfAudioFileList[0] != null
        binding.selfPlayImg.alpha = if(binding.selfPlayImg.isEnabled) 1f else 0.5f
    }

    /**
     * Repeat after me 最上方标题
     */
    private fun setInitState() {
        // Loads the selected role's avatar as a circle; if no role is selected, the icon keeps its
        // previous image. The score view and arrow are hidden.
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_ebf1f6)
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.containerTopIcon)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.containerTopIcon)
        }
        binding.containerTopTitle.setText(R.string.repeat_after_me)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_medium)
        binding.containerTopTitle.setTextColor(resources.getColor(R.color._3478f6))
        binding.rateView.visibility = View.GONE
        binding.arrowImg.visibility = View.GONE
    }


    /**
     * I'm listening 最上方标题
     */
    fun setListeningState() {
        // Same layout as setInitState, with the listening title shown while status is 1.
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_ebf1f6)
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.containerTopIcon)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.containerTopIcon)
        }
        binding.containerTopTitle.setText(R.string.im_listening)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_medium)
        binding.containerTopTitle.setTextColor(resources.getColor(R.color._3478f6))
        binding.rateView.visibility = View.GONE
        binding.arrowImg.visibility = View.GONE
    }

    // 100 Perfect!
    fun setPerfectState(scores: Int) {
        // Each score state tints the title and arrow with ChatUtil.getAssessColor(scores).
        // mutate() gives this arrow drawable its own state, so the tint does not reach other users
        // of the same resource.
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_1404d187)
        binding.containerTopIcon.setImageResource(R.drawable.ic_perfect)
        binding.rateView.score = scores
        binding.containerTopTitle.setText(R.string.perfect_new)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_medium)
        binding.containerTopTitle.setTextColor(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.arrowImg.drawable.mutate().setTint(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.rateView.visibility = View.VISIBLE
        binding.arrowImg.visibility = View.VISIBLE
    }

    // 90-99 Impressive!
    fun setImpressiveState(scores: Int) {
        // Shares the Perfect background and icon and differs only in the title string.
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_1404d187)
        binding.containerTopIcon.setImageResource(R.drawable.ic_perfect)
        binding.rateView.score = scores
        binding.containerTopTitle.setText(R.string.impressive_new)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_medium)
        binding.containerTopTitle.setTextColor(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.arrowImg.drawable.mutate().setTint(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.rateView.visibility = View.VISIBLE
        binding.arrowImg.visibility = View.VISIBLE
    }

    // 60-89 Almost There!
    fun setAlmostThereState(scores: Int) {
        // From 60 down, the background changes and the title switches to the extra-bold font.
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_14ffa621)
        binding.containerTopIcon.setImageResource(R.drawable.ic_almost)
        binding.rateView.score = scores
        binding.containerTopTitle.setText(R.string.almost_there)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_extra_bold)
        binding.containerTopTitle.setTextColor(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.arrowImg.drawable.mutate().setTint(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.rateView.visibility = View.VISIBLE
        binding.arrowImg.visibility = View.VISIBLE
    }

    // 30-59 KEEP TRYING!
    fun setKeepTryingState(scores: Int) {
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_14ffa621)
        binding.containerTopIcon.setImageResource(R.drawable.ic_keep_trying)
        binding.rateView.score = scores
        binding.containerTopTitle.setText(R.string.keep_trying_new)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_extra_bold)
        binding.containerTopTitle.setTextColor(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.arrowImg.drawable.mutate().setTint(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.rateView.visibility = View.VISIBLE
        binding.arrowImg.visibility = View.VISIBLE
    }

    // 0-29 Bad
    fun setBadState(scores: Int) {
        // Also used by showTopResultStatus for scores outside 0..100.
        binding.rateView.score = scores
        binding.containerTopBg.setBackgroundResource(R.drawable.r20_20_0_0_14f5a5a)
        binding.containerTopIcon.setImageResource(R.drawable.ic_bad)
        binding.containerTopTitle.setText(R.string.dont_give_up_new)
        binding.containerTopTitle.typeface = ResourcesCompat.getFont(this, R.font.honor_sans_extra_bold)
        binding.containerTopTitle.setTextColor(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.arrowImg.drawable.mutate().setTint(resources.getColor(ChatUtil.getAssessColor(scores)))
        binding.rateView.visibility = View.VISIBLE
        binding.arrowImg.visibility = View.VISIBLE
    }


    /**
     * 单词点击
     */
    private fun onWordClick(word: SKAudioWord) {
        Log.d(TAG, "onWordClick: $word")
        // Opens a word dialog for the tapped word, given the chat and like view models and this
        // page's lifecycle scope.
        WordDialog(this, chatViewModel, likeViewModel, lifecycleScope).update(word).show()
    }


    /**
     * Fetches a TTS URL on Dispatchers.IO inside lifecycleScope. Any exception is swallowed and
     * reported as false. On success the URL is saved on the sentence so later plays skip the
     * fetch, and result runs back on the main dispatcher.
     */
    private fun textToAduio(text: String, result: (Boolean) -> Unit) {
        lifecycleScope.launch {
            isTextToAudio = true
            var url: String? = null
            try {
                url = withContext(Dispatchers.IO) {
                    chatViewModel.textToAudioByThrid(text)
                }
            } catch (e: Exception) {
            }
            isTextToAudio = false
            if(url != null) {
                mStreakSentence?.audioUrl = url
                result.invoke(true)
            } else {
                result.invoke(false)
            }
        }
    }

    /**
     * 自动播放音频
     */
    private fun playAudioAuto(playView: PlayView, speed: Float = 1f) {
        // Ignores taps while a TTS fetch is running.
        if(isTextToAudio) return
        mStreakSentence?.let { audio ->
            if(!audio.audioUrl.isNullOrEmpty()) {
                playAudioInternal(playView, audio.audioUrl ?: "", speed)
            } else {
                playView.onLoading()
                // The button shows loading during the fetch and stops if no URL comes back;
                // otherwise it plays the URL just saved on the sentence.
                textToAduio(audio.sentence) {
                    if(it) {
                        playAudioInternal(playView, audio.audioUrl ?: "", speed)
                    } else {
                        playView.onStop()
                    }
                }
            }
        }
    }

    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            comLayout()
        }
    }

    private fun comLayout() {
        // Runs once contentCl has a height. If the record button's top comes within 16dp of
        // iconGroup's bottom, the scroll view shrinks by the overlap. For example, a top of 900, a
        // bottom of 880 and 16dp as 48px give -28, so the scroll view loses 28px.
        if(binding.contentCl.height > 0) {
            var safeHeight = binding.recordImg.top - binding.iconGroup.bottom - dip2px(this@SinglePreparationActivity, 16f)
            if(safeHeight < 0) {
                safeHeight = -safeHeight
                var params = binding.scrollView.layoutParams
                params.height = binding.scrollView.height - safeHeight
                binding.scrollView.layoutParams = params
            }
            // Removing the listener here makes the adjustment run only once per layout pass with a
            // positive height.
            binding.contentCl.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }
    private fun submitVPSDRecord() {
        mStreakSentence?.let {
            val localSentence = it.localSentence
            // Sends the sentence and the stored result's raw data and timing with enterType 3; any
            // result fields that are missing are sent as null.
            mViewModel.submitVPSDRecord(
                VPSDRecordReq(
                    null,
                    sentence = it.sentence,
                    translateSentence = it.translateSentence,
                    skuString = localSentence?.originData,
                    enterType = 3,
                    totalTime = localSentence?.totalTime,
                    timeString = localSentence?.timeString,
                )
            )
        }
    }
    private fun reportProblem(email: String, content: String, photo: List<String>) {
        var sentence = mStreakSentence?.sentence
        // A missing translation is sent as an empty string, while sentence and originData stay
        // nullable.
        var translation = mStreakSentence?.translateSentence?: ""
        var originData = mStreakSentence?.localSentence?.originData
        val sk = ReportProblemReq(
            email = email,
            entityId = null,
            sentence = sentence,
            translateText = translation,
            description = content,
            skuString = originData,
            imageArray = photo,
            entityType = "extended_practice",

            )
        mViewModel.reportProblem(sk)
    }
    /**
     * Stops the waveform animation, and removes the layout listener in case comLayout never saw a
     * positive height and so never removed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.recordAnnimation.stopAnimationNow()
        binding.contentCl.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
