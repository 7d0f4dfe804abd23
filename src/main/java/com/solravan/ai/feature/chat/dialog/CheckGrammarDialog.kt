/*
 * Shows a bottom sheet that analyses one user chat message in three tabs: grammar check, rewrites
 * in three styles (fun, informal, formal), and pronunciation evaluation. Switching tabs calls the
 * ViewModel, and each ViewModel flow is collected in initViews by a collector built around this
 * dialog. updateData takes a grammar-check response and routes it by its type. It stores refine
 * results in fields and in CacheManager, keyed by message text and style, and then fills the
 * views. For non-VIP users, the refine and pronunciation tabs wait for the quota response, and
 * per-style loading flags keep requests from repeating. onStop cancels every collecting job and
 * releases audio playback.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.SKAudioWord
import com.solravan.ai.data.bean.Sentence
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.TextToAudioNewReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.DialogBottomCheckGrammarBinding
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.dialog.ParticularsDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatBaseActivity
import com.solravan.ai.feature.chat.ChatHistoryActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.chat.SelfExplicitSplitter3
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.PlayView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.solravan.ai.feature.streak.SinglePreparationActivity
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * message is the user message under analysis. preAiMessage's text is sent as preContent with every
 * grammar request. isFirstTab picks whether the grammar tab or the pronunciation tab starts
 * checked. wordClickBlock receives word taps from the pronunciation view.
 */
