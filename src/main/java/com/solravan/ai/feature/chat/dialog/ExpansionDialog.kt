/*
 * Shows a bottom sheet over a message text, draws it as a spannable with dashed-underline spans on
 * split words, and turns a text selection into an expansion request through ChatViewModel. A
 * selection can come from a touch, from a replayed long click, or from a synthetic tap on a
 * preselected word. Each selection waits 300 ms before mRunable sends the request. The result area
 * in bottomContainer swaps between loading, retry, word, sentence and phrase item views, and
 * mShowViewStatus records which one is shown. Every swap re-registers a one-shot global layout
 * listener that resizes topScrollview and the item content so both fit on screen. Four flows are
 * collected in lifecycleScope from initViews, and onDetachedFromWindow cancels them, releases
 * audio and drops any pending selection request.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.StatusBarUtils
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.hasP
import com.common.foundation.utils.expand.splitterWorld
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.split.MyDashLineSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.StreakSentence
import com.solravan.ai.data.bean.TextToAudioNewReq
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.DialogExpansionBinding
import com.solravan.ai.dialog.AiTutorDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.ExpansionLoadingView
import com.solravan.ai.widget.ExpansionPhraseItem
import com.solravan.ai.widget.ExpansionRetryItem
import com.solravan.ai.widget.ExpansionSentenceItem
import com.solravan.ai.widget.ExpansionWordItem
import com.solravan.ai.widget.PlayDrawable
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.SelectionTextview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.min
import com.solravan.ai.feature.streak.SinglePreparationActivity
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * mText is the full text shown and copied, and the base of selection substrings. A non-empty
 * audioUrl is played directly by the play button. selectedWord with selectedStartIndex triggers a
 * synthetic tap after the first layout. A non-empty mFilterText replaces mText as the spoken text
 * in the play-button request, but the request key is still built from mText.
 */
