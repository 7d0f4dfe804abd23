/*
 * Shows a lesson's example dialogue as a list: a header row built from the lesson's title and
 * detail, then the lines from the view model in sequence order, with assistant lines on the left
 * and user lines on the right. The activity owns mDataList and the MultiTypeAdapter. Row binders
 * call back into playAudio, translateTextClick, likeClick and the word-tap popup. Three collectors
 * write results back into the matching list entry and refresh that row with a payload. Scroll and
 * pull listeners move, scale and fade the top image, using the header height that a one-shot
 * global layout listener measures.
 */
package com.solravan.ai.feature.preparation.examples

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.WordClickInterface
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BaseDialogueExamplesItemType
import com.solravan.ai.data.bean.HeaderDialogueExamplesItemType
import com.solravan.ai.data.bean.LeftDialogueExamplesItemType
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.RightDialogueExamplesItemType
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityDialogueExamplesBinding
import com.solravan.ai.dialog.PreparationDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.dialog.ExpansionDialog
import com.solravan.ai.feature.preparation.PreparationNewViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.translate.TranslateViewModel
import com.solravan.ai.popupwindow.TapWordTranslatePopWindow
import com.solravan.ai.widget.PullListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

@AndroidEntryPoint
class DialogueExamplesActivity : Hilt_DialogueExamplesActivity<ActivityDialogueExamplesBinding>() {

    companion object {
        /**
         * Divisor that turns a pull distance in pixels into extra image scale, as scale = max(1,
         * distance / 1200 + 1); a 600 px pull gives 1.5.
         */
        const val SCALE_FACTOR = 1200  // 拖拽系数
        /**
         * Prefix for like ids. likeClick builds "dialogue_like/<index>", and obseverLike accepts
         * only ids that start with it, reading the list index after the slash.
         */
        const val DIALOGUE_LIKE_KEY = "dialogue_like"
    }

    private val mViewModel: PreparationNewViewModel by viewModels2()