class CheckGrammarDialog(
    context: Context,
    val viewModel: ChatViewModel,
    val likeViewModel: LikeViewModel,
    val message: ChatMessage,
    val isFirstTab: Boolean = true,
    val lifecycleScope: LifecycleCoroutineScope,
    val wordClickBlock: (SKAudioWord?) -> Unit,
    val preAiMessage: ChatMessage?
) : BaseBottomSheetDialog<DialogBottomCheckGrammarBinding>(
    context, false, true
) {
    /**
     * Set on the first VIP visit to the pronunciation tab, so bindPronunciationData runs once
     * there. The non-VIP branches of getPronunciationInfo do not check it.
     */
    private var inited = false


    companion object {
        const val TAG = "CheckGrammarDialog"

        /**
         * These tags are passed as the first argument of textToAudioNew, one per refine style,
         * together with the text to speak.
         */
        const val TEXT_TO_AUDIO_INFORMAL = "text_to_audio_informal"
        const val TEXT_TO_AUDIO_FORMAL = "text_to_audio_formal"
        const val TEXT_TO_AUDIO_FUN = "text_to_audio_fun"

        /**
         * These tags are passed as the first argument of translateText2, one per refine style.
         */
        const val TRANSLATE_TEXT_INFORMAL = "refine_informal"

        const val TRANSLATE_TEXT_FORMAL = "refine_formal"

        const val TRANSLATE_TEXT_FUN = "refine_fun"

        /**
         * These keys are passed to likeViewModel.toggleLike to tell the liked line's section
         * apart.
         */
        const val LIKE_KEY_CORRECT = "correct"
        const val LIKE_KEY_BETTER = "better"

        const val LIKE_KEY_FUN = "fun"

        const val LIKE_KEY_INFORMAL = "informal"
        const val LIKE_KEY_FORMAl = "formal"
    }

    /**
     * selfAudioUrl holds the local file path of the user's latest recording, set by
     * startRecording. officialAudioUrl is set by textToAudioResult.
     */
    private var selfAudioUrl: String? = null
    private var officialAudioUrl: String? = null
    /**
     * Each field stays null until that style's response is restored from CacheManager in initViews
     * or arrives successfully in updateData. A non-null value means that style needs no further
     * request.
     */
    internal var mFunyRsp: CheckGrammarRes? = null
    internal var mRefineFormalRsp: CheckGrammarRes? = null
    internal var mRefineInformalRsp: CheckGrammarRes? = null

    var showTranslate = false

    /**
     * 更新自我评价的布局
     */
    private fun updateVoiceEvaluateLayout(needShowVoiceEvaluate: Boolean) {
        Log.d(TAG, "updateSelfAudioUrl: $needShowVoiceEvaluate")
    }

    /**
     * 辅助处理长文本的拆分
     **/
    private var splitHelper: SplitTextViewHelper? = null

    /**
     * 文法检查的语音识别结果
     */
    private var voiceRecognizeRet: VoiceRecognizeRet? = null

    /**
     * Only a successful response replaces the stored URL. On failure the previous value is kept.
     */
    private fun textToAudioResult(succ: Boolean, res: TextToAudioRes) {
        if (succ) {
            officialAudioUrl = res.fileUrl
        }
    }

    /**
     * 拆分细节页面
     */
    private var selfExplicitSplitter3: SelfExplicitSplitter3? = null

    /**
     * 判断是否需要进行语音评测
     */
    private fun needVoiceEvaluate(): Boolean {
        // The check is false when nothing is recorded, or when the stored recognition result
        // already belongs to this recording. For example, if both audioUrl and selfAudioUrl are
        // "/a.m4a", the check returns false. A new path returns true.
        if (selfAudioUrl.isNullOrEmpty()) {
            return false
        }
        if (voiceRecognizeRet?.audioUrl == selfAudioUrl) {
            return false
        }
        return true
    }

    /**
     * 点赞状态查询
     */
    private var likeQueryJob: Job? = null

    /*
    * 应用语音评测
     */
    private fun applyVoiceEvaluation(sentence: Sentence) {
        Log.d(TAG, "applyVoiceEvaluation: ${sentence.wordList.size} ${Thread.currentThread().id}")
    }


    /**
     * Sets up the tab switching, the initial tab, the visibility of the pronunciation tab, and the
     * flow collectors, then restores any cached refine results.
     */
    override fun initViews() {
        // Removes the tutor dialog's fragment when the context is a FragmentActivity, before this
        // sheet takes over.
        mContext?.let {
            (mContext as? FragmentActivity)?.let { ac ->
                AiTutorDialog.removeFragment(ac)
            }
        }
        // Each branch shows exactly one of the three item views and hides the other two, then
        // loads that tab's content.
        binding.titleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_grammar) {
                binding.grammarItemView.visibility = View.VISIBLE
                binding.refineItemView.visibility = View.GONE
                binding.pronunciationItemView.visibility = View.GONE
                // The grammar check is requested only while no "none"-type result is stored, so
                // returning to this tab reuses the earlier result. The request sets toRefine to
                // false, which separates it from the refine requests. isCorrect is true only when
                // the message's grammarCheckRet is OK.
                if (grammarRes == null) {
                    viewModel.checkGrammar(
                        CheckGrammarReq(
                            content = message.msgText,
                            isCorrect = message.grammarCheckRet == GrammarCheckRet.OK,
                            toRefine = false,
                            preContent = preAiMessage?.msgText
                        )
                    )
                    binding.grammarItemView.showLoadingView()
                }

            } else if (checkedId == R.id.rb_to_refine) {
                binding.grammarItemView.visibility = View.GONE
                binding.refineItemView.visibility = View.VISIBLE
                binding.pronunciationItemView.visibility = View.GONE
                getRefineInfo()
            } else if (checkedId == R.id.rb_pronunciation) {
                binding.grammarItemView.visibility = View.GONE
                binding.refineItemView.visibility = View.GONE
                binding.pronunciationItemView.visibility = View.VISIBLE
                getPronunciationInfo()
            }
        }

        // The change listener is registered above, so checking a button here runs the matching
        // branch at once. With isFirstTab true, this triggers the grammar request.
        if (isFirstTab) {

            binding.rbGrammar.isChecked = true
            binding.rbPronunciation.isChecked = false
            loading()
        } else {
            binding.rbGrammar.isChecked = false
            binding.rbPronunciation.isChecked = true
        }

        val voiceRet = message.skVoiceRecognizeRet2
        var skVoiceResult = true
        // A missing recognition object, a null result, or any errId all count as having no
        // recognition result.
        if (voiceRet?.result == null || voiceRet.errId != null) {
            skVoiceResult = false
        }
        if (message.msgAudioUrl.isNullOrEmpty() || (!skVoiceResult && message.userAudioDuration > 120)) {
            //没有录音，或未获取到语音识别的结果且时长超过120
            binding.rbPronunciation.visibility = View.GONE
        }
        if (ownerActivity != null && ownerActivity is ChatHistoryActivity) {
            //聊天记录中
            binding.rbPronunciation.visibility = View.GONE
        }

        // Like results are routed to the line or refine style they belong to by key.
        likeJob = lifecycleScope.launch {
            // collect suspends for as long as its flow lives, so each collection runs in its own
            // launched job. The job is kept in a field so onStop can cancel it.
            likeViewModel.likeRes.collect(CheckGrammarLikeCollector(this@CheckGrammarDialog))
        }
        likeQueryJob = lifecycleScope.launch {
            // 查询点赞
            likeViewModel.isLikeRes.collect(CheckGrammarLetterCollector(this@CheckGrammarDialog))
        }
        // The quota response clears the loading flag that getRefineInfo and getPronunciationInfo
        // check, and shows the remaining free uses.
        commParamsNumJob = lifecycleScope.launch {
            viewModel.commParamsNum.collect(CheckGrammarCommParamsCollector(this@CheckGrammarDialog))
        }

        // Translation results and text-to-audio results are collected the same way and handed to
        // their own collectors.
        mTranslateJob = lifecycleScope.launch {
            viewModel.translate.collect(CheckGrammarTranslateCollector(this@CheckGrammarDialog))
        }
        mTextToAudioNewJob = lifecycleScope.launch {
            viewModel.getTextToAudioNew().collect(CheckGrammarAudioCollector(this@CheckGrammarDialog))
        }
        obseverTutorSeesionId()
        // Restores the three refine styles saved by earlier updateData calls for the same message
        // text. The refine tab is never checked before this point, so getRefineInfo always sees
        // these values.
        mFunyRsp = CacheManager.getCheckGrammarRes(message.msgText, "fun")
        mRefineInformalRsp = CacheManager.getCheckGrammarRes(message.msgText, "informal")
        mRefineFormalRsp = CacheManager.getCheckGrammarRes(message.msgText, "formal")
        // Non-VIP users need the quota before the refine or pronunciation tab can decide what to
        // show. The flag stops those tabs from fetching it a second time while this request is
        // pending.
        if (!CacheManager.isVip()) {
            isLoadingCommParamsNum = true
            viewModel.fetchCommParamsNum()
        }
    }

    /**
     * Collects tutor session responses, which the grammar view requests when an error word is
     * tapped.
     */
    private fun obseverTutorSeesionId() {
        tutorSessionJos = lifecycleScope.launch {
            viewModel.getTutorSessionId.collect(CheckGrammarTutorSessionCollector(this@CheckGrammarDialog))
        }
    }

    /**
     * 获取精简的分析推荐
     */
    private fun getRefineInfo() {
        // For non-VIP users, the quota decides access only while no style is cached. Once any
        // style is cached, the tab goes straight to content.
        if (!CacheManager.isVip()) {
            if (mFunyRsp == null && mRefineFormalRsp == null && mRefineInformalRsp == null) {
                // Until the quota arrives, the tab only shows a loading view. The fetch is started
                // here only if initViews did not already start one.
                if (mCommParamsNumRsp == null) {
                    if (!isLoadingCommParamsNum) {
                        viewModel.fetchCommParamsNum()
                        isLoadingCommParamsNum = true
                        binding.refineItemView.showLoadingView()
                    } else {
                        binding.refineItemView.showLoadingView()
                    }
                } else {
                    // With the quota known, the non-member panel shows the remaining refine count,
                    // or 0 when the field is null. It is skipped while an informal load is already
                    // running.
                    if (mRefineInformalRsp == null && !isRefineInformalLoading) {
                        showRefineNoneMember(mCommParamsNumRsp?.toRefineNum ?: 0)
                    }
                }
            } else {
                // At least one style is cached. The informal style is loaded if it is missing, and
                // shown if it is present.
                if (mRefineInformalRsp == null && !isRefineInformalLoading) {
                    loadInformalData()
                }
                mRefineInformalRsp?.let {
                    updateInformalData(it)
                }
            }
        } else if (CacheManager.isVip()) {
            // VIP users skip the quota. loadInformalData itself returns early if a load is already
            // running.
            if (mRefineInformalRsp == null) {
                loadInformalData()
            }
            mRefineInformalRsp?.let {
                updateInformalData(it)
            }

        }


        // Registers three handlers for the style switches, in the order fun, informal, formal.
        // Each handler loads its style once if it is missing and not loading, and shows it if it
        // is cached.
        binding.refineItemView.bindData({
            if (mFunyRsp == null && !isFunInformalLoading) {
                loadFunData()
            }
            mFunyRsp?.let {
                updateFunData(it)
            }
        }, {
            if (mRefineInformalRsp == null && !isRefineInformalLoading) {
                loadInformalData()
            }
            mRefineInformalRsp?.let {
                updateInformalData(it)
            }
        }, {
            if (mRefineFormalRsp == null && !isRefineFormalLoading) {
                loadFomalData()
            }
            mRefineFormalRsp?.let {
                updateformalData(it)
            }
        })
    }

    /**
     * The quota response. It is null until it is stored, and both gated tabs treat null as "still
     * loading".
     */
    internal var mCommParamsNumRsp: CommParamsNumRsp? = null

    /**
     * Chooses between evaluating pronunciation right away and gating it by quota. Passing -1 to
     * bindPronunciationData means no quota is consumed after an evaluation.
     */
    private fun getPronunciationInfo() {
        if (!CacheManager.isVip()) {
            // When the message already carries a recognition result of either kind, the content is
            // bound without quota gating.
            if (message.skVoiceRecognizeRet2 == null) {
                if (message.voiceRecognizeRet2 != null) {
                    bindPronunciationData(-1)
                } else {
                    // Right after the fetch starts, the quota is still null, so the let block
                    // below is skipped. The non-member panel appears only on a later call once the
                    // quota has arrived.
                    if (mCommParamsNumRsp == null) {
                        if (!isLoadingCommParamsNum) {
                            viewModel.fetchCommParamsNum()
                            isLoadingCommParamsNum = true
                            binding.pronunciationItemView.showLoadingView()
                        } else {
                            binding.pronunciationItemView.showLoadingView()
                        }
                    }
                    mCommParamsNumRsp?.let {
                        showPronunciationNoneMember(it.pronunciationNum)
                    }
                }
            } else {
                bindPronunciationData(-1)
            }
        } else {
            if (!inited) {
                inited = true
                bindPronunciationData(-1)
            }
        }

    }

    /**
     * True while a quota request is in flight.
     */
    internal var isLoadingCommParamsNum = false

    private fun queryLikeStatus() {
        correctContent?.let {
            if (correctLines == null) {
                correctLines = Lines(it, "", false)
            }
            correctLines?.let { letters ->
                likeViewModel.queryLike(letters)
            }
        }
        if (correctContent != originalContent) {
            originalContent?.let {
                if (betterLines == null) {
                    betterLines = Lines(it, "", false)
                }
                betterLines?.let { better ->
                    likeViewModel.queryLike(better)
                }
            }
        }
    }

    /**
     * Asks for audio permission and opens the app settings page if it is refused. A successful
     * recording stores its file path and sends it for recognition against the message text. A
     * recording that is too short shows a hint, and other results are ignored.
     */
    private fun startRecording() {
        ownerActivity?.let { ac ->
            PermissionManager.getInstance().checkAudioPermission(ac) {
                if (it) {
                    AudioRecordManager.startRecordAudio(viewModel.getRecordMaxTime(), { recordRet, file, recordValue ->
                        Log.d("ChatActivity", "startRecording1: $recordRet $file $recordValue")
                        when (recordRet) {
                            RecordResult.OK -> {
                                file?.let {
                                    selfAudioUrl = file.absolutePath
                                    updateVoiceEvaluateLayout(!selfAudioUrl.isNullOrEmpty())
                                    viewModel.voiceRecognize(file.absolutePath, message.msgText)
                                }
                            }

                            RecordResult.ERROR_TOO_SHORT -> toast(R.string.record_too_short_hint)
                            else -> {

                            }
                        }
                        Log.d("ChatActivity", "startRecording2")
                        Log.d("ChatActivity", "startRecording3")
                    }, null, {})
                } else {
                    context.jumpToAppSettingPage()
                }
            }
        }
    }


    /**
     * 刷新接口请求的结果，包括三个tab
     */
    fun updateData(grammarRes: CheckGrammarRes?) {
        // Null responses are ignored. The three refine types clear their loading flag on both
        // success and failure, so a failed style can be requested again. Only successful results
        // are stored, cached and shown. Any other type falls through with no effect.
        if (grammarRes == null) {
            return
        }
        when (grammarRes.type) {
            "formal" -> {
                if (grammarRes.requestResult) {
                    this.isRefineFormalLoading = false
                    this.mRefineFormalRsp = grammarRes
                    CacheManager.saveCheckGrammarRes(message.msgText, "formal", grammarRes)
                    updateformalData(grammarRes)
                } else {
                    this.isRefineFormalLoading = false
                }
            }
            "fun" -> {
                if (grammarRes.requestResult) {
                    this.isFunInformalLoading = false
                    this.mFunyRsp = grammarRes
                    CacheManager.saveCheckGrammarRes(message.msgText, "fun", grammarRes)
                    updateFunData(grammarRes)
                } else {
                    this.isFunInformalLoading = false
                }

            }
            "informal" -> {
                if (grammarRes.requestResult) {
                    this.isRefineInformalLoading = false
                    this.mRefineInformalRsp = grammarRes
                    CacheManager.saveCheckGrammarRes(message.msgText, "informal", grammarRes)
                    updateInformalData(grammarRes)
                } else {
                    this.isRefineInformalLoading = false
                }

            }
            "none" -> {
                // Storing the result stops the grammar tab from requesting it again.
                this.grammarRes = grammarRes
                // The callbacks, in order: query like status, copy the text, toggle the like on
                // the corrected line, open sentence practice, handle a tapped error word, and open
                // the expansion view.
                binding.grammarItemView.updateData(grammarRes, {
                    queryLikeStatus()
                }, { content ->
                    copyClipboard(context, content)
                }, {
                    // The corrected line is created here only when queryLikeStatus has not created
                    // it already, so the like toggles the same object.
                    if (correctLines == null) {
                        correctLines = Lines(it, "", false)
                    }
                    correctLines?.let {
                        likeViewModel.toggleLike(LIKE_KEY_CORRECT, it)
                    }
                }, {
                    Launch.skipSinglePreparationActivity(context, StreakSentence(it), SinglePreparationActivity.EXTRA_LINE)
                }, { errorWord, correctWord ->
                    startVibrator(mContext, ONE_SHOT_TIME)
                    mContext?.let {
                        if (it is ChatBaseActivity) {
                            val lastAiMessage = it.getLastAiMessageByUserMessage(message)
                            viewModel.getTutorSessionId(
                                TutorSessionIdReq(
                                    "check_grammar", errorWord, correctWord, lastAiMessage?.msgText
                                )
                            )
                        }
                    }
                }, {
                    // The expansion dialog receives the last known grammar audio URL, and its
                    // callback stores any new URL, so reopening it reuses the audio.
                    ExpansionDialog(mContext, viewModel, likeViewModel, lifecycleScope, it, mGrammarAudioUrl, null, null, {
                        mGrammarAudioUrl = it
                    }, null).show()
                })

                // A new authentic sentence invalidates the translation and the audio that were
                // made from the old one.
                if (originalContent != grammarRes.authenticContent) {
                    originalContent = grammarRes.authenticContent
                    translateContent = null
                    better2SayAudioUrl = null
                }
                // correctContent is updated only for incorrect sentences. For a correct sentence
                // it keeps its previous value.
                if (!grammarRes.isCorrect) {
                    correctContent = grammarRes.correctContent
                }
            }
        }

    }

    /**
     * Re-runs the gating for whichever of the refine or pronunciation tabs is checked, so a change
     * in VIP status or quota shows without switching tabs.
     */
    fun updateSubscribe() {
        if (binding.rbToRefine.isChecked) {
            getRefineInfo()
        }
        if (binding.rbPronunciation.isChecked) {
            getPronunciationInfo()
        }
    }


    var translateContent: String? = null

    /**
     * Cleared by updateData whenever the authentic sentence changes.
     */
    private var better2SayAudioUrl: String? = null
    var correctContent: String? = null
    var originalContent: String? = null

    /**
     * The stored "none"-type grammar result. While it is null, selecting the grammar tab sends a
     * request.
     */
    private var grammarRes: CheckGrammarRes? = null

    private var tutorSessionJos: Job? = null
    private var voiceEvaluateJob: Job? = null
    private var likeJob: Job? = null
    private var commParamsNumJob: Job? = null
    private var mTranslateJob: Job? = null
    private var mTextToAudioNewJob: Job? = null

    private var mGrammarAudioUrl: String? = null

    /**
     * The play callback uses an existing audio URL, or else shows loading and requests speech
     * tagged with this style. The other callbacks translate, copy, toggle a like under this
     * style's key, open practice, and open the expansion view. The expansion view's result marks
     * this style's audio as ready, using "" when the URL is null. The informal and formal versions
     * below differ only in their tags, keys and view methods.
     */
    private fun updateFunData(informalCheckGrammarRes: CheckGrammarRes) {

        binding.refineItemView.updateFunData(informalCheckGrammarRes, { playView, text, audioUrl ->
            if (!audioUrl.isNullOrEmpty()) {
                playAudio(playView, audioUrl)
            } else {
                playView.onLoading()
                viewModel.textToAudioNew(TEXT_TO_AUDIO_FUN, TextToAudioNewReq(text = text))
            }
        }, {
            viewModel.translateText2(TRANSLATE_TEXT_FUN, it)
        }, { content ->
            copyClipboard(context, content)
        }, { content, like ->
            likeViewModel.toggleLike(LIKE_KEY_FUN, Lines(content, "", like))
        }, {
            Launch.skipSinglePreparationActivity(context, StreakSentence(it), SinglePreparationActivity.EXTRA_LINE)
        }, { text, audioUrl ->
            ExpansionDialog(mContext, viewModel, likeViewModel, lifecycleScope, text, audioUrl, null, null, {
                binding.refineItemView.funAudioReadly(it ?: "", false)
            }, null).show()
        })
    }

    /**
     * Same wiring as updateFunData, using the informal tags, key and view methods.
     */
    private fun updateInformalData(informalCheckGrammarRes: CheckGrammarRes) {
        binding.refineItemView.updateInformalData(informalCheckGrammarRes, { playView, text, audioUrl ->
            if (!audioUrl.isNullOrEmpty()) {
                playAudio(playView, audioUrl)
            } else {
                playView.onLoading()
                viewModel.textToAudioNew(TEXT_TO_AUDIO_INFORMAL, TextToAudioNewReq(text = text))
            }
        }, {
            viewModel.translateText2(TRANSLATE_TEXT_INFORMAL, it)
        }, { content ->
            copyClipboard(context, content)
        }, { content, like ->
            likeViewModel.toggleLike(LIKE_KEY_INFORMAL, Lines(content, "", like))
        }, {
            Launch.skipSinglePreparationActivity(context, StreakSentence(it), SinglePreparationActivity.EXTRA_LINE)
        }, { text, audioUrl ->
            ExpansionDialog(mContext, viewModel, likeViewModel, lifecycleScope, text, audioUrl, null, null, {
                binding.refineItemView.informalAudioReadly(it ?: "", false)
            }, null).show()
        })
    }

    /**
     * Same wiring as updateFunData, using the formal tags, key and view methods.
     */
    private fun updateformalData(formalCheckGrammarRes: CheckGrammarRes) {
        binding.refineItemView.updateFormalData(formalCheckGrammarRes, { playView, text, audioUrl ->
            if (!audioUrl.isNullOrEmpty()) {
                playAudio(playView, audioUrl)
            } else {
                playView.onLoading()
                viewModel.textToAudioNew(TEXT_TO_AUDIO_FORMAL, TextToAudioNewReq(text = text))
            }
        }, {
            viewModel.translateText2(TRANSLATE_TEXT_FORMAL, it)
        }, { content ->
            copyClipboard(context, content)
        }, { content, like ->
            likeViewModel.toggleLike(LIKE_KEY_FORMAl, Lines(content, "", like))
        }, {
            Launch.skipSinglePreparationActivity(context, StreakSentence(it), SinglePreparationActivity.EXTRA_LINE)
        }, { text, audioUrl ->
            ExpansionDialog(mContext, viewModel, likeViewModel, lifecycleScope, text, audioUrl, null, null, {
                binding.refineItemView.formalAudioReadly(it ?: "", false)
            }, null).show()
        })
    }

    /**
     * 播放音频
     */
    private fun playAudio(playView: PlayView, url: String) {
        // The listener wraps the PlayView, so playback state is reported on the button that
        // started it.
        AudioPlayManager.playAudio2(url, CheckGrammarPlayListener(playView))
    }


    fun loading() {

    }

    /**
     * Accepting binds the pronunciation content with the remaining count, so each later evaluation
     * uses one. Declining opens the purchase screen.
     */
    internal fun showPronunciationNoneMember(otherPronunciationNum: Int) {
        binding.pronunciationItemView.showNoneMember(otherPronunciationNum) {
            if (it) {
                bindPronunciationData(otherPronunciationNum)
            } else {
                PremiumPurchaseActivity.start(context, "checkGrammarPronunciation")
            }

        }
    }

    /**
     * Accepting spends a refine use by loading the informal style. Declining opens the purchase
     * screen.
     */
    internal fun showRefineNoneMember(toRefineNum: Int) {
        binding.refineItemView.showNoneMember(toRefineNum) {
            if (it) {
                loadInformalData()
            } else {
                PremiumPurchaseActivity.start(context, "checkGrammarRefine")
            }

        }
    }

    /**
     * The flag is set before the request and cleared in updateData on either outcome, so only one
     * fun request is in flight at a time. The informal and formal loaders below follow the same
     * pattern.
     */
    private fun loadFunData() {
        if (isFunInformalLoading) {
            return
        }
        this.isFunInformalLoading = true
        binding.refineItemView.showLoadingView()
        //加载精简的分析数据
        viewModel.checkGrammar(
            CheckGrammarReq(
                content = message.msgText,
                isCorrect = message.grammarCheckRet == GrammarCheckRet.OK,
                toRefine = true,
                type = "fun",
                preContent = preAiMessage?.msgText
            )
        )
    }

    private fun loadInformalData() {
        if (isRefineInformalLoading) {
            return
        }
        this.isRefineInformalLoading = true
        binding.refineItemView.showLoadingView()
        //加载精简的分析数据
        viewModel.checkGrammar(
            CheckGrammarReq(
                content = message.msgText,
                isCorrect = message.grammarCheckRet == GrammarCheckRet.OK,
                toRefine = true,
                type = "informal",
                preContent = preAiMessage?.msgText
            )
        )
    }

    private fun loadFomalData() {
        if (isRefineFormalLoading) {
            return
        }
        this.isRefineFormalLoading = true
        binding.refineItemView.showLoadingView()
        //加载精简的分析数据
        viewModel.checkGrammar(
            CheckGrammarReq(
                content = message.msgText,
                isCorrect = message.grammarCheckRet == GrammarCheckRet.OK,
                toRefine = true,
                type = "formal",
                preContent = preAiMessage?.msgText
            )
        )
    }

    /**
     * Per-style in-flight flags. They are set by the loaders and cleared by updateData.
     */
    private var isFunInformalLoading = false
    private var isRefineInformalLoading = false
    private var isRefineFormalLoading = false

    /**
     * 绑定发音测评的数据
     */
    private fun bindPronunciationData(otherPronunciationNum: Int) {


        // Wires the pronunciation view's callbacks: word taps, official audio by text-to-speech,
        // evaluation, two playback callbacks, practice, and the details dialog.
        binding.pronunciationItemView.initData(
            message,
            {
                wordClickBlock(it)
            },
            {
                viewModel.textToAudio(message.msgText) { succ, res ->
                    if (succ) {
                        binding.pronunciationItemView.updateOfficialAudioUrl(res?.fileUrl)
                    }
                }
            },
            { s, needTextToAudio ->
                viewModel.voiceEvaluation(s, { _, evaluated ->
                    handler.post {
                        binding.pronunciationItemView.showContent()
                        binding.pronunciationItemView.applyVoiceEvaluation(evaluated)
                        // Only a positive count is decremented. For example, 3 becomes 2, while -1
                        // from the member paths never changes the quota.
                        if (otherPronunciationNum > 0) {
                            viewModel.setPronunciationNum(otherPronunciationNum - 1)
                        }
                    }
                }, needTextToAudio)
            },
            { playView, audioUrl ->
                playAudio(playView, audioUrl)
            }, { playView, audioUrl ->
                playAudio(playView, audioUrl)
            }, {
                Launch.skipSinglePreparationActivity(
                    context,
                    StreakSentence(
                        sentence = it.msgText,
                        hiragana = it.hiragana,
                        romaji = it.romaji,
                        pinyin = it.pinyin?.toMutableList()
                    ), 2
                )
            }, {
                // The details dialog opens only when the message has a recognition result to show.
                val skAudioRet = it.skVoiceRecognizeRet2
                if (skAudioRet != null) {
                    ParticularsDialog(context = mContext, skAudioRet, true).show()
                }
            }
        )
    }

    /**
     * Created lazily from sentence text and reused by both queryLikeStatus and the like toggles.
     */
    internal var betterLines: Lines? = null
    internal var correctLines: Lines? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The collectors run in the owner's lifecycleScope, so they would keep running after the sheet
     * closes unless they are cancelled here. Audio playback is released at the same time.
     */
    override fun onStop() {
        super.onStop()
        voiceEvaluateJob?.cancel()
        likeJob?.cancel()
        likeQueryJob?.cancel()
        commParamsNumJob?.cancel()
        mTranslateJob?.cancel()
        mTextToAudioNewJob?.cancel()
        tutorSessionJos?.cancel()
        AudioPlayManager.release(true)
    }


}