class ExpansionDialog(
    context: Context,
    private val chatViewModel: ChatViewModel,
    private val likeViewModel: LikeViewModel,
    private val lifecycleScope: LifecycleCoroutineScope,
    val  mText: String,
    var audioUrl: String? = null,
    private val selectedWord: String? = null,
    private var selectedStartIndex: Int? = null,
    var mTextToAudioBlock: ((String?) -> Unit)? = null,
    private var mFilterText: String? = null,
) : BaseBottomSheetDialog<DialogExpansionBinding>(context, themeResId = R.style.TranslateDialogStyle) {
    /**
     * Copy of the latest touch event on originContentTv; the click listener reads its x and y to
     * replay a long click at the tapped spot. The previous copy is recycled before it is replaced,
     * because each MotionEvent.obtain takes an instance from the pool.
     */
    private var mLastEvent: MotionEvent? = null
    /**
     * Holds one of the VIEW_STATUS_* constants. mGlobalLayoutListener branches on it, so every
     * show* method sets it before re-adding the listener.
     */
    internal var mShowViewStatus = VIEW_STATUS_INIT
    /**
     * A 24 dp gap kept between the header (guide block or line view) and the bottom container in
     * every layout calculation.
     */
    private var mSpaceHeight:Int = context.dp2px(24f)
    /**
     * Handles of the four flow collections, kept so that onDetachedFromWindow can cancel each one.
     */
    private var expansionJob: kotlinx.coroutines.Job? = null
    private var likeJob: kotlinx.coroutines.Job? = null
    private var tutorSessionJos: kotlinx.coroutines.Job? = null
    private var textToAudioJob: kotlinx.coroutines.Job? = null
    /**
     * Limits the word-drag tip to one showing per dialog instance, on top of the stored limit of
     * three showings.
     */
    private var isShowTip = false
    /**
     * When true, a play-button click without an audioUrl sends no new textToAudioNew request. It
     * only guards that button, not the example play buttons.
     */
    var isTextToAudio: Boolean = false

    companion object {
        const val TAG = "ExpansionDialog"
        /**
         * INIT is the state before any selection, and HINT is set only by showHintView. The
         * listener has no branch for HINT, so in that state it only removes itself.
         */
        const val VIEW_STATUS_INIT = -1
        const val VIEW_STATUS_HINT = 0
        const val VIEW_STATUS_LOADING = 1
        const val VIEW_STATUS_WORD = 2
        const val VIEW_STATUS_SENTENCE = 3
        const val VIEW_STATUS_PHRASE = 4
        const val VIEW_STATUS_RETRY = 5
        const val LIKE_WORD_KEY = "expansion_word"
        const val LIKE_SENTENCE_KEY = "expansion_sentence"
        const val LIKE_PHRASE_KEY = "expansion_phrase"
        const val LIKE_WORD_EXAMPLES_KEY = "expansion_word_examples"
        const val LIKE_SENTENCE_EXAMPLES_KEY = "expansion_sentence_examples"
        const val LIKE_PHRASE_EXAMPLES_KEY = "expansion_phrase_examples"
        /**
         * Prefixes for textToAudioNew request keys, each joined with "/" and the spoken text. For
         * example, the play button with mText "hello" sends the key "expansion/hello".
         */
        const val TEXT_TO_AUDIO_KEY_PRE = "expansion"
        const val TEXT_TO_AUDIO_WORD_EXAMPLE_PRE = "expansion_word_examples_pre"
        const val TEXT_TO_AUDIO_SENTENCE_EXAMPLE_PRE = "expansion_sentence_examples_pre"
        const val TEXT_TO_AUDIO_PHRASE_EXAMPLE_PRE = "expansion_phrase_examples_pre"
    }

    /**
     * Each item view is built lazily once per dialog and re-added to bottomContainer on every
     * switch, so one instance serves all later selections of that kind.
     */
    private val mloadingView by lazy {
        ExpansionLoadingView(context = context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Unlike the other items, the retry view has a fixed height of 106 dp.
     */
    private val mRetryView by lazy {
        ExpansionRetryItem(context = context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dp2px(106f))
        }

    }
    internal val mWordView by lazy {
        ExpansionWordItem(context = context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    internal val mSentenceView by lazy {
        ExpansionSentenceItem(context = context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    internal val mPhraseView by lazy {
        ExpansionPhraseItem(context = context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Response field. Visibility is public so code outside this class can read and write it.
     */
    var mExpansionTextRsp: ExpansionTextRsp? = null
    /**
     * The latest request sent from a selection. The retry view resends it with its stored offsets,
     * and retry does nothing while it is null.
     */
    var mLastExpansionTextReq: ExpansionTextReq? = null
    /**
     * Set to true whenever an expansion request or a like toggle is sent from this dialog.
     */
    var isStartLoad: Boolean = false
    /**
     * Cap on the bottom container height for word, sentence and phrase results: half the real
     * screen height, for example 1200 px on a 2400 px screen.
     */
    private var mMaxSentenceBottomHeight = 0

    override fun initViews() {
        mMaxSentenceBottomHeight = ((DisplayUtils.realScreenHeight) * 0.5).toInt()
        // BufferType.SPANNABLE is required because splitterWorld, the click listener and the
        // preselect block all cast the text to Spannable.
        binding.originContentTv.setText(mText, TextView.BufferType.SPANNABLE)
        val dialog = this@ExpansionDialog
        (dialog.mContext as? FragmentActivity)?.let {
            // When the host is a FragmentActivity, any AiTutorDialog fragment is removed before
            // this sheet appears.
            AiTutorDialog.removeFragment(it)
        }
        window?.attributes?.windowAnimations = R.style.AnimBottom
        // The play button is debounced and vibrates. It plays audioUrl if one is known. Otherwise
        // it shows a loading state and requests speech for the text, unless isTextToAudio blocks a
        // repeat request.
        binding.ivPlay.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dialog.mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            if(!audioUrl.isNullOrEmpty()){
                playAudio(binding.ivPlay,(audioUrl?:""))
            }else{
                if(!isTextToAudio) {
                    binding.ivPlay.onLoading()
                    chatViewModel.textToAudioNew(
                        "$TEXT_TO_AUDIO_KEY_PRE/" + mText,
                        TextToAudioNewReq(mFilterText.takeIf { !it.isNullOrEmpty() } ?: mText)
                    )
                }
            }
        }
        // Copies the whole mText, not the current selection.
        binding.ivCopy.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dialog.mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            Tracker.track("ExpansionCopyClick")
            context.copyClipboard(mText)
        }
        // A tap on the transparent top area closes the sheet. Fast double taps are ignored.
        binding.topSpace.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }
        // The collectors start before text setup and preselection, so a response to the first
        // request cannot arrive while nothing is listening.
        observerExpansion()
        observerLike()
        obseverTutorSeesionId()
        obseverTextToAudio()
        initText()
        textClick()
        // Must run after the setText above, because it casts the view's text to Spannable and adds
        // spans to it.
        splitterWorld()
        val layoutParams = binding.root.layoutParams
        // Makes the root fill the screen below the status bar. For example, a 2400 px screen with
        // an 80 px status bar gives 2320.
        layoutParams.height =
            DisplayUtils.realScreenHeight - StatusBarUtils.getStatusBarHeight(mContext)
        binding.root.layoutParams = layoutParams
        // Only runs when the caller passes a preselected word, and only when the text is
        // non-empty.
        if (selectedWord != null) {
            binding.originContentTv.requestFocus()
            (binding.originContentTv.text as Spannable?)?.let { text ->
                if (text.length > 0) {
                    // Posted so the TextView has a layout; before the first layout pass, its
                    // layout is null.
                    binding.originContentTv.post {
                        // A missing start index falls back to offset 0, the first character of the
                        // text.
                        val startIndex = selectedStartIndex ?: 0
                        try {
                            // Simulate a touch on the first character of the preselected word
                            val layout = binding.originContentTv.layout
                            val rect = Rect()
                            // The line bounds give the vertical centre of the tap: the middle
                            // between rect.top and rect.bottom of the line holding startIndex.
                            layout.getLineBounds(layout.getLineForOffset(startIndex), rect)
                            val primaryHorizontal = layout.getPrimaryHorizontal(startIndex)
                            layout.getPrimaryHorizontal(startIndex + selectedWord.length)
                            // The tap's x is the middle of the word's first character. For
                            // example, a start x of 100 and a first-character width of 40 put the
                            // tap at 120. An empty word taps exactly at the start x.
                            val endHorizontal = if (selectedWord.length > 0) {
                                binding.originContentTv.paint.measureText(selectedWord.subSequence(0, 1).toString()) + primaryHorizontal
                            } else {
                                primaryHorizontal
                            }
                            performTouchEventClick(
                                binding.originContentTv,
                                primaryHorizontal + (endHorizontal - primaryHorizontal) / 2,
                                rect.top + (rect.bottom - rect.top) / 2f
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }


    /**
     * Collects chatViewModel.expansion with an ExpansionCollector that receives the coroutine
     * scope and this dialog. The job is stored for cancellation on detach.
     */
    private fun observerExpansion() {
        expansionJob = lifecycleScope.launch {
            chatViewModel.expansion.collect(ExpansionCollector(this, this@ExpansionDialog))
        }
    }

    /**
     * Collects likeViewModel.likeRes in the same way, so like toggles sent from the item views
     * come back through LikeCollector.
     */
    private fun observerLike() {
        likeJob = lifecycleScope.launch {
            likeViewModel.likeRes.collect(LikeCollector(this, this@ExpansionDialog))
        }
    }

    /**
     * Collects tutor-session results; the item views start these requests with look_up_word,
     * look_up_sentence or look_up_phrase.
     */
    private fun obseverTutorSeesionId() {
        tutorSessionJos = lifecycleScope.launch {
            chatViewModel.getTutorSessionId.collect(TutorSessionCollector(this@ExpansionDialog))
        }
    }

    /**
     * Collects text-to-audio results. Requests come from the play button and from the three
     * example play callbacks.
     */
    private fun obseverTextToAudio() {
        textToAudioJob = lifecycleScope.launch {
            chatViewModel.getTextToAudioNew().collect(TextToAudioCollector(this@ExpansionDialog))
        }
    }

    /**
     * Wires three paths into a selection: a custom action mode, a debounced selection listener,
     * and a click that either clears a full selection or replays a long click.
     */
    private fun textClick() {
        binding.originContentTv.setCustomSelectionActionModeCallback(TextActionModeCallback())
        binding.originContentTv.setSelectionChangeListener(object : SelectionTextview.SelectionChangeListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                // Ignores a collapsed or missing selection such as (-1, -1) or (0, 0). Each change
                // removes the pending runnable and posts it again 300 ms later, so changes at 0,
                // 100 and 250 ms send a single request at 550 ms.
                if (selStart > -1 && selEnd > 0) {
                    MainHandler.removeRunnable(mRunable)
                    MainHandler.mainHandler.postDelayed(mRunable, 300)
                }
            }
        })
        binding.originContentTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // When the whole text is selected, a tap clears focus and collapses the selection to
            // offset 0. Any other tap replays a long click at the last touch point to start a
            // selection there.
            if (binding.originContentTv.selectionStart == 0 && binding.originContentTv.selectionEnd == binding.originContentTv.length()) {
                binding.originContentTv.clearFocus()
                (binding.originContentTv.text as Spannable?)?.let { text ->
                    if (text.length > 0) {
                        Selection.setSelection(text, 0, 0)
                    }
                }
            } else {
                try {
                    mLastEvent?.let { binding.originContentTv.performLongClick(it.x, it.y) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Returns false so the TextView still handles the touch for selection and clicks; the
        // listener only records the event.
        binding.originContentTv.setOnTouchListener { v, event ->
            mLastEvent?.recycle()
            mLastEvent = MotionEvent.obtain(event)
            false
        }
    }

    /**
     * Sends the expansion request for the current selection once it has settled. The offsets index
     * into mText, which is the text the view was given in initViews.
     */
    private val mRunable = Runnable {
        val start = binding.originContentTv.selectionStart
        val end = binding.originContentTv.selectionEnd
        val s = mText
        // Accepts only offsets that form a valid range within mText. Any other pair is reported
        // through postClientException with both values.
        if (start != -1 && end != -1 && start <= end && end <= s.length) {
            try {
                // Trailing whitespace is dropped, so localSelectLen is the trimmed length. For
                // example, in "good day " a selection of 5..9 gives "day", start 5, length 3. A
                // selection of only spaces sends nothing.
                val text = s.substring(start, end).trimEnd()
                if (text.isNotEmpty()) {
                    // dlId is sent only when the daily lesson id is above zero.
                    val req = ExpansionTextReq(
                        text = text,
                        dlId = if (chatViewModel.dailyLessonId > 0) chatViewModel.dailyLessonId.toLong() else null,
                        localSelectStart = start,
                        localSelectLen = text.length
                    )
                    // Stored before sending so the retry view can resend the same text and
                    // offsets.
                    mLastExpansionTextReq = req
                    isStartLoad = true
                    chatViewModel.expansionTranslateText(req, start, text.length)
                    // The loading view replaces any earlier result, and audio from that result is
                    // released.
                    showLoadingView()
                    AudioPlayManager.release()
                }
            } catch (e: Exception) {
                // Failures are printed and recorded in Crashlytics with an "expansion==" wrapper,
                // so the user sees no error.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(Exception("expansion==", e))
            }
        } else {
            chatViewModel.postClientException("selectWrodError--start=" + start + "==end==" + end)
        }
    }

    /**
     * The first registration of the layout listener; with status INIT, it only shrinks
     * topScrollview if the bottom space overflows.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addGlobalLayoutListener()
    }

    /**
     * The same listener instance is added here and removed in removeGlobalLayoutListener. It
     * removes itself after one pass with a non-zero container height, so each show* re-adds it to
     * get exactly one resize per state change.
     */
    private fun addGlobalLayoutListener() {
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeGlobalLayoutListener() {
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Layout passes with a zero-height container are skipped, and the listener stays
        // registered until a measured pass arrives.
        if (binding.container.height > 0) {

            // aboveBottom is the lowest y the bottom container may start at: the guide bottom (or
            // the line view bottom when the guide is hidden) plus the gap. A bottom container top
            // above it means overlap.
            val aboveBottom = if (binding.expansionGuideLl.isVisible) (binding.expansionGuideLl.bottom + mSpaceHeight) else (binding.lineView.bottom + mSpaceHeight)
            // aboveBottomMax is the vertical space that is not the scroll view, above the bottom
            // container. With the guide it runs from the line view top to the guide bottom, plus
            // the gap and the scroll view's top offset; without it, it is the line view height
            // plus two gaps and that offset.
            val aboveBottomMax = if (binding.expansionGuideLl.isVisible) (binding.expansionGuideLl.bottom - binding.lineView.top + mSpaceHeight + binding.topScrollview.top) else (binding.lineView.height + mSpaceHeight + mSpaceHeight + binding.topScrollview.top)
            // aboveNoContent is the header bottom without the gap; it is used to subtract the
            // header height below the scroll view from the space left.
            val aboveNoContent = if (binding.expansionGuideLl.isVisible) binding.expansionGuideLl.bottom else binding.lineView.bottom
            when (mShowViewStatus) {
                VIEW_STATUS_INIT -> {
                    // Before any selection, topScrollview only shrinks when bottomSpace overflows.
                    // For example, with container height 1000, scroll top 100, scroll bottom 900
                    // and bottomSpace bottom 1100, the new height is 1000 - 200 - 100 = 700.
                    if (binding.bottomSpace.bottom > binding.container.height) {
                        val topScrollViewHeight = binding.container.height - (binding.bottomSpace.bottom - binding.topScrollview.bottom) - binding.topScrollview.top
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = topScrollViewHeight }
                    }
                }

                VIEW_STATUS_LOADING -> {
                    // In the loading state, an overlapping bottom container shrinks the scroll
                    // view to the space left. For example, a top of 600 with aboveBottomMax 180
                    // gives 420.
                    if (binding.bottomContainer.top < aboveBottom) {
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = binding.bottomContainer.top - aboveBottomMax }
                    }
                }

                VIEW_STATUS_WORD -> {
                    if (binding.bottomContainer.top < aboveBottom) {
                        // A result taller than the cap is clamped. For example, with bottom 2000,
                        // cap 1200 and aboveBottomMax 180, the scroll view becomes at most 620,
                        // and the item content becomes the cap minus vertical padding (1160 with
                        // 40 px padding).
                        if (binding.bottomContainer.height > mMaxSentenceBottomHeight) {
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(binding.bottomContainer.bottom - mMaxSentenceBottomHeight - aboveBottomMax, binding.topScrollview.height) }
                            mWordView.updateConetntHeight(mMaxSentenceBottomHeight - binding.bottomContainer.paddingBottom - binding.bottomContainer.paddingTop)
                        } else if (binding.bottomContainer.height < mMaxSentenceBottomHeight) {
                            // A shorter result grows the content toward its real height, up to the
                            // cap. For example, height 500, padding 40 and real content 900 give
                            // addHeight 440 and content min(940, 1200) - 40 = 900.
                            val addHeight = mWordView.getRealContentHeight() - (binding.bottomContainer.height - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            mWordView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, mMaxSentenceBottomHeight) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            // addUp is the part of the origin text hidden by the scroll view. The
                            // scroll view grows by it only as far as the room left above the item
                            // content allows.
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mWordView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        } else {
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mWordView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        }
                    } else if (binding.bottomContainer.top > aboveBottom) {
                        val addUp = binding.bottomContainer.top - aboveBottom
                        val addHeight = mWordView.getRealContentHeight() - (binding.bottomContainer.height - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                        mWordView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, binding.bottomContainer.height + addUp) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                        val addTopMax = binding.originContentTv.height - binding.topScrollview.height
                        val maxTopScrollViewHeight = binding.bottomContainer.bottom - mWordView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addTopMax) }
                    }
                }

                // Uses the same steps as the word branch, except that without overlap the content
                // growth is capped by mMaxSentenceBottomHeight rather than by the free gap.
                VIEW_STATUS_SENTENCE -> {
                    if (binding.bottomContainer.top < aboveBottom) {
                        if (binding.bottomContainer.height > mMaxSentenceBottomHeight) {
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(binding.bottomContainer.bottom - mMaxSentenceBottomHeight - aboveBottomMax, binding.topScrollview.height) }
                            mSentenceView.updateConetntHeight(mMaxSentenceBottomHeight - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                        } else if (binding.bottomContainer.height < mMaxSentenceBottomHeight) {
                            val addHeight = mSentenceView.getRealContentHeight() - (binding.bottomContainer.height - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            mSentenceView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, mMaxSentenceBottomHeight) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mSentenceView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        } else {
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mSentenceView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        }
                    } else if (binding.bottomContainer.top > aboveBottom) {
                        val addHeight = mSentenceView.getRealContentHeight() - (binding.bottomContainer.height - binding.bottomContainer.paddingBottom - binding.bottomContainer.paddingTop)
                        mSentenceView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, mMaxSentenceBottomHeight) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                        val addUp = binding.originContentTv.height - binding.topScrollview.height
                        val maxTopScrollViewHeight = binding.bottomContainer.bottom - mSentenceView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                    }
                }

                // Uses the same steps as the sentence branch. The no-overlap test uses
                // lineView.bottom plus the gap, which matches aboveBottom here because
                // showmPhraseView hides the guide.
                VIEW_STATUS_PHRASE -> {
                    if (binding.bottomContainer.top < aboveBottom) {
                        if (binding.bottomContainer.height > mMaxSentenceBottomHeight) {
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(binding.bottomContainer.bottom - mMaxSentenceBottomHeight - aboveBottomMax, binding.topScrollview.height) }
                            mPhraseView.updateConetntHeight(mMaxSentenceBottomHeight - binding.bottomContainer.paddingBottom - binding.bottomContainer.paddingTop)
                        } else if (binding.bottomContainer.height < mMaxSentenceBottomHeight) {
                            val addHeight = mPhraseView.getRealContentHeight() - (binding.bottomContainer.height - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            mPhraseView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, mMaxSentenceBottomHeight) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mPhraseView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        } else {
                            val addUp = binding.originContentTv.height - binding.topScrollview.height
                            val maxTopScrollViewHeight = binding.bottomContainer.bottom - mPhraseView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                            binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addUp) }
                        }
                    } else if (binding.bottomContainer.top > binding.lineView.bottom + mSpaceHeight) {
                        val addHeight = mPhraseView.getRealContentHeight() - (binding.bottomContainer.height - binding.bottomContainer.paddingBottom - binding.bottomContainer.paddingTop)
                        mPhraseView.updateConetntHeight(min(binding.bottomContainer.height + addHeight, mMaxSentenceBottomHeight) - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop))
                        val addTopMax = binding.originContentTv.height - binding.topScrollview.height
                        val maxTopScrollViewHeight = binding.bottomContainer.bottom - mPhraseView.getContentHeight() - (binding.bottomContainer.paddingBottom + binding.bottomContainer.paddingTop) - binding.topScrollview.top - (aboveNoContent - binding.topScrollview.bottom) - mSpaceHeight
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = min(maxTopScrollViewHeight, binding.topScrollview.height + addTopMax) }
                    }
                }
                // Resizes like the loading state, so the fixed-height retry view fits below the
                // header.
                VIEW_STATUS_RETRY ->{
                    if (binding.bottomContainer.top < aboveBottom) {
                        binding.topScrollview.layoutParams = binding.topScrollview.layoutParams.apply { height = binding.bottomContainer.top - aboveBottomMax }
                    }
                }
            }
            // Removing the listener here stops the layoutParams changes above from starting
            // another resize pass.
            removeGlobalLayoutListener()
        }
    }

    /**
     * Shows an empty, visible bottom container. The matching status has no resize branch.
     */
    private fun showHintView() {
        mShowViewStatus = VIEW_STATUS_HINT
        binding.bottomContainer.isVisible = true
        binding.bottomContainer.removeAllViews()
        addGlobalLayoutListener()
    }


    /**
     * Shows the retry item. A debounced tap resends mLastExpansionTextReq with its stored offsets,
     * switches to loading and releases audio.
     */
    fun showRetryView() {
        mShowViewStatus = VIEW_STATUS_RETRY
        binding.bottomContainer.isVisible = true
        binding.bottomContainer.removeAllViews()
        binding.bottomContainer.addView(mRetryView)
        mRetryView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mLastExpansionTextReq?.let {
                chatViewModel.expansionTranslateText(it, it.localSelectStart, it.localSelectLen)
                isStartLoad = true
                showLoadingView()
                AudioPlayManager.release()
            }
        }
        addGlobalLayoutListener()
    }

    /**
     * Re-anchors the sheet for results. The first set fills container from the guideline to the
     * parent bottom, because a height of 0 means match constraints. The second set pins
     * bottom_container and bottom_space to the container bottom, so results grow upward from the
     * bottom edge. clone copies the current constraints first, so only the cleared ones change.
     */
    private fun showLoadingView() {
        mShowViewStatus = VIEW_STATUS_LOADING
        ConstraintSet().apply {
            clone(binding.root)
            clear(R.id.container)
            constrainHeight(R.id.container, 0)
            connect(R.id.container, ConstraintSet.TOP, R.id.guideline, ConstraintSet.BOTTOM)
            connect(R.id.container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(R.id.container, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(R.id.container, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            applyTo(binding.root)
        }

        ConstraintSet().apply {
            clone(binding.container)
            clear(R.id.bottom_container, ConstraintSet.TOP)
            connect(R.id.bottom_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clear(R.id.bottom_space, ConstraintSet.TOP)
            connect(R.id.bottom_space, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(binding.container)
        }
        binding.bottomContainer.isVisible = true
        binding.bottomContainer.removeAllViews()
        binding.bottomContainer.addView(mloadingView)
        addGlobalLayoutListener()
    }

    fun showWordView(expansionInfo: ExpansionTextRsp) {
        // The drag tip shows only while the stored count is below 3 and it has not shown in this
        // dialog. Each showing adds one to the stored count, so it appears in at most three word
        // results overall.
        val countTip = CacheManager.getWordDragTipCount()
        if(countTip < 3 && !isShowTip) {
            binding.expansionGuideDesTv.text = binding.expansionGuideDesTv.resources.getString(R.string.v_44_12)
            binding.expansionGuideLl.isVisible = true
            isShowTip = true
            CacheManager.setWordDragTipCount(countTip+1)
        }else{
            binding.expansionGuideLl.isVisible = false
        }
        mShowViewStatus = VIEW_STATUS_WORD
        binding.bottomContainer.isVisible = true
        binding.bottomContainer.removeAllViews()
        // Both primary play callbacks play their URL through playAudio. The example callback plays
        // a given URL; with none, it requests speech for wordLocalE once per response, guarded by
        // the response's isExamplTextToAudio flag.
        mWordView.bindData(expansionInfo, { playview, audioUrl ->
            playAudio(playview, audioUrl)
        }, { playview, audioUrl ->
            playAudio(playview, audioUrl)
        }, { playdrawable, string ->
            if (string.isNullOrEmpty()) {
                if (!expansionInfo.isExamplTextToAudio) {
                    expansionInfo.isExamplTextToAudio = true
                    playdrawable.onLoading()
                    chatViewModel.textToAudioNew("$TEXT_TO_AUDIO_WORD_EXAMPLE_PRE/" + (expansionInfo.wordLocalE), TextToAudioNewReq((expansionInfo.wordLocalE)))
                }
            } else {
                playAudioWithDrawable(playdrawable, string)
            }
        }, { view, wordkey, word, isLike ->
            likeViewModel.toggleLike(
                wordkey + "/" + word,
                if (isLike) {
                    Letters(word ?: "", "", view.isSelected)
                } else {
                    Words(word ?: "", "", view.isSelected)
                }
            )
            isStartLoad = true

        }, {
            Tracker.track("WordCopyClick")
            context.copyClipboard(it ?: "")
        },{
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            // Starts a tutor session of type look_up_word with the full text and the response's
            // selection offsets.
            chatViewModel.getTutorSessionId(TutorSessionIdReq("look_up_word", mText, selectStart = expansionInfo.selectStart, selectLen = expansionInfo.selectLen))
        },{
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            // Opens single preparation for the given text as EXTRA_WORD, with the response pinyin
            // copied into a mutable list.
            Launch.skipSinglePreparationActivity(context,StreakSentence(it ?: "", pinyin = expansionInfo.otPinyin?.toMutableList()),SinglePreparationActivity.EXTRA_WORD)
        })
        binding.bottomContainer.addView(mWordView)
        // The status is already set, so the re-added listener applies the word-branch resize once
        // the new item is laid out.
        addGlobalLayoutListener()
    }

    fun showSentenceView(expansionInfo: ExpansionTextRsp) {
        mShowViewStatus = VIEW_STATUS_SENTENCE
        binding.bottomContainer.isVisible = true
        binding.expansionGuideLl.isVisible = false
        binding.bottomContainer.removeAllViews()
        // Follows the same callback pattern as the word view, but with one primary play callback.
        // A like always sends Letters, the tutor type is look_up_sentence, and practice opens as
        // EXTRA_LINE.
        mSentenceView.bindData(expansionInfo, { playview, audioUrl ->
            playAudio(playview, audioUrl)
        }, { playdrawable, audioUrl ->
            if (audioUrl.isNullOrEmpty()) {
                if (!expansionInfo.isExamplTextToAudio) {
                    expansionInfo.isExamplTextToAudio = true
                    playdrawable.onLoading()
                    // The example key uses the sentence prefix and sentenceLocalSes, and the
                    // request is sent once per response through isExamplTextToAudio.
                    chatViewModel.textToAudioNew("$TEXT_TO_AUDIO_SENTENCE_EXAMPLE_PRE/" + expansionInfo.sentenceLocalSes, TextToAudioNewReq(expansionInfo.sentenceLocalSes))
                }
            } else {
                playAudioWithDrawable(playdrawable, audioUrl)
            }

        }, {
            Tracker.track("SentenceCopyClick")
            context.copyClipboard(it ?: "")
        }, { view, wordkey, word, isLike ->
            likeViewModel.toggleLike(wordkey + "/" + word, Letters(word ?: "", "", view.isSelected))
            isStartLoad = true
        }, {
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            chatViewModel.getTutorSessionId(TutorSessionIdReq("look_up_sentence", mText, selectStart = expansionInfo.selectStart, selectLen = expansionInfo.selectLen))
        },{
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            Launch.skipSinglePreparationActivity(context,StreakSentence(it ?: "", pinyin = expansionInfo.otPinyin?.toMutableList()),SinglePreparationActivity.EXTRA_LINE)
        })
        binding.bottomContainer.addView(mSentenceView)
        addGlobalLayoutListener()
    }

    /**
     * Follows the word-view callback pattern with phrase data: examples come from phraseLocalPes,
     * the tutor type is look_up_phrase, and practice opens as EXTRA_WORD. Unlike the other two, it
     * does not set bottomContainer visible itself.
     */
    fun showmPhraseView(expansionInfo: ExpansionTextRsp) {
        mShowViewStatus = VIEW_STATUS_PHRASE
        binding.bottomContainer.removeAllViews()
        binding.expansionGuideLl.isVisible = false
        mPhraseView.bindData(expansionInfo, { playview, audioUrl ->
            playAudio(playview, audioUrl)
        }, { playdrawable, audioUrl ->
            if (audioUrl.isNullOrEmpty()) {
                if (!expansionInfo.isExamplTextToAudio) {
                    expansionInfo.isExamplTextToAudio = true
                    playdrawable.onLoading()
                    chatViewModel.textToAudioNew("$TEXT_TO_AUDIO_PHRASE_EXAMPLE_PRE/" + (expansionInfo.phraseLocalPes), TextToAudioNewReq((expansionInfo.phraseLocalPes)))
                }
            } else {
                playAudioWithDrawable(playdrawable, audioUrl)
            }
        }, {
            Tracker.track("PhraseCopyClick")
            context.copyClipboard(it ?: "")
        }, { view, wordkey, word, isLike ->
            likeViewModel.toggleLike(
                wordkey + "/" + word,
                if (isLike) {
                    Letters(word ?: "", "", view.isSelected)
                } else {
                    Words(word ?: "", "", view.isSelected)
                }
            )
            isStartLoad = true
        }, {
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            chatViewModel.getTutorSessionId(TutorSessionIdReq("look_up_phrase", mText, selectStart = expansionInfo.selectStart, selectLen = expansionInfo.selectLen))
        },{
            mContext.startVibrator(time = ONE_SHOT_TIME, force = false)
            Launch.skipSinglePreparationActivity(context,StreakSentence(it ?: "", pinyin = expansionInfo.otPinyin?.toMutableList()),SinglePreparationActivity.EXTRA_WORD)
        })
        binding.bottomContainer.addView(mPhraseView)
        addGlobalLayoutListener()
    }

    /**
     * Both play helpers pass the URL to AudioPlayManager.playAudio2; they differ only in whether a
     * PlayView or a PlayDrawable is wrapped as the playback listener.
     */
    private fun playAudio(playView: PlayView, audioUrl: String?) {
        AudioPlayManager.playAudio2(url = audioUrl, listener = PlayViewListener(playView))

    }

    private fun playAudioWithDrawable(playDrawable: PlayDrawable, audioUrl: String?) {
        AudioPlayManager.playAudio2(url = audioUrl, listener = PlayDrawableListener(playDrawable))

    }

    private fun initText() {

    }


    /**
     * Rebuilds the dashed word spans. Old ForegroundColorSpans are removed first, then each split
     * word is searched case-insensitively from the end of the previous match. Repeated words
     * therefore map to successive occurrences: in "a b a", the second "a" is found at 4, not 0.
     * The walk stops at the first word not found.
     */
    private fun splitterWorld() {
        val ls = mText.splitterWorld()
        val sp = binding.originContentTv.text as Spannable
        val sps = sp.getSpans(0, sp.length - 1, ForegroundColorSpan::class.java)
        sps.forEach {
            sp.removeSpan(it)
        }
        var index = 0
        for (word in ls) {
            val start = sp.indexOf(word, index, true)
            if (start < 0) {
                break
            }
            index = start + word.length

            // Words for which hasP() is true are still used to move the search position, but they
            // get no span. Other words get a dashed span built from two colour resources and the
            // word.
            if (!word.hasP()) {
                sp.setSpan(MyDashLineSpan(binding.originContentTv.context, binding.originContentTv.context.resources.getColor(R.color._05142f), word, binding.originContentTv.context.resources.getColor(R.color._3478f6)), start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    }


    /**
     * Removes the listener, releases audio, drops any pending selection runnable so no request is
     * sent after dismissal, and cancels all four collection jobs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeGlobalLayoutListener()
        AudioPlayManager.release(true)
        MainHandler.removeRunnable(mRunable)
        expansionJob?.cancel()
        likeJob?.cancel()
        tutorSessionJos?.cancel()
        textToAudioJob?.cancel()
    }


    /**
     * Synthesises a tap at view-relative coordinates. The DOWN event is sent at once, and the UP
     * event follows 500 ms later on the view's queue. Both events share downTime, and each is
     * recycled after dispatch.
     */
    private fun performTouchEventClick(view: View, screenX: Float, screenY: Float) {
        // 1. 创建 DOWN 时间点（模拟按下）
        val downTime = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(downTime, downTime,MotionEvent.ACTION_DOWN,screenX,screenY,0)
        view.dispatchTouchEvent(downEvent)
        downEvent.recycle()

        // 2. 延迟模拟 UP
        view.postDelayed({
            // The UP event time is set to now plus the long-press timeout, so the gesture's length
            // exceeds the long-press threshold.
            val upTime = SystemClock.uptimeMillis() + ViewConfiguration.getLongPressTimeout()
            val upEvent = MotionEvent.obtain(downTime, upTime, MotionEvent.ACTION_UP, screenX, screenY, 0)
            view.dispatchTouchEvent(upEvent)
            upEvent.recycle()
        }, 500)
    }
}