    private val mTranslateViewModel: TranslateViewModel by viewModels2()


    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Measured height of the header row at position 0, set once by mGlobalLayoutListener. Until
     * then it is 0, so the scroll snapping and fade maths use 0.
     */
    private var mFirstItemHeight: Int = 0

    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list can no longer scroll up.
     * Its negation becomes the top image's translationY.
     */
    private var totalDy: Int = 0
    val adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Last successful response. Its onlyTalk flag decides whether quick practice opens scripted
     * dialogue directly or offers both choices.
     */
    var mPreparationExamplesRsp: PreparationExamplesRsp? = null
    /**
     * Handles a tap on a single word in a dialogue line by opening a translation popup anchored to
     * the tapped text. The popup's expand action opens ExpansionDialog for the whole line and
     * pauses any playing audio. If message is not a list item, the line content falls back to "".
     */
    private val mWordClickInterface: WordClickInterface = object : WordClickInterface {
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
            val popWindow = TapWordTranslatePopWindow(
                this@DialogueExamplesActivity,
                mTranslateViewModel,
                likeViewModel,
                word,
                (message as? BaseDialogueExamplesItemType)?.item?.content ?: "",
                message,
                startIndex,
                { str, dis, idx ->
                    (dis as? BaseDialogueExamplesItemType)?.apply {
                        val dialog = ExpansionDialog(
                            this@DialogueExamplesActivity,
                            chatViewModel,
                            likeViewModel,
                            lifecycleScope,
                            item.content ?: "",
                            item.audioUrl,
                            str,
                            startIndex,
                            null,
                            item.content ?: ""
                        )
                        dialog.show()
                        AudioPlayManager.pauseAudioIfNeeded()
                    }
                },
                lifecycleScope,
                true
            )
            // The popup is shown only when the binder supplies a TextView; otherwise the tap does
            // nothing.
            textView?.let { popWindow.showPopWindow(x, y, w, it) }
        }
    }


    /**
     * Backing list for the adapter. Index 0 is the header added in initViews, followed by the
     * response lines. Because list indices equal adapter positions, they are used directly for
     * notifyItemChanged and inside like ids.
     */
    internal val mDataList = mutableListOf<BaseDialogueExamplesItemType>()

    /**
     * All three item types are registered in the initializer, before initViews attaches the
     * adapter. The left and right binders share the same play, translate, like and word-tap
     * callbacks.
     */
    init {
        adapter.apply {
            register(
                LeftDialogueExamplesItemType::class.java,
                LeftDialogueExamplesItemBinder(
                    { playAudio(it) },
                    { translateTextClick(it) },
                    { likeClick(it) },
                    mWordClickInterface
                )
            )

            register(
                RightDialogueExamplesItemType::class.java,
                RightDialogueExamplesItemBinder(
                    { playAudio(it) },
                    { translateTextClick(it) },
                    { likeClick(it) },
                    mWordClickInterface
                )
            )

            register(
                HeaderDialogueExamplesItemType::class.java,
                HeaderDialogueExamplesItemBinder()
            )
        }
    }

    override fun getViewModels(): java.util.ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Quick fast double taps are ignored. When onlyTalk is true it goes straight to scripted
        // dialogue; otherwise a PreparationDialog offers quick questions or scripted dialogue.
        // Every route does nothing while streakDailyLessonResp is null.
        binding.quickPractice.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            if (mPreparationExamplesRsp?.onlyTalk == true) {
                streakDailyLessonResp?.apply {
                    Launch.skipScriptedDialogueActivity(
                        this@DialogueExamplesActivity,
                        this,
                        mTryAgain
                    )
                }
            } else {
                PreparationDialog(
                    this,
                    {
                        //quickQuestions
                        streakDailyLessonResp?.apply {
                            Launch.skipQuickQuestionsActivity(
                                this@DialogueExamplesActivity,
                                this,
                                mTryAgain
                            )
                        }
                    },
                    {
                        //scriptedDialogue
                        streakDailyLessonResp?.apply {
                            Launch.skipScriptedDialogueActivity(
                                this@DialogueExamplesActivity,
                                this,
                                mTryAgain
                            )
                        }
                    }
                ).apply {
                    setUiDes(
                        resources.getString(R.string.v_45_30),
                        R.drawable.ic_questions,
                        resources.getString(R.string.v_45_31),
                        R.drawable.ic_dialogue,
                        resources.getString(R.string.v_45_32)
                    )
                }.show()
            }
        }
        // Retry reloads with the lesson's dlId, or -1 when there is no lesson or id.
        binding.errorEmptyView.setClickCallBack {
            requestData(streakDailyLessonResp?.dlId ?: -1)
        }

        addScrollListener()

        obseverData()

        // The header is added before any data arrives, so it occupies position 0 and response
        // lines are appended after it.
        val mHeaderItemType: HeaderDialogueExamplesItemType =
            HeaderDialogueExamplesItemType(streakDailyLessonResp?.title, streakDailyLessonResp?.detail)
        mDataList.add(mHeaderItemType)
        adapter.items = mDataList
        //初始化RecycleView
        binding.recycleView.apply {
            this.layoutManager = mLinearLayoutManager
            this.adapter = this@DialogueExamplesActivity.adapter
        }

        streakDailyLessonResp?.apply {
            Glide.with(binding.topImg)
                .load(this.image)
                .into(binding.topImg)
            requestData(this.dlId ?: -1)
        }

        // Registered after the adapter is attached, so the listener can find the laid-out header
        // at position 0.
        addGlobalLayout()
    }

    private fun addGlobalLayout() {
        binding.recycleView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    private fun removeGlobalLayout() {
        binding.recycleView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Does nothing until the list has a height and the header view is measured. It then stores
     * mFirstItemHeight and unregisters itself, so the work runs once. It pushes the error view
     * below the header. If the header height plus the list's maximum pull distance exceeds the top
     * image height times the maximum pull scale, it sets the image height to that total plus one
     * pixel.
     */
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.recycleView.height > 0) {
                val view = mLinearLayoutManager.findViewByPosition(0)
                if (view != null && view.measuredHeight > 0) {
                    mFirstItemHeight = view.measuredHeight
                    removeGlobalLayout()
                    // 同时更新错误提示 view 的上边距
                    (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = mFirstItemHeight
                        binding.errorEmptyView.layoutParams = this
                    }
                    val totalTransY = binding.recycleView.getPullMaxHeight() + mFirstItemHeight

                    //计算缩放系数
                    val maxScale =
                        (max(1.0f, (binding.recycleView.getPullMaxHeight() / SCALE_FACTOR + 1.0f))) * 1.0f
                    if (totalTransY > binding.topImg.height * maxScale) {
                        binding.topImg.layoutParams.apply {
                            height = totalTransY.toInt() + 1
                            binding.topImg.layoutParams = this
                        }
                    }
                }
            }
        }
    }

    /**
     * Only triggers the load; the result arrives through the getDailyLessonSEList flow collected
     * in obseverData.
     */
    private fun requestData(dlId: Long) {
        mViewModel.getDailyLessonSEList(dlId)
    }

    //播放音频
    private fun playAudio(data: BaseDialogueExamplesItemType) {
        // The listener captures this row and maps player events to item.playStatus: 3 on init, 1
        // on start, 2 on pause and 0 on stop. After each change it refreshes the row through
        // notifyPlayStatus.
        AudioPlayManager.playAudio2(
            data.item.audioUrl,
            object : AudioPlayManager.PlayListener {
                override fun onPlayInit() {
                    data.item.playStatus = 3
                    notifyPlayStatus(data)
                }

                override fun onPlayStart() {
                    data.item.playStatus = 1
                    notifyPlayStatus(data)
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    data.item.playStatus = 0
                    notifyPlayStatus(data)
                }

                override fun onPlayPause() {
                    data.item.playStatus = 2
                    notifyPlayStatus(data)
                }
            })
    }

    /**
     * Finds the row by equality in mDataList and skips the refresh when it is absent. The
     * "play_audio_change" payload lets the binder do a partial rebind instead of a full one.
     */
    internal fun notifyPlayStatus(data: BaseDialogueExamplesItemType) {
        val indexOf = mDataList.indexOf(data)
        if (indexOf > -1) {
            adapter.notifyItemChanged(indexOf, "play_audio_change")
        }
    }

    private fun obseverData() {
        lifecycleScope.launch {
            // On OK, the response is stored and its lines are sorted by sequence, with a missing
            // sequence treated as 0. Lines with seType "assistant" become left rows and "user"
            // become right rows; any other seType is dropped. Since the header is already present,
            // fewer than 2 entries means no usable line and shows the empty view. For example,
            // three lines with only one "assistant" give size 2, so the list and quick practice
            // are shown.
            mViewModel.getDailyLessonSEList.collect { data ->
                when (data.type) {
                    ResultType.OK -> {
                        mPreparationExamplesRsp = data.t
                        data.t?.list?.sortedBy {
                            it.sequence ?: 0
                        }?.forEach {
                            when (it.seType) {
                                "assistant" -> {
                                    mDataList.add(LeftDialogueExamplesItemType(it))
                                }

                                "user" -> {
                                    mDataList.add(RightDialogueExamplesItemType(it))
                                }
                            }
                        }
                        if (mDataList.size < 2) {
                            binding.errorEmptyView.showEmpty()
                        } else {
                            binding.quickPractice.visibility = View.VISIBLE
                            binding.errorEmptyView.visibility = View.GONE
                            adapter.notifyDataSetChanged()
                        }
                    }
                    ResultType.GenericException -> {
                        binding.errorEmptyView.showEmpty()
                    }
                    else -> {
                        binding.errorEmptyView.showEmpty()
                    }
                }
            }
        }
        // Finishes the activity when a NeedFinishSelfEvent with code 1 is posted; other codes are
        // ignored.
        observerNonSticky(LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java), this) {
            if (it.code == 1) finish()
        }

        obseverTranslate()

        obseverLike()
    }

    /**
     * The like id uses the row's list position, so the like is keyed by position rather than by
     * content. isCorrect is sent as the current state and is flipped in obseverLike when the
     * toggle succeeds, so it serves as the row's liked flag.
     */
    private fun likeClick(data: BaseDialogueExamplesItemType) {
        val indexOf = mDataList.indexOf(data)
        if (indexOf > -1) {
            val id = "${DIALOGUE_LIKE_KEY}/${indexOf}"
            likeViewModel.toggleLike(
                id,
                Lines(
                    data.item.content ?: "",
                    data.item.contentTranslate ?: "",
                    data.item.isCorrect ?: false
                )
            )
        }

    }

    private fun obseverLike() {
        lifecycleScope.launch {
            likeViewModel.likeRes.collect {
                // Ids without the prefix become null and are ignored. "dialogue_like/3" splits
                // into ["dialogue_like", "3"], giving index 3. An index past the end of mDataList,
                // or an empty list, ends this emission early.
                val ids = it.t?.first?.takeIf { id ->
                    id.startsWith(DIALOGUE_LIKE_KEY)
                }?.split("/")
                if (ids?.size ?: 0 > 1) {
                    val index = ids?.last()?.toInt()
                    if (mDataList.isEmpty() || index!! > mDataList.size - 1)
                        return@collect
                    val itemdata = mDataList[index!!]
                    // The loading flag is cleared whatever the result. The liked flag flips only
                    // when the pair's second value is true and the type is OK, then the row
                    // rebinds with the "like" payload.
                    itemdata.item.mLikeLoading = false
                    if (it.t?.second == true) {
                        if (it.type == ResultType.OK) {
                            itemdata.item.isCorrect = !(itemdata.item.isCorrect ?: false)
                        }
                    }
                    adapter.notifyItemChanged(index, "like")
                }
            }
        }
    }

    private fun addScrollListener() {
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // When scrolling stops with the header partly visible, the list snaps. dis is the
            // header top minus the list top and is negative once scrolled. With a header of 800
            // and topStatus of 200, the threshold is (800 − 200) / 2 = 300. At dis −400 it scrolls
            // 800 − 200 − 400 = 200 px further, leaving the header under topStatus. At dis −100 it
            // scrolls back to position 0.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //闲置状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = mLinearLayoutManager.findViewByPosition(0)
                    if (view != null) {
                        val listLocation = intArrayOf(0, 0)
                        val firstItemLocation = intArrayOf(0, 0)
                        binding.recycleView.getLocationOnScreen(listLocation)
                        view.getLocationOnScreen(firstItemLocation)
                        val dis = firstItemLocation[1] - listLocation[1]
                        //如果第一个item没有完全展示，但是过半，自动滚动至展示下一条消息
                        if (abs(dis) < mFirstItemHeight) {
                            if (abs(dis) > (mFirstItemHeight - binding.topStatus.height) / 2) {
                                val scroll =
                                    mFirstItemHeight - binding.topStatus.height - abs(
                                        dis
                                    )
                                binding.recycleView.smoothScrollBy(0, scroll)
                            } else {
                                binding.recycleView.smoothScrollToPosition(
                                    0
                                )
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips zero-delta callbacks while the sum is already 0, leaving the image and
                // alpha values untouched.
                if (totalDy == dy && dy == 0) {
                    return
                }
                totalDy += dy
                // At the very top, the sum is reset to 0 so accumulated rounding in totalDy cannot
                // leave the image offset.
                if (!binding.recycleView.canScrollVertically(-1)) { //到顶部
                    totalDy = 0
                }

                if (abs(totalDy) > mFirstItemHeight) {
                    binding.topImg.translationY = -totalDy.toFloat()
                    binding.topImgMask.translationY = -totalDy.toFloat()
                } else {
                    binding.topImg.translationY = -totalDy.toFloat()
                    binding.topImgMask.translationY = -totalDy.toFloat()
                }
                // The fade progress is the image's offset over the header height minus topStatus.
                // With 300 / (800 − 200) = 0.5, topStatus shows at half alpha and the image at
                // half.
                val transAlpha =
                    abs(binding.topImg.translationY) / (mFirstItemHeight - binding.topStatus.height)
                binding.topStatus.alpha = transAlpha
                binding.topImg.alpha = 1 - transAlpha
                // Fades the header's text container by the same amount and stores the value on the
                // header item as well.
                if (mDataList.size > 0) {
                    (mLinearLayoutManager.findViewByPosition(0) as? ConstraintLayout)?.findViewById<LinearLayout>(
                        R.id.text_view_ll
                    )?.alpha = 1 - transAlpha
                    (mDataList.first() as? HeaderDialogueExamplesItemType)?.alpha = 1 - transAlpha
                }
                // The back icon turns black once the fade is past half, and white otherwise.
                if (transAlpha > 0.5) {
                    binding.ivBack.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.black))
                } else {
                    binding.ivBack.imageTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.white))
                }
            }
        })

        // A pull of 600 px scales the image and its mask to 1.5. A zero or negative translation
        // keeps them at 1 because of the max.
        binding.recycleView.mPullListener = (object : PullListener {
            override fun onPullChange(translationY: Float, per: Float) {
                val maxScale = (max(1.0f, (translationY / SCALE_FACTOR + 1.0f))) * 1.0f
                ViewCompat.setScaleX(binding.topImg, maxScale)
                ViewCompat.setScaleY(binding.topImg, maxScale)
                ViewCompat.setScaleX(binding.topImgMask, maxScale)
                ViewCompat.setScaleY(binding.topImgMask, maxScale)
            }
        })
    }

    private fun translateTextClick(itemType: BaseDialogueExamplesItemType) {
        // The request is built once per row and reused, so obseverTranslate can match a result to
        // its row by equality with the returned request. It holds the line content and the names
        // of the learning and native languages, with "" when a language is unset.
        if (itemType.item.mTranslateTextNewReq == null) {
            itemType.item.mTranslateTextNewReq = TranslateTextNewReq(
                itemType.item.content ?: "",
                CacheManager.getLearnLanguage()?.name ?: "",
                CacheManager.getNativeLanguage2()?.name ?: ""
            )
        }
        mTranslateViewModel.aiTranslateText(itemType.item.mTranslateTextNewReq!!)
    }

    private fun obseverTranslate() {
        lifecycleScope.launch {
            // Each emission pairs the request with its result, and only the first row whose stored
            // request is equal is updated. On OK it stores the translation, clears loading and
            // marks the translation selected. On GenericException it only clears loading. Other
            // types are ignored, and both handled cases rebind the row with payload 3.
            mTranslateViewModel.aiTranslateText.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        for (index in 0 until mDataList.size) {
                            val itemdata = mDataList[index]
                            if (itemdata.item.mTranslateTextNewReq == it.first) {
                                itemdata.item.contentTranslate = it.second.t?.translateText
                                itemdata.item.mTranslationLoading = false
                                itemdata.item.translateSelected = true
                                adapter.notifyItemChanged(index, 3)
                                break
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        for (index in 0 until mDataList.size) {
                            val itemdata = mDataList[index]
                            if (itemdata.item.mTranslateTextNewReq == it.first) {
                                itemdata.item.mTranslationLoading = false
                                adapter.notifyItemChanged(index, 3)
                                break
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the layout listener in case the header was never measured, so it would otherwise
        // still be registered.
        removeGlobalLayout()
    }
}
