/*
 * Shows the report for a finished lesson, role play or custom tutor chat. It reads the lesson id,
 * streak id, title, chat type and entry point from the intent, asks StreakViewModel for the
 * review, and fills stars, scores, advice, per-message pronunciation cards and unfamiliar words in
 * refreshUi. Audio comes from stored URLs when present. Otherwise it is generated through
 * TextToAudioViewModel, or through TextToAudioBlock for message cards. When opened with
 * EXTRA_FROM_LESSON_FINISH it chains a star pop-in animation into a one-shot WebP animation,
 * vibration and a result sound. Close, try-again and finish either route back into the right
 * lesson screen or go on to the trial-lesson screens.
 */
package com.solravan.ai.feature.lesson

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MediaPlayerUtil
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AdviceAudioItem
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.LessonReviewRsp
import com.solravan.ai.data.bean.OverViewItem
import com.solravan.ai.data.bean.ReviewMessageScore
import com.solravan.ai.data.bean.UnfamiliarWordItem
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.ActivityReportBinding
import com.solravan.ai.dialog.ReviewExplanationDialog
import com.solravan.ai.dialog.SeeAllWordDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.TextToAudioViewModel
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatHistoryActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakHistoryActivity
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.PlayView
import com.solravan.ai.widget.ReviewImproveItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class LessonReviewActivity : Hilt_LessonReviewActivity<ActivityReportBinding>() {

    /**
     * Supplies the review list (reviewMessageList) and word collect toggling (likeRes). It is the
     * only view model returned by getViewModels.
     */
    private val mStreakViewModel by viewModels2<StreakViewModel>()

    /**
     * Used for its mTryAgain and mIsCreate flags, which are copied from the intent and read in
     * finish, and for deleting daily lesson chat messages.
     */
    val chatViewModel by viewModels2<ChatViewModel>()

    private val mTextToAudioViewModel by viewModels2<TextToAudioViewModel>()

    /**
     * Public so it can be assigned outside this class. While it is null the advice play button
     * does nothing, word TTS falls back to cached role voices or "en-US", and finish builds
     * CreateLessonRsp with a null title and icon.
     */
    var mData: LessonReviewRsp? = null
    /**
     * Filled by findNeedImpprove from the latest review. Each entry becomes one ReviewImproveItem
     * row.
     */
    var mNeedImproveList: List<ReviewMessageScore>? = null
    /**
     * Sorted by ascending pronScore, so last() is the highest-scoring message, and that one is
     * shown in bestPracticeLayout.
     */
    var mBestPronScoreList: List<ReviewMessageScore>? = null

    /**
     * -1 means the extra was missing. loadData and the empty-view retry still pass it to
     * getReviewMessageList unchanged.
     */
    private var streakId: Long = -1
    private var dailyLessonId: Int = -1

    private var dailyLessonTitle: String = ""
    private var rolePlayTip: String = ""

    /**
     * Stays null until Glide delivers a WebpDrawable in loadAnimation. While null,
     * startWebpAnimation skips the animation, the vibration and the result sound.
     */
    private var mWebpAnimationDrawable: WebpDrawable? = null
    private var mChatType = 0
    private var mFrom = 0

    /**
     * Passed back to ChatActivity.startCustomLesson when try again is tapped for chat type 14.
     */
    private var mCutsomTutorOverView: ArrayList<OverViewItem>? = null

    /**
     * Only mStreakViewModel is listed here. chatViewModel and mTextToAudioViewModel are not handed
     * to the base class.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mStreakViewModel)
    }

    /**
     * The same list object is the adapter's items, so it is mutated in place and followed by
     * notifyDataSetChanged. It holds at most three words.
     */
    private val mWordItemList = arrayListOf<UnfamiliarWordItem>()

    /**
     * Kept only while the dialog is showing. The dismiss listener clears it, so the next "see all"
     * tap builds a fresh dialog.
     */
    var mSeeAllWordDialog: SeeAllWordDialog? = null

    companion object {
        const val TAG = "LessonReviewActivity"

        const val EXTRA_FROM = "extra_from"

        /**
         * Values for EXTRA_FROM. Only EXTRA_FROM_LESSON_FINISH changes behaviour in this class: it
         * enables the animation, the "continue" label and the trial routing in finish.
         */
        const val EXTRA_FROM_HOME_LESSON = 0
        const val EXTRA_FROM_LESSON_FINISH = 1
        const val EXTRA_FROM_LESSON_HISTORY = 2
        const val EXTRA_FROM_ROLE_PLAY_HISTORY = 3
        const val EXTRA_FROM_LESSON_PLAN = 4

        /**
         * chatType defaults to 5, a streak lesson. Every other argument is written as an extra
         * under the keys that initVariables reads back, and a null overViewItem is stored as a
         * null list.
         */
        fun start(
            context: Context,
            dailyLessonId: Int,
            streakId: Long,
            dailyLessonTitle: String,
            from: Int,
            chatType: Int = 5,
            rolePlayHint: String? = null,
            tryAgain: Boolean = false,
            isCreate: Boolean = false,
            overViewItem: ArrayList<OverViewItem>? = null,
        ) {
            val intent = Intent(context, LessonReviewActivity::class.java)
            intent.putExtra("daily_lesson_id", dailyLessonId)
            intent.putExtra("streak_lesson_id", streakId)
            intent.putExtra("daily_lesson_title", dailyLessonTitle)
            intent.putExtra("chat_type", chatType)
            intent.putExtra("role_play_title_tip", rolePlayHint)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra("streak_try_again", tryAgain)
            intent.putExtra("is_trial_create", isCreate)
            intent.putParcelableArrayListExtra(
                "extra_custom_tutor_talk_over_view",
                overViewItem,
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Copies the intent extras into fields before the views and data are set up. A missing
     * chat_type becomes 0, which matches no branch in the click handlers or initViews, so neither
     * history nor try again opens anything for it.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        dailyLessonId = intent.getIntExtra("daily_lesson_id", -1)
        streakId = intent.getLongExtra("streak_lesson_id", -1)
        dailyLessonTitle = intent.getStringExtra("daily_lesson_title") ?: ""
        // A missing extra falls back to EXTRA_FROM_HOME_LESSON.
        mFrom = intent.getIntExtra(EXTRA_FROM, EXTRA_FROM_HOME_LESSON)
        mChatType = intent.getIntExtra("chat_type", 0)
        // API 33 and above use the typed getter. Older versions use the untyped overload, which
        // infers OverViewItem from the field type.
        mCutsomTutorOverView =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    "extra_custom_tutor_talk_over_view",
                    OverViewItem::class.java,
                )
            } else {
                intent.getParcelableArrayListExtra(
                    "extra_custom_tutor_talk_over_view",
                )
            }
        // A reused activity that was not opened from a lesson finish resets the button label to
        // "try again". initViews sets the label for fresh launches.
        if (isFromOnNewIntent && mFrom != EXTRA_FROM_LESSON_FINISH) {
            binding.tryAgainTv.text = resources.getString(R.string.try_again)
        }
        rolePlayTip = intent.getStringExtra("role_play_title_tip") ?: ""
        // Stored on the view model rather than the activity. finish reads both flags to decide
        // whether a trial lesson continues.
        chatViewModel.mTryAgain = intent.getBooleanExtra("streak_try_again", false)
        chatViewModel.mIsCreate = intent.getBooleanExtra("is_trial_create", false)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * Requests the review for the streakId taken from the intent. The result is delivered through
     * reviewMessageList, which is collected in initViews.
     */
    override fun loadData() {
        super.loadData()
        mStreakViewModel.getReviewMessageList(streakId)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Until the report is answered neither it nor the error view shows.
        showInitView()

        binding.resultSubTv.text = dailyLessonTitle

        Glide
            .with(binding.topView)
            .load(R.drawable.ic_report_bg)
            .into(binding.topView)

        // Paints the advice title with a three-colour gradient whose stops sit at positions 0, 0.6
        // and 1.0.
        binding.adviceTitle.setTextShape(
            intArrayOf(
                resources.getColor(R.color.color_FF08B5FF),
                resources.getColor(R.color._3478f6),
                resources.getColor(R.color.colr_FFAA6FFF),
            ),
            floatArrayOf(0.0f, 0.6f, 1.0f),
            -1f,
            -1f,
            -1f,
            0f,
        )
        binding.closeImg.setOnClickListener {
            // Each click handler here returns early on a rapid second tap, so repeated taps cannot
            // open two screens or dialogs.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        binding.rightIconHistory.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            StreakHistoryActivity.start(
                this@LessonReviewActivity,
                dailyLessonId,
                mChatType,
            )
        }

        binding.rightIconInfo.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            val dialog =
                ReviewExplanationDialog(
                    this@LessonReviewActivity,
                )
            dialog.show()
        }

        // Chat types: 5, 11, 12, 13 streak lessons, 7 role play, 14 custom tutor
        binding.chatHistoryTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startVibrator(this, ONE_SHOT_TIME)
            // Chat types 5 and 11–13 all open the streak lesson history. Any other type, 0
            // included, does nothing except vibrate.
            when (mChatType) {
                5 -> {
                    ChatHistoryActivity.startStreakLessonHistory(
                        this,
                        dailyLessonId,
                        streakId,
                        dailyLessonTitle,
                        mChatType,
                    )
                }

                7 -> {
                    ChatHistoryActivity.startRolePlayHistory(
                        this,
                        dailyLessonId,
                        streakId,
                        dailyLessonTitle,
                        rolePlayTip,
                        mChatType,
                    )
                }

                11,
                12,
                13,
                -> {
                    ChatHistoryActivity.startStreakLessonHistory(
                        this,
                        dailyLessonId,
                        streakId,
                        dailyLessonTitle,
                        mChatType,
                    )
                }

                // The custom tutor history API takes the lesson id as a Long, so the Int id is
                // widened.
                14 -> {
                    ChatHistoryActivity.startCustomTutorHistory(
                        this,
                        dailyLessonId.toLong(),
                        streakId,
                        dailyLessonTitle,
                        mChatType,
                    )
                }

                else -> {}
            }
        }
        // When the report follows a lesson finish, the button acts as "continue" and only
        // finishes, which may trigger the trial routing in finish. From any other entry point it
        // first relaunches the lesson for the current chat type.
        binding.tryAgainTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            startVibrator(this, ONE_SHOT_TIME)
            if (mFrom == EXTRA_FROM_LESSON_FINISH) {
                // from chat activity
            } else {
                // A chat type outside 5, 7, 11–14 launches nothing, but the activity still
                // finishes below.
                when (mChatType) {
                    5 -> {
                        StreakLessonDetailActivity.start(
                            this@LessonReviewActivity,
                            null,
                            dailyLessonId,
                            streakId,
                            true,
                            mChatType,
                        )
                    }

                    7 -> {
                        ChatActivity.startRolePlay(
                            this@LessonReviewActivity,
                            "review",
                            dailyLessonId,
                            rolePlayTip,
                            dailyLessonTitle,
                            true,
                        )
                    }

                    11,
                    12,
                    13,
                    -> {
                        StreakLessonDetailActivity.start(
                            this@LessonReviewActivity,
                            null,
                            dailyLessonId,
                            streakId,
                            true,
                            mChatType,
                        )
                    }

                    14 -> {
                        ChatActivity.startCustomLesson(
                            this@LessonReviewActivity,
                            dailyLessonId.toLong(),
                            mChatType,
                            dailyLessonTitle,
                            false,
                            false,
                            mCutsomTutorOverView,
                        )
                    }
                }
            }
            // Runs for every entry point, so this report closes once the next screen has been
            // started.
            finish()
        }
        // Retries with the same streakId after an empty or error state.
        binding.emptyView.setClickCallBack {
            mStreakViewModel.getReviewMessageList(streakId)
        }
        binding.playView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Does nothing until mData is set. A stored advice URL is played directly; otherwise
            // the advice text is sent to text-to-audio, and the result is handled by
            // ReviewAudioCollector.
            this.mData?.run {
                if (!adviceAudioURL.isNullOrEmpty()) {
                    playAudio(adviceAudioURL, binding.playView)
                } else {
                    val text = advice
                    // The LOADING check stops a second conversion request while the first is in
                    // flight. Missing voice settings fall back to "en-US" and empty strings.
                    if (!text.isNullOrEmpty() && binding.playView.state != PlayView.State.LOADING) {
                        binding.playView.onLoading()
                        mTextToAudioViewModel.textToAudio(
                            adviceVoice?.voice ?: "en-US",
                            adviceVoice?.voiceStyle ?: "",
                            adviceVoice?.voiceName ?: "",
                            adviceVoice?.region ?: "",
                            text,
                            udlmdId.toLong(),
                            "advice",
                            AdviceAudioItem(text),
                            0,
                        )
                    }
                }
            }
        }
        // Each flow gets its own coroutine because collect suspends until the scope ends.
        // lifecycleScope cancels all three when the activity is destroyed.
        lifecycleScope.launch {
            mStreakViewModel.reviewMessageList.collect(ReviewDataCollector(this@LessonReviewActivity))
        }
        lifecycleScope.launch {
            mStreakViewModel.likeRes.collect(WordCollectCollector(this@LessonReviewActivity))
        }
        lifecycleScope.launch {
            mTextToAudioViewModel.textToAudio.collect(ReviewAudioCollector(this@LessonReviewActivity))
        }
        // The WebP is requested up front so it is likely decoded before the star chain finishes.
        // Other entry points skip both the request and the animation.
        if (mFrom == EXTRA_FROM_LESSON_FINISH) {
            loadAnimation()
            binding.tryAgainTv.text = resources.getString(R.string.action_continue)
        } else {
            binding.tryAgainTv.text = resources.getString(R.string.try_again)
        }
        when (mChatType) {
            5,
            11,
            12,
            13,
            -> {
                // For streak-type lessons with a real lesson id (anything above the -1 sentinel),
                // the stored chat messages for that daily lesson are deleted when the report
                // opens.
                if (dailyLessonId > -1) {
                    chatViewModel.deleteDailyLessonChatMessages(dailyLessonId)
                }
            }

            7 -> {
                binding.rightIconHistory.visibility = View.GONE
            }

            14 -> {
                binding.rightIconHistory.visibility = View.GONE
            }
            else -> {}
        }

        // The adapter is created lazily on this first access and is bound to mWordItemList.
        binding.wordRecycleView.layoutManager = LinearLayoutManager(this)
        binding.wordRecycleView.adapter = wordsAdapter
    }

    /**
     * Rebinds a single card with a payload, so only the play state changes. indexOf relies on
     * equals, and a word not among the three shown cards gives -1 and is skipped.
     */
    fun refreshWordData(
        unfamiliarWordItem: UnfamiliarWordItem,
        playLoad: Int,
    ) {
        val index = mWordItemList.indexOf(unfamiliarWordItem)
        if (index > -1) {
            wordsAdapter.notifyItemChanged(index, playLoad)
        }
    }

    /**
     * Forwards the same refresh to the "see all" dialog, but only while it is open.
     */
    fun refreshWordDialogData(
        unfamiliarWordItem: UnfamiliarWordItem,
        playLoad: Int,
    ) {
        mSeeAllWordDialog?.refreshWordData(unfamiliarWordItem, playLoad)
    }

    /**
     * Play taps in the card list call playAudio with isFromDialog false. Collect taps send a Words
     * built from the item, with empty strings and false in place of nulls.
     */
    private val wordsAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                UnfamiliarWordItem::class.java,
                WordsBinder({
                    playAudio(it, false)
                }, {
                    mStreakViewModel.toggleCollect(
                        it,
                        Words(
                            it.sentence ?: "",
                            it.translateSentence ?: "",
                            it.collect ?: false,
                        ),
                    )
                }),
            )
            items = mWordItemList
        }
    }

    /**
     * Both the error view and the report are hidden. The two bottom buttons also stay hidden until
     * showUserView runs.
     */
    private fun showInitView() {
        binding.emptyView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.chatHistoryTv.visibility = View.GONE
        binding.tryAgainTv.visibility = View.GONE
    }

    /**
     * Only the report area is hidden here. The bottom buttons keep whatever visibility they had,
     * which after showInitView is gone.
     */
    fun showEmptyView() {
        binding.emptyView.showEmpty()
        binding.scrollView.visibility = View.GONE
    }

    fun showErrorView() {
        binding.emptyView.showError()
        binding.scrollView.visibility = View.GONE
    }

    /**
     * The one path that reveals the report and both bottom buttons.
     */
    fun showUserView() {
        binding.emptyView.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.chatHistoryTv.visibility = View.VISIBLE
        binding.tryAgainTv.visibility = View.VISIBLE
    }

    /**
     * Rebuilds every report section from one response, and can run again for a new response.
     * Improvement rows are removed before they are re-added, the word list is cleared, and the
     * dialog is only created if none exists.
     */
    fun refreshUi(lessonReviewRsp: LessonReviewRsp) {
        val result =
            when (lessonReviewRsp.star) {
                1 -> {
                    if (!canShowAnimation()) {
                        binding.star0Selected.visibility = View.VISIBLE
                    }
                    resources.getString(R.string.v_50_21)
                }

                2 -> {
                    if (!canShowAnimation()) {
                        binding.star0Selected.visibility = View.VISIBLE
                        binding.star1Selected.visibility = View.VISIBLE
                    }
                    resources.getString(R.string.v_50_22)
                }

                3 -> {
                    if (!canShowAnimation()) {
                        binding.star0Selected.visibility = View.VISIBLE
                        binding.star1Selected.visibility = View.VISIBLE
                        binding.star2Selected.visibility = View.VISIBLE
                    }
                    resources.getString(R.string.v_50_23)
                }
                else -> resources.getString(R.string.v_50_21)
            }
        binding.resultTv.text = result
        val advice = lessonReviewRsp.advice
        if (!advice.isNullOrEmpty()) {
            // Drops a single leading newline: "\nGood job" shows as "Good job", while "\n\nGood
            // job" keeps one newline.
            binding.adviceContent.text =
                if (advice.startsWith("\n")) advice.substring(1, advice.length) else advice
            binding.adviceLayout.visibility = View.VISIBLE
        } else {
            binding.adviceLayout.visibility = View.GONE
        }
        // Copies the raw advice, with any leading newline kept, or an empty string when advice is
        // null.
        binding.copyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            copyClipboard(this, lessonReviewRsp.advice ?: "")
        }
        binding.relevanceScoreTv.text = lessonReviewRsp.relevance.toString()
        binding.pronunciationScoreTv.text = lessonReviewRsp.pronunciation.toString()
        binding.usedWordsScoreTv.text = lessonReviewRsp.usedWords.toString()
        binding.accuracyScoreTv.text = lessonReviewRsp.accuracy.toString()
        binding.completenessScoreTv.text = lessonReviewRsp.completeness.toString()
        binding.fluencyScoreTv.text = lessonReviewRsp.fluency.toString()
        // The diagram receives completeness, accuracy and fluency in that order. The other three
        // scores appear only as text.
        binding.shapeDiagram.updateData(
            lessonReviewRsp.completeness,
            lessonReviewRsp.accuracy,
            lessonReviewRsp.fluency,
        )
        val reviewMessageScore = lessonReviewRsp.messageScore
        if (!reviewMessageScore.isNullOrEmpty()) {
            // With scores 85, 60, 92 and 80, the best list becomes [80, 85, 92], so the card shows
            // 92, and the improve list becomes [60]. A score of 80 counts as best and 79 as needs
            // improvement.
            findBestPractice(reviewMessageScore)
            findNeedImpprove(reviewMessageScore)
            if (!mBestPronScoreList.isNullOrEmpty()) {
                binding.bestPracticeLayout.visibility = View.VISIBLE
                // Message cards play the AI reply through playMessageByLocal and the user's own
                // recording from audioUrl.
                val last = mBestPronScoreList?.last()
                last?.let {
                    binding.bestPracticeLayout.updateUI(it, { score, playView ->
                        playMessageByLocal(score, playView)
                    }, { score, playView ->
                        playAudio(score.audioUrl, playView)
                    })
                }
            } else {
                binding.bestPracticeLayout.visibility = View.GONE
            }
            if (!mNeedImproveList.isNullOrEmpty()) {
                binding.needToImproveLayout.visibility = View.VISIBLE
                // 反向遍历，避免移除过程中索引的变化
                for (i in binding.needToImproveLayout.childCount - 1 downTo 0) {
                    val childAt = binding.needToImproveLayout.getChildAt(i)
                    // Only earlier ReviewImproveItem rows are removed, so any other child views in
                    // the layout stay in place when the rows are rebuilt.
                    if (childAt is ReviewImproveItem) {
                        binding.needToImproveLayout.removeView(childAt)
                    }
                }
                // One row per low-scoring message, in the original message order, each stretched
                // to the layout's width.
                mNeedImproveList?.forEachIndexed { index, reviewMessageScore ->
                    val reviewImproveItem = ReviewImproveItem(this)
                    val params =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    reviewImproveItem.updateUI(reviewMessageScore, { score, playView ->
                        playMessageByLocal(score, playView)
                    }, { score, playView ->
                        playAudio(score.audioUrl, playView)
                    })
                    binding.needToImproveLayout.addView(reviewImproveItem, params)
                    if (index == mNeedImproveList?.lastIndex) {
                        // The last item has no bottom line
                        reviewImproveItem.showBottomLine(false)
                    }
                }
            } else {
                binding.needToImproveLayout.visibility = View.GONE
            }
        } else {
            binding.bestPracticeLayout.visibility = View.GONE
            binding.needToImproveLayout.visibility = View.GONE
        }
        // Runs after the star visibility was deliberately skipped above, so the animation is what
        // reveals the stars.
        if (mFrom == EXTRA_FROM_LESSON_FINISH) {
            startStarAnimationByStars(lessonReviewRsp.star)
        }
        val unfamiliarWords = lessonReviewRsp.unfamiliarWords
        if (!unfamiliarWords.isNullOrEmpty()) {
            binding.wordCl.visibility = View.VISIBLE
            // Five words show the first three cards plus the "see all" footer. Two words show both
            // cards and no footer.
            if (unfamiliarWords.size > 3) {
                binding.wordBottomView.visibility = View.VISIBLE
                mWordItemList.clear()
                for (i in 0 until 3) {
                    mWordItemList.add(unfamiliarWords[i])
                }
            } else {
                binding.wordBottomView.visibility = View.GONE
                mWordItemList.clear()
                mWordItemList.addAll(unfamiliarWords)
            }
            // A full refresh is needed because the list contents are replaced in place.
            wordsAdapter.notifyDataSetChanged()
            binding.seeAllLl.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
                // The dialog always gets the full unfamiliarWords list, not the three shown cards.
                // Its play taps pass isFromDialog true.
                if (mSeeAllWordDialog == null) {
                    mSeeAllWordDialog =
                        SeeAllWordDialog(
                            this,
                            lessonReviewRsp.unfamiliarWords,
                            { item ->
                                mStreakViewModel.toggleCollect(
                                    item,
                                    Words(
                                        item.sentence ?: "",
                                        item.translateSentence ?: "",
                                        item.collect ?: false,
                                    ),
                                )
                            },
                            { item ->
                                playAudio(item, true)
                            },
                        )
                }
                mSeeAllWordDialog?.show()
                // The listener is set on every tap, after show, and clearing the field lets the
                // next tap rebuild the dialog.
                mSeeAllWordDialog?.setOnDismissListener {
                    mSeeAllWordDialog = null
                }
            }
        } else {
            binding.wordCl.visibility = View.GONE
        }
    }

    /**
     * A generated aiAudioUrl is written back into the score, so a second tap plays it directly. An
     * empty message with no URL does nothing, and a failed conversion returns the view to stopped.
     */
    private fun playMessageByLocal(
        score: ReviewMessageScore,
        playView: PlayView,
    ) {
        if (!score.aiAudioUrl.isNullOrEmpty()) {
            playAudio(score.aiAudioUrl, playView)
        } else {
            if (score.message.isNotEmpty()) {
                playView.onLoading()
                // umrId identifies the message for the conversion request, with entity type
                // "message".
                textToAudio(score.message, score.umrId, "message") {
                    if (it != null) {
                        score.aiAudioUrl = it
                        playAudio(it, playView)
                    } else {
                        playView.onStop()
                    }
                }
            }
        }
    }

    /**
     * Sorting ascending puts the best pronunciation last, where refreshUi reads it.
     */
    private fun findBestPractice(messageScore: List<ReviewMessageScore>) {
        mBestPronScoreList = messageScore.filter { it.pronScore > 79 }.sortedBy { it.pronScore }
    }

    private fun findNeedImpprove(messageScore: List<ReviewMessageScore>) {
        mNeedImproveList = messageScore.filter { it.pronScore < 80 }
    }

    /**
     * Each star's 200 ms animation starts the next only when it ends. Three stars reach the WebP
     * after about 600 ms, and one star, or any count below two, after about 200 ms.
     */
    private fun startStarAnimationByStars(stars: Int) {
        starAnimation(binding.star0Selected) {
            if (stars > 1) {
                starAnimation(binding.star1Selected) {
                    if (stars > 2) {
                        starAnimation(binding.star2Selected) {
                            startWebpAnimation()
                        }
                    } else {
                        startWebpAnimation()
                    }
                }
            } else {
                startWebpAnimation()
            }
        }
    }

    /**
     * setLoopCount(1) plays the WebP once. Vibration and the result sound fire at the same moment,
     * and only when the drawable has loaded.
     */
    private fun startWebpAnimation() {
        mWebpAnimationDrawable?.run {
            setLoopCount(1)
            binding.animationImg.setImageDrawable(this)
            start()
            startVibrator(this@LessonReviewActivity)
            playResultAudio()
        }
    }

    /**
     * Scales X and Y together from 0.2 past 1.2 and back to 1.0 over 200 ms. The view is set
     * visible and the next step runs in onAnimationEnd.
     */
    private fun starAnimation(
        view: View,
        animationEndBlock: () -> Unit,
    ) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.2f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.2f, 1.0f)
        scaleXAnimator.duration = 200
        scaleYAnimator.duration = 200
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                    animationEndBlock()
                }
            },
        )
        animatorSet.start()
    }

    /**
     * Only a WebP result is kept. Any other drawable type leaves mWebpAnimationDrawable null,
     * which makes startWebpAnimation a no-op.
     */
    private fun loadAnimation() {
        Glide
            .with(this)
            .load(R.drawable.lesson_finish_header_big)
            .into(
                object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        mWebpAnimationDrawable =
                            (resource as? WebpDrawable)?.also { WebpAnimationDuration.hookDuration(it) }
                    }
                },
            )
    }

    /**
     * PlayViewListener connects playback state to the given PlayView. The same view is used for
     * advice, message cards and the best-practice card.
     */
    internal fun playAudio(
        url: String?,
        playView: PlayView,
    ) {
        AudioPlayManager.playAudio2(url, PlayViewListener(playView))
    }

    /**
     * With a stored audio URL the word plays at once. Otherwise one conversion is requested for
     * the sentence and marked loading in the card list and the dialog. The last argument is 4 when
     * the request comes from the dialog and 0 otherwise.
     */
    internal fun playAudio(
        unfamiliarWordItem: UnfamiliarWordItem,
        isFromDialog: Boolean,
    ) {
        if (!unfamiliarWordItem.audioUrl.isNullOrEmpty()) {
            AudioPlayManager.playAudio2(
                unfamiliarWordItem.audioUrl,
                UnfamiliarWordPlayListener(unfamiliarWordItem, this),
            )
        } else {
            // isTextToAudioLoading blocks duplicate requests for the same word until it is cleared
            // elsewhere.
            if (!unfamiliarWordItem.isTextToAudioLoading) {
                unfamiliarWordItem.isTextToAudioLoading = true
                unfamiliarWordItem.mPlayStatus = 3
                // PLAY_LOAD_PLAY with mPlayStatus 3 puts the word into its loading state in both
                // the card list and the open dialog.
                refreshWordData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
                refreshWordDialogData(unfamiliarWordItem, WordsBinder.PLAY_LOAD_PLAY)
                // Each voice setting is taken from mData first, then from the cached selected
                // role, then "" (or "en-US" for the voice). A null usrId is sent as 0.
                mTextToAudioViewModel.textToAudio(
                    mData?.voice ?: "en-US",
                    mData?.voiceStyle ?: CacheManager.getSelectedRoles()?.style?.key ?: "",
                    mData?.voiceName ?: CacheManager.getSelectedRoles()?.voiceName ?: "",
                    mData?.region ?: CacheManager.getSelectedRoles()?.region ?: "",
                    unfamiliarWordItem.sentence ?: "",
                    unfamiliarWordItem.usrId ?: 0L,
                    "practiceWS",
                    unfamiliarWordItem,
                    if (isFromDialog) 4 else 0,
                    vendor = mData?.vendor,
                )
            }
        }
    }

    /**
     * Animated star reveal happens only after a lesson finish. Every other entry point shows the
     * stars statically.
     */
    private fun canShowAnimation(): Boolean = mFrom == EXTRA_FROM_LESSON_FINISH

    private var mediaPlayerUtil: MediaPlayerUtil? = null

    /**
     * Stops the WebP, cancels star animations and releases shared audio playback so nothing keeps
     * playing once the report closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        mWebpAnimationDrawable?.stop()
        binding.star0Selected.clearAnimation()
        binding.star1Selected.clearAnimation()
        binding.star2Selected.clearAnimation()
        AudioPlayManager.release(true)
        mediaPlayerUtil = null
    }

    /**
     * The player is created on first use and reused. Any exception is printed and swallowed, so a
     * playback problem never interrupts the finish animation.
     */
    private fun playResultAudio() {
        try {
            if (mediaPlayerUtil == null) {
                mediaPlayerUtil = MediaPlayerUtil(this)
            }
            mediaPlayerUtil?.playResultAudio(assets, "review.mp3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the conversion in lifecycleScope, so it is cancelled if the activity is destroyed
     * before resultBlock fires.
     */
    private fun textToAudio(
        text: String,
        entityId: Int,
        entityType: String,
        resultBlock: (String?) -> Unit,
    ) {
        lifecycleScope.launch {
            TextToAudioBlock(
                this@LessonReviewActivity,
                text,
                resultBlock,
                entityId,
                entityType,
            )()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The routing applies only to a finished, newly created trial lesson that is not a retry. Only
     * chat types 7 and 14 route, both using mData's title and icon with the lesson id as a Long.
     */
    override fun finish() {
        // A newly created trial lesson goes on to the matching lesson screen
        if (mFrom == EXTRA_FROM_LESSON_FINISH && !chatViewModel.mTryAgain && chatViewModel.mIsCreate) {
            when (mChatType) {
                7 -> {
                    Launch.skipRolePlayActivity(
                        this,
                        CreateLessonRsp(mData?.title, dailyLessonId.toLong(), mData?.icon),
                    )
                }

                14 -> {
                    Launch.skipChooseLessonActivity(
                        this,
                        CreateLessonRsp(mData?.title, dailyLessonId.toLong(), mData?.icon),
                    )
                }
            }
        }
        super.finish()
    }

}
