/*
 * Shows a bottom sheet that breaks one assessed word into its score, colored spelling parts and
 * per-phoneme rows, and lets the user hear a reference clip, record their own attempt and toggle a
 * like. Callers build the dialog and call update with an SKAudioWord; update fills the views and,
 * only when the word changes, asks ChatViewModel and LikeViewModel for audio, translation and like
 * state. initViews starts coroutines on lifecycleScope that collect those view-model flows and
 * write the results back into the views, so update's requests are answered there. Recording goes
 * through SkAudioAssessManager, whose score callback feeds the first returned word back into
 * update. Dismissing cancels recording, the phoneme-audio collector and the guide layout listener.
 */
package com.solravan.ai.feature.chat.dialog

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.PhoneticSymbolReq
import com.solravan.ai.data.bean.SKAudioPhoneme
import com.solravan.ai.data.bean.SKAudioResultRsp
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.TextToAudioNewRsp
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.DialogWordBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.chat.ChatUtil
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.OnSKRecorderListener
import com.solravan.ai.feature.chat.SkAudioAssessManager
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.popupwindow.TopGuidePopWindow
import com.solravan.ai.widget.PlayView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * showFormRight turns on the back button and the AnimRight window animation, which
 * onWindowFocusChanged re-applies on focus and clears on focus loss.
 */
class WordDialog(
    private val activity: Activity,
    private val chatViewModel: ChatViewModel,
    private val likeModel: LikeViewModel,
    val lifecycleScope: LifecycleCoroutineScope,
    val showFormRight: Boolean = false,
) : BaseBottomSheetDialog<DialogWordBinding>(
    activity,
    true,
    true,
    R.style.like_toast_dialog_style,
) {

    companion object {
        /**
         * Prefix of the like key: toggleLike sends "dialog_word/" plus allWord, e.g.
         * "dialog_word/apple", and the likeRes collector drops results that do not start with this
         * prefix.
         */
        const val LIKE_KEY = "dialog_word"
        const val TAG = "WordDialog"
    }

    /**
     * Set only by update; the like button, the like-result collector and startRecording read it,
     * so update must run before any of those fire.
     */
    private lateinit var word: SKAudioWord
    /**
     * Current like state, set from isLikeRes and flipped on a successful toggle; it is also passed
     * in the Words sent to toggleLike.
     */
    private var isCollect: Boolean = false
    /**
     * Reference clip URL, filled asynchronously by textToAudioResult; until it arrives, tapping
     * the official row does nothing.
     */
    private var officialAudioUrl: String? = null
    /**
     * Path of the user's last recording from onScore; the self row is visible only while it is
     * non-empty.
     */
    private var selfAudioUrl: String? = null

    /**
     * Waits for the first layout pass in which officialLayout has a real height, because
     * showOfficialGuide positions its popup from on-screen coordinates and that height, which need
     * a completed layout. It removes itself after that pass whether or not the guide was shown.
     */
    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (binding.officialLayout.height > 0) {
            if (!CacheManager.getErrorWordAiSpeakGuideShow()) {
                showOfficialGuide()
            }
            removeGlobalLayoutListener();
        }
    }

    /**
     * Makes the window fill the screen height with a transparent background.
     */
    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Wires the click handlers and starts four flow collectors. The phonetic-symbol collector is
     * kept in mJob so that dismiss and canJob can cancel it, while the other three run as long as
     * lifecycleScope.
     */
    override fun initViews() {
        Log.d(TAG, "initViews")
        binding.likeImg.setImageResource(R.drawable.ic_uncollect)
        if (showFormRight) {
            binding.backImg.visibility = View.VISIBLE
            window?.setWindowAnimations(R.style.AnimRight)
        }
        binding.backImg.setOnClickListener {
            dismiss()
        }
        // On dismiss, recording is finished and the phoneme collector is cancelled. The send
        // button is visible in record mode, so that check decides whether an assessment is still
        // running and must be cancelled with its listener cleared.
        setOnDismissListener {
            AudioRecordManager.finishRecord(true)
            canJob();
            if (binding.sendRecord.visibility == View.VISIBLE) {
                SkAudioAssessManager.cancelRecord()
                SkAudioAssessManager.clearActivityListener()
            }
        }
        binding.spaceView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        binding.record.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startRecording()
        }
        // Cancelling returns the controls to idle right away instead of waiting for
        // onRecordCancel.
        binding.closeRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            SkAudioAssessManager.cancelRecord()
            switch2AudioMode()
        }
        // Stopping leaves the controls as they are; onRecordEnd or onScore switch them back to
        // idle.
        binding.sendRecord.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            SkAudioAssessManager.stopRecord()
        }
        // Sends the current isCollect with the key; the icon changes only when likeRes reports
        // back.
        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            likeModel.toggleLike(
                LIKE_KEY + "/" + word.allWord,
                Words(word.allWord, "", isCollect)
            )
        }
        binding.officialLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            officialAudioUrl?.let { playAudio(binding.officialAudio, it) }
        }
        binding.selfLayout.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            selfAudioUrl?.let { playAudio(binding.selfAudio, it) }
        }
        // The selected role's avatar is shown circle-cropped beside the reference clip; nothing is
        // loaded when no role is selected.
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.officialIcon)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.officialIcon)
        }
        // Hidden unless a recording from an earlier score is already stored.
        binding.selfLayout.visibility = if (!selfAudioUrl.isNullOrEmpty()) VISIBLE else GONE
        lifecycleScope.launch {
            // Only the second value of a successful translation result is shown; failures leave
            // the subtitle unchanged.
            chatViewModel.translate.collect {
                if (it.type == ResultType.OK) {
                    it.t?.second?.let { binding.subtitle.text = it }
                }
            }
        }
        lifecycleScope.launch {
            likeModel.likeRes.collect {
                if (it.type == ResultType.OK) {
                    // A result counts only if its key starts with LIKE_KEY and ends with the
                    // current allWord, and the icon is flipped only when the result's second value
                    // is true.
                    it.t?.let { res ->
                        if (!res.first.startsWith(LIKE_KEY)) return@collect
                        if (!res.first.endsWith(word.allWord)) return@collect
                        if (res.second) {
                            isCollect = !isCollect;
                            binding.likeImg.setImageResource(if (isCollect) R.drawable.ic_collected else R.drawable.ic_uncollect)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            likeModel.isLikeRes.collect {
                if (it.type == ResultType.OK) {
                    // Matched against word.word rather than allWord; on a match the stored state
                    // and the icon are replaced outright, not toggled.
                    it.t?.let { res ->
                        if (res.content != word.word) return@collect
                        isCollect = res.isCollect
                        binding.likeImg.setImageResource(if (res.isCollect) R.drawable.ic_collected else R.drawable.ic_uncollect)
                    }
                }
            }
        }
        mJob = lifecycleScope.launch {
            // Answers requests made by tapping a phoneme row. The pair's first element carries the
            // same isLoading, mAudioUrl and mPlayView fields set in updateGridLayout, so the
            // loading flag is cleared first, and the first returned audio URL is cached and played
            // in that row's PlayView.
            chatViewModel.phoneticSymbol.collect { phonemeResult ->
                phonemeResult.first.isLoading = false
                when (phonemeResult.second.type) {
                    ResultType.OK -> {
                        phonemeResult.second.t?.let {
                            if (it.isNotEmpty()) {
                                val url = it.first().audioUrl
                                phonemeResult.first.mAudioUrl = url
                                val playview = phonemeResult.first.mPlayView
                                if (playview != null && !url.isNullOrEmpty()) {
                                    playAudio(playview, url)
                                    return@collect
                                }
                            }
                            // Reached when the list is empty or there is no URL or view, so the
                            // spinner started on tap is stopped.
                            phonemeResult.first.mPlayView?.onStop()
                        }
                    }

                    ResultType.GenericException -> {
                        phonemeResult.first.mPlayView?.onStop()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Plays filePath through AudioPlayManager and mirrors its init, start, stop and pause
     * callbacks onto the given PlayView's loading, playing, stopped and paused states.
     */
    fun playAudio(playView: PlayView, filePath: String) {
        AudioPlayManager.playAudio2(filePath, object : AudioPlayManager.PlayListener {
            override fun onPlayInit() {
                playView.onLoading()
            }

            override fun onPlayStart() {
                playView.onPlay();
            }

            override fun onPlayStop(isAutoPlay: Boolean) {
                playView.onStop()
            }

            override fun onPlayPause() {
                playView.onPause()
            }
        })
    }


    /**
     * Asks for the audio permission first; if it is denied, the user is sent to the app settings
     * page instead of recording.
     */
    private fun startRecording() {
        Log.d(TAG, "startRecording: ${ownerActivity}")
        PermissionManager.getInstance().checkAudioPermission(activity) {
            Log.d(TAG, "startRecording22: ${ownerActivity} $it")
            if (it) {
                // Controls switch to record mode before the manager reports onStart, and onStart
                // switches them again.
                switch2AudioRecord()
                AudioPlayManager.release()
                SkAudioAssessManager.startRecordAndExistsAudioTrans(
                    word.allWordR,
                    object : OnSKRecorderListener {
                        override fun onStart() {
                            switch2AudioRecord()
                        }

                        override fun onStartRecordFail(msg: String) {
                            // Each callback returns early once the dialog is hidden, so the views
                            // of a dismissed dialog are not changed.
                            if (!this@WordDialog.isShowing) return
                            switch2AudioMode()
                            // Besides resetting the controls, the failure message is reported to
                            // the view model.
                            chatViewModel.postClientException("onStartRecordFail===$msg")
                        }

                        override fun onRecordCancel() {
                            if (!this@WordDialog.isShowing) return
                            switch2AudioMode()
                        }

                        override fun onRecordEnd() {
                            if (!this@WordDialog.isShowing) return
                            switch2AudioMode()
                        }

                        override fun onScore(
                            originContent: String,
                            resultRsp: SKAudioResultRsp?,
                        ) {
                            if (!this@WordDialog.isShowing) return
                            // The score is handled on the UI thread, and isShowing is checked
                            // again there, since the dialog may close between the two checks.
                            activity.runOnUiThread {
                                if (!this@WordDialog.isShowing) return@runOnUiThread
                                switch2AudioMode()
                                resultRsp?.let {
                                    selfAudioUrl = it.audioFilePath
                                    binding.selfLayout.visibility =
                                        if (selfAudioUrl.isNullOrEmpty()) GONE else VISIBLE
                                    resultRsp.result?.words?.let {
                                        if (it.isNotEmpty()) {
                                            // Feeding the first scored word back into update
                                            // redraws the score, colors and phoneme rows; update
                                            // skips new audio, translation and like requests when
                                            // allWord is unchanged.
                                            update(it.first())
                                        }
                                    }
                                }
                            }
                        }

                        override fun onRecording(
                            vad_status: Int,
                            sound_intensity: Int,
                        ) {
                        }
                    },
                    chatViewModel
                )
            } else {
                context.jumpToAppSettingPage()
            }
        }
    }

    /**
     * Record mode: the mic button becomes INVISIBLE, so it keeps its layout space, while cancel,
     * send and the animation appear.
     */
    fun switch2AudioRecord() {
        binding.record.visibility = View.INVISIBLE
        binding.closeRecord.visibility = View.VISIBLE
        binding.sendRecord.visibility = View.VISIBLE
        binding.recordAnnimation.visibility = View.VISIBLE
        binding.recordAnnimation.starAnimationNow()
    }

    /**
     * Idle mode, the reverse of switch2AudioRecord; it is called after cancel, end, failure and
     * score.
     */
    fun switch2AudioMode() {
        binding.record.visibility = View.VISIBLE
        binding.closeRecord.visibility = View.INVISIBLE
        binding.sendRecord.visibility = View.INVISIBLE
        binding.recordAnnimation.visibility = View.INVISIBLE
        binding.recordAnnimation.stopAnimationNow()
    }

    /**
     * Callback given to textToAudio in update. A failure keeps the previous URL, while a success
     * with a null response clears it.
     */
    fun textToAudioResult(succ: Boolean, res: TextToAudioNewRsp?) {
        if (succ) {
            officialAudioUrl = res?.fileUrl
        }
    }

    /**
     * Assigned in initViews and cleared by canJob.
     */
    private var mJob: Job? = null

    /**
     * Rebuilds the phoneme rows from scratch, so calling update again replaces the rows instead of
     * appending to them. Each row shows the label and its pronunciation score, plus a play button
     * where canShowPlay allows; that button's view is stored on the phoneme so the collector can
     * use it.
     */
    private fun updateGridLayout(syllableList: List<SKAudioPhoneme>) {
        binding.gridLl.removeAllViews()
        syllableList.forEach {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_phoneme_layout, null)
            val mtv1 = itemView.findViewById<AppCompatTextView>(R.id.phoneme_tv)
            val mPlayView = itemView.findViewById<PlayView>(R.id.ivPlay)
            val mtv2 = itemView.findViewById<AppCompatTextView>(R.id.score_tv)

            // Label forms: alpha "a" with phoneme "æ" gives "a[æ]". Without alpha, Japanese or
            // Korean learners get "[æ]" and everyone else gets "/æ/".
            mtv1.text = if (!it.alpha.isNullOrEmpty()) {
                "${it.alpha + "[" + it.phoneme + "]"}"
            } else {
                if (CacheManager.learnJap() || CacheManager.learnKorean()) {
                    "[" + it.phoneme + "]"
                } else {
                    "/" + it.phoneme + "/"
                }
            }

            mtv2.setTextColor(context.resources.getColor(ChatUtil.getAssessColor(it.pronunciation)))
            // For a score of 72 the text is "72%", and the 14dp span covers only index 2 to 3, the
            // percent sign.
            val scoreStr = it.pronunciation.toString() + "%"
            val scoreSpan = SpannableString(scoreStr)
            scoreSpan.setSpan(
                AbsoluteSizeSpan(14, true),
                scoreStr.length - 1,
                scoreStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mtv2.text = scoreSpan

            it.mPlayView = mPlayView

            val phoneme = it.phoneme ?: ""
            mPlayView.visibility = if (canShowPlay(phoneme)) VISIBLE else GONE
            // Tapping plays the cached URL if there is one. Otherwise, unless a request is already
            // pending, it marks the phoneme as loading, shows the spinner and asks
            // getPhoneticSymbolList for audio of the alpha text, falling back to the phoneme when
            // alpha is empty.
            mPlayView.setOnClickListener { _ ->
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (it.isLoading) return@setOnClickListener
                if (!it.mAudioUrl.isNullOrEmpty()) {
                    playAudio(mPlayView, it.mAudioUrl ?: "")
                } else {
                    val url = if (!it.alpha.isNullOrEmpty()) {
                        it.alpha
                    } else {
                        it.phoneme
                    }
                    url?.let { text ->
                        it.isLoading = true
                        mPlayView.onLoading()
                        chatViewModel.getPhoneticSymbolList(
                            PhoneticSymbolReq(arrayListOf(text)), it
                        )
                    }
                }
            }

            // Each row is 48dp high and spans the full width.
            val height = context.dip2px(48f)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            )
            binding.gridLl.addView(itemView, lp)
        }
    }

    /**
     * For Japanese learners the button is hidden for the five listed characters, and for Korean
     * learners only for "ㅇ". It is shown in every other case.
     */
    private fun canShowPlay(phoneme: String): Boolean {
        return if (CacheManager.learnJap()) {
            !when (phoneme) {
                "っ" -> true
                "ょ" -> true
                "ゅ" -> true
                "、" -> true
                "ッ" -> true
                else -> false
            }
        } else if (CacheManager.learnKorean()) {
            phoneme != "ㅇ"
        } else {
            true
        }
    }

    /**
     * Renders the given word and returns this, so calls can be chained after construction.
     * Requests for reference audio, translation and like state go out only on the first call or
     * when allWord changes.
     */
    fun update(word: SKAudioWord): WordDialog {
        if (!this::word.isInitialized || this.word.allWord != word.allWord) {
            chatViewModel.textToAudio(word.allWord, ::textToAudioResult)
            chatViewModel.translateText2("", word.allWord)
            likeModel.queryLike(Letters(word.allWord, "", false))
        }
        this.word = word
        // BufferType.SPANNABLE makes title.text a Spannable, which the phonics branch below colors
        // in place.
        binding.title.setText(word.allWord, TextView.BufferType.SPANNABLE)

        // The title is constrained to its measured text width plus 2 pixels.
        val width = binding.title.paint.measureText(word.allWord)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentCl)
        constraintSet.constrainWidth(R.id.title, width.toInt() + 2)
        constraintSet.applyTo(binding.contentCl)

        binding.scoreTv.setTextColor(
            context.resources.getColor(
                ChatUtil.getAssessColor(
                    word.scores?.overall ?: 0
                )
            )
        )
        // The overall score defaults to 0 when missing; 85 becomes "85%", with the percent sign
        // drawn at 22dp.
        val scoreStr = (word.scores?.overall ?: 0).toString() + "%"
        val scoreSpan = SpannableString(scoreStr)
        scoreSpan.setSpan(
            AbsoluteSizeSpan(22, true),
            scoreStr.length - 1,
            scoreStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.scoreTv.text = scoreSpan

        // With no phonics, or for coreType "sent.eval.fr", the whole title takes the overall score
        // color; otherwise each phonic part gets its own color.
        if (word.phonics.isNullOrEmpty() || word.coreType == "sent.eval.fr") {
            binding.title.text = word.allWord
            binding.title.setTextColor(
                context.resources.getColor(
                    ChatUtil.getAssessColor(
                        word.scores?.overall ?: 0
                    )
                )
            )
        } else {
            // Parts are searched in order, case-insensitively, starting after the previous match,
            // so repeated letters are matched left to right. For "compound" with spells "com" and
            // "pound", "com" colors 0 to 3, index becomes 3, and "pound" colors 3 to 8.
            val spannable =
                if (binding.title.text is Spannable) binding.title.text as Spannable else null
            var index = 0
            word.phonics?.forEach {
                spannable?.let { _ ->
                    var spell: String = it.spell ?: ""
                    //若拼接的有读错的音标字符，如 com-pound 分出的com为read phone：e，需要处理
                    if (spannable.indexOf(spell, index, true) < 0 && word.mark.length > 0) {
                        // When a spell is not found and a mark is set, the spell is trimmed using
                        // the mark. If the mark is at position 0, only the first character is
                        // dropped; if it is further in, the spell is cut just before it, so "com"
                        // with mark "m" becomes "co". This local index shadows the outer one.
                        val index = spell.indexOf(word.mark, 0, true)
                        if (index == 0) {
                            spell = spell.substring(1, spell.length)
                        } else if (index > 0) {
                            spell = spell.substring(0, index)
                        }
                    }

                    val startSindex = spannable.indexOf(spell, index, true)
                    // Spells that are still not found are skipped and leave index unchanged.
                    if (startSindex > -1) {
                        index = startSindex + spell.length
                        spannable.setSpan(
                            ForegroundColorSpan(
                                context.resources.getColor(
                                    ChatUtil.getAssessColor(
                                        it.overall
                                    )
                                )
                            ),
                            startSindex,
                            index,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        // Rows are built only for phonemes that have phoneme or alpha text. The grid and its
        // header are hidden when none remain or when the learner is studying Chinese.
        val needDoOperate =
            word.phonemes?.filter { !it.phoneme.isNullOrEmpty() || !it.alpha.isNullOrEmpty() }
        if (!needDoOperate.isNullOrEmpty() && !CacheManager.learnZh()) {
            binding.gridLl.visibility = VISIBLE
            binding.topTitleLl.visibility = VISIBLE
            updateGridLayout(needDoOperate)
        } else {
            binding.gridLl.visibility = GONE
            binding.topTitleLl.visibility = GONE
        }
        // The listener is attached only while the guide has not been shown; showOfficialGuide
        // records it as shown.
        if (!CacheManager.getErrorWordAiSpeakGuideShow()) {
            binding.officialLayout.viewTreeObserver.addOnGlobalLayoutListener(
                mGlobalLayoutListener
            )
        }
        return this
    }

    /**
     * Marks the guide as shown first, then anchors a TopGuidePopWindow above the reference audio
     * button.
     */
    private fun showOfficialGuide() {
        CacheManager.setErrorWordAiSpeakGuideShow()
        val viewItemLocation = IntArray(2)
        val fragLocation = IntArray(2)
        binding.officialAudio.getLocationOnScreen(viewItemLocation)
        binding.officialLayout.getLocationOnScreen(fragLocation)
        val window = TopGuidePopWindow(context)
        val totalX = viewItemLocation[0]
        val totalY = fragLocation[1]
        val height = binding.officialLayout.height.toFloat()
        val offset = context.dip2px(4f).toFloat()
        val pw = window.getMeasuredWidth()

        val finalXOffset = totalX
        // Horizontal shift that centers the popup over the button: with a 40px button and a 120px
        // popup it is -40. If that would put the popup's left edge past the screen's left edge,
        // e.g. a button at x=20 giving -20, the negative amount is passed to updateOffSet;
        // otherwise 0 is passed.
        val viewCenterX = binding.officialAudio.width / 2 - pw / 2
        if (totalX + viewCenterX < 0) {
            window.updateOffSet(finalXOffset + viewCenterX)
        } else {
            window.updateOffSet(0)
        }
        // The vertical offset lifts the popup above the anchor by the icon height plus the popup's
        // own height.
        window.showAsDropDown(
            binding.officialAudio,
            viewCenterX,
            -binding.officialIcon.height - window.getMeasuredHeight().toInt()
        )
    }

    private fun removeGlobalLayoutListener() {
        binding.officialLayout.viewTreeObserver.removeOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Only for showFormRight: the AnimRight animation is applied while the dialog has focus and
     * set to 0 when focus is lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (showFormRight) {
                window?.setWindowAnimations(R.style.AnimRight)
            }
        } else {
            if (showFormRight) {
                window?.setWindowAnimations(0)
            }
        }
    }

    /**
     * Besides closing, this detaches the guide listener and cancels the phoneme collector, as the
     * dismiss listener also does.
     */
    override fun dismiss() {
        super.dismiss()
        // Keeps the icon in step with the stored like state so a reused dialog shows it correctly.
        binding.likeImg.setImageResource(if (isCollect) R.drawable.ic_collected else R.drawable.ic_uncollect)
        removeGlobalLayoutListener()
        canJob()
    }

    /**
     * Cancels and forgets the phoneme-audio collector; any exception is only printed.
     */
    fun canJob() {
        try {
            mJob?.cancel()
            mJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
