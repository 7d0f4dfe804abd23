/*
 * Runs a quick-question lesson as a chat-like list that grows one row at a time, with each row in
 * mData built from the sorted content entry at the same position. An assistant row (Left) plays
 * its audio, and the end of that audio adds a choice row (Middle). Answering opens a sliding
 * result panel, and continuing swaps the choice row for an answer row (Right) over the same entry.
 * The end of the answer row's audio adds the next assistant row or, once every entry has a row,
 * the finish summary. Audio stop callbacks, binder callbacks and animation ends drive each step.
 * DailyLessonCollector fills mDataRsp, totalSize and mStartTime and starts the first row, while
 * progress, answer records and problem reports read the last row of mData.
 */
package com.solravan.ai.feature.preparation.examples.quick

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.getFormatHourMinSec
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.data.bean.BaseQuickQuestionItemType
import com.solravan.ai.data.bean.LeftQuickQuestionItemType
import com.solravan.ai.data.bean.MiddleQuickQuestionItemType
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.RightQuickQuestionItemType
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityQuickQuestionsBinding
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.preparation.PreparationNewViewModel
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.preparation.examples.VerticalLinearSmoothScroller

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuickQuestionsActivity :
    Hilt_QuickQuestionsActivity<ActivityQuickQuestionsBinding>() {

    /**
     * Used for problem reports and answer records; getViewModels hands only
     * mPreparationNewViewModel to the base class.
     */
    val mViewModel: PreparationViewModel by viewModels2()
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mPreparationNewViewModel)
    }

    val mPreparationNewViewModel: PreparationNewViewModel by viewModels2()
    /**
     * Written by DailyLessonCollector with its list already sorted by sequence; the row at mData
     * position k is built from list[k].
     */
    var mDataRsp: PreparationExamplesRsp? = null
    /**
     * Count of assistant entries, set by DailyLessonCollector and used as the denominator in
     * setProgress; showFinishView declares its own local totalSize instead of using this one.
     */
    var totalSize: Int = 0
    /**
     * Rows backing the adapter. Rows are only appended, except that a trailing choice row is
     * replaced by an answer row, so the last row marks the current step.
     */
    private val mData = mutableListOf<BaseQuickQuestionItemType>()
    private val mLinearLayoutManager = LinearLayoutManager(this)
    private val mVerticalLinearSmoothScroller by lazy {
        VerticalLinearSmoothScroller(this)
    }
    /**
     * First non-zero height of the RecyclerView, set once by mGobalLayoutListener; binders read it
     * through lambdas, so they see 0 until that layout has happened.
     */
    private var mRecycleHeight: Int = 0
    /**
     * Set from SystemClock.elapsedRealtime() when content arrives; showFinishView subtracts it to
     * get the time spent.
     */
    var mStartTime: Long = 0

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * obseverData runs before requestData; lifecycleScope dispatches on
     * Dispatchers.Main.immediate, so the launch reaches collect before the request is made. The
     * empty view's retry reissues the same request.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        loadWebpAnimation()
        binding.ivBack.setOnClickListener {
            if (!FastDoubleClickUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.emptyView.setClickCallBack {
            requestData()
        }
        adapter.items = mData
        binding.recycleView.layoutManager = mLinearLayoutManager
        binding.recycleView.adapter = adapter
        obseverData()
        requestData()
        addGobalLayoutListener()
    }

    /**
     * Must stay declared above the init block: property initializers and init blocks run in source
     * order, so moving it below would make init register binders on an adapter that is still null.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * Each binder gets callbacks into this activity: a trigger for audio or for the result, the
     * recycler height, and, for assistant and answer rows, a check whether the row is the last
     * one.
     */
    init {
        adapter.register(
            LeftQuickQuestionItemType::class.java,
            LeftQuickQuestionsItemBinder(
                { leftQuickQuestionItemType: LeftQuickQuestionItemType, isActive: Boolean ->
                    if (isActive) {
                        // For an active row, playback waits 100 ms and is skipped if the UI is
                        // gone or the RecyclerView is mid-layout. playAudio's status updates call
                        // notifyItemChanged, which RecyclerView rejects while computing a layout.
                        binding.recycleView.postDelayed({
                            if (!isUIDestroyed() && !binding.recycleView.isComputingLayout) {
                                playAudio(leftQuickQuestionItemType)
                            }
                        }, 100)
                    } else {
                        playAudio(leftQuickQuestionItemType)
                    }

                },
                { mRecycleHeight },
                { mData.indexOf(it) == (mData.size - 1) })
        )

        // A choice row reports the picked answer through showResult and fades itself in through
        // showItemView.
        adapter.register(
            MiddleQuickQuestionItemType::class.java,
            MiddleQuickQuestionsItemBinder(
                { showResult(it) }, { mRecycleHeight },
                { _, itemView: View -> showItemView(itemView) })
        )

        adapter.register(
            RightQuickQuestionItemType::class.java, RightQuickQuestionsItemBinder(
                { rightQuickQuestionItemType: RightQuickQuestionItemType, isActive: Boolean ->
                    if (isActive) {
                        // Same delayed, guarded playback as for assistant rows.
                        binding.recycleView.postDelayed({
                            if (!isUIDestroyed() && !binding.recycleView.isComputingLayout) {
                                playAudio(rightQuickQuestionItemType)
                            }
                        }, 100)
                    } else {
                        playAudio(rightQuickQuestionItemType)
                    }
                },
                { mRecycleHeight },
                { mData.indexOf(it) == (mData.size - 1) },
                { _, itemView: View -> showItemView(itemView) })
        )
    }


    /**
     * Adds the next assistant row only at the start or right after an answer row, and only while
     * list entries remain. For example, with mData = [Left, Right] and a 6-entry list, it adds
     * list[2] and smooth-scrolls to position 2. setProgress runs even when nothing was added, and
     * with needNotify false the row is added without telling the adapter.
     */
    fun showAssistantItem(needNotify: Boolean = true) {
        //最新的item大小
        val mDataSize = mData.size
        val contentList = mDataRsp?.list
        //展示完总数之后，没有更多的题需要展示
        if (!contentList.isNullOrEmpty()
            && (mDataSize > 0 && mData.last() is RightQuickQuestionItemType
                    || mDataSize == 0)
            && mDataSize < contentList.size
        ) {
            val content = contentList[mDataSize]
            val type = LeftQuickQuestionItemType(content)
            mData.add(type)

            if (needNotify) {
                adapter.notifyDataSetChanged()
                //如果下标等于1的话，那么就说明是第一个数字，那么不用动画
                if (mData.size > 1) {
                    mVerticalLinearSmoothScroller.targetPosition = (mData.size - 1)
                    mLinearLayoutManager.startSmoothScroll(mVerticalLinearSmoothScroller)
                }
            }
        }
        setProgress()
    }

    /**
     * If the current choice row is on screen, it fades out first and showUserItem runs from the
     * end of the fade; if its view isn't laid out, the swap happens at once.
     */
    private fun hiddenChooseView() {
        //最新的item大小
        val mDataSize = mData.size
        if (mDataSize > 0 && mData.last() is MiddleQuickQuestionItemType) {
            val view = mLinearLayoutManager.findViewByPosition(mDataSize - 1)
            if (view != null) {
                hiddenItem(view, mData.last())
                return
            }
        }
        showUserItem()
    }

    /**
     * Replaces the trailing choice row with an answer row built from the same entry,
     * list[mDataSize - 1], passing the old row's pixel height (0 if off screen) as upItemHeight.
     * It does nothing unless the last row is a choice row.
     */
    private fun showUserItem() {
        //最新的item大小
        val mDataSize = mData.size
        //展示完总数之后，没有更多的题需要展示
        val contentList = mDataRsp?.list ?: kotlin.run {
            return
        }
        if (contentList.isEmpty()) {
            return
        }
        if (mDataSize > 0 && mData.last() is MiddleQuickQuestionItemType) {
            if ((mDataSize - 1) >= contentList.size) {
                return
            }

            val content = contentList[mDataSize - 1]
            val lastDataIndex = mDataSize - 1
            val lastView = if (lastDataIndex > -1) {
                mLinearLayoutManager.findViewByPosition(lastDataIndex)
            } else {
                null
            }
            val oldViewHeight = lastView?.height ?: 0

            mData.removeAt(lastDataIndex)
            val type = RightQuickQuestionItemType(content)
            type.upItemHeight = oldViewHeight
            mData.add(
                type
            )

            // Offset 0 aligns the top of the new last row with the top of the list, without
            // animation.
            adapter.notifyDataSetChanged()
            mLinearLayoutManager.scrollToPositionWithOffset(
                mData.size - 1,
                0
            )
        }
    }

    /**
     * Called from each audio stop. An assistant row leads to a choice row, and an answer row leads
     * to the next assistant row, or to the summary once mData holds one row per list entry, e.g. 4
     * rows for a 4-entry list. Other row kinds do nothing.
     */
    internal fun showNextItemIfNeed(itemType: BaseQuickQuestionItemType) {
        //只有左右两边的item可以出发，选择listener的时候出发
        if (itemType is LeftQuickQuestionItemType) {
            showChooseAnserItem()
        } else if (itemType is RightQuickQuestionItemType) {
            val mDataSize = mData.size
            val contentSize = mDataRsp?.list?.size ?: 0
            if (mDataSize == contentSize) {
                showFinishView()
            } else {
                showAssistantItem()
            }
        }
    }

    /**
     * Adds a choice row for list[mDataSize] after an assistant row. Its upItemHeight is the
     * assistant view's height minus its bottom padding plus 20 dp, e.g. 300 px − 40 px + 60 px (20
     * dp at density 3) = 320 px; an off-screen view gives just the 20 dp.
     */
    private fun showChooseAnserItem() {
        //最新的item大小
        val mDataSize = mData.size

        //View需要的高度，需要考虑到上一个的高度和padding那些
        val contentList = mDataRsp?.list ?: kotlin.run {
            return
        }
        if (contentList.isEmpty()) {
            return
        }
        if (mDataSize > 0 && mData.last() is LeftQuickQuestionItemType) {
            val lastDataIndex = mDataSize - 1
            val lastView = if (lastDataIndex > -1) {
                mLinearLayoutManager.findViewByPosition(lastDataIndex)
            } else {
                null
            }
            val lastViewHeight =
                (lastView?.height ?: 0) - (lastView?.paddingBottom ?: 0) + dp2px(this, 20f)


            // Guards the list read: when the list ends on an assistant entry, no choice row is
            // added.
            if (mDataSize >= contentList.size) {
                return
            }
            val content = contentList[mDataSize]
            val type = MiddleQuickQuestionItemType(item = content)
            type.upItemHeight = lastViewHeight
            mData.add(type)

            adapter.notifyDataSetChanged()
            mLinearLayoutManager.scrollToPositionWithOffset(
                mData.size - 1,
                0
            )
        }
    }

    /**
     * Scores only choice and answer rows, and a null isCorrect counts as wrong. The rate is
     * truncated, e.g. 2 of 3 correct gives 66. Only a rate above 60 sets exp to "3", so exactly 60
     * gives "0".
     */
    private fun showFinishView() {
        val totalTime = SystemClock.elapsedRealtime() - mStartTime
        var correctSize = 0
        var totalSize = 0
        mData.forEach {
            if (it is RightQuickQuestionItemType || it is MiddleQuickQuestionItemType) {
                totalSize += 1
                if (it.item.isCorrect == true) {
                    correctSize += 1
                }
            }
        }
        val correctRate: Int = if (totalSize > 0) {
            ((correctSize / (1.0f * totalSize)) * 100).toInt()
        } else {
            0
        }
        binding.wordFinish.isVisible = true
        binding.wordFinish.setExp(if (correctRate > 60) {
            "3"
        } else {
            "0"
        })
        binding.wordFinish.setTimeCost(getFormatHourMinSec(totalTime))
        binding.wordFinish.setCorrectRate("$correctRate%")
        binding.wordFinish.showAnimation(mHeaderBottomWebpDrawable, mHeaderWebpDrawable)
        // The first callback closes the screen; the second starts the chat lesson through
        // onStartClick.
        binding.wordFinish.setClickCallBack({
            finish()
        }, {
            onStartClick()
        })
    }

    private fun showResult(itemType: MiddleQuickQuestionItemType) {
        // A null isCorrect plays the failure sound.
        playResultAudio(if (itemType.item.isCorrect == true) "good.mp3" else "failed.mp3")
        showBottomResultView(itemType)
    }

    private fun showBottomResultView(itemType: MiddleQuickQuestionItemType) {
        val explain = itemType.item.content ?: ""
        // The first callback opens the problem-report dialog, and the success dialog is shown as
        // soon as reportProblem returns rather than after the request completes.
        binding.chooseWordResult.showResult(itemType.item.isCorrect == true, explain, {
            //问题反馈
            ReportProblemDialog(
                mContext = this,
                submitBlock = { email,
                                  report,
                                  imgList,
                                  ->
                    reportProblem(email, report, imgList)
                    SuccessDialog(this).show()
                },
                baseViewModel = mViewModel,
                lifecycleCoroutineScope = lifecycleScope
            ).show()
        }, {
            // Sent while the answered choice row is still the last one, which the record reads.
            submitVPSDRecord()
            hiddenBottomView()
            hiddenChooseView()
        })
        showBottomView()
    }

    /**
     * Slides the result panel up into place from one of its own heights below, over 250 ms;
     * fillAfter holds the end position.
     */
    private fun showBottomView() {
        val dismissAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        dismissAnimation.duration = 250
        dismissAnimation.fillAfter = true
        dismissAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.chooseWordResult.visibility = View.VISIBLE
                val w =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // The panel may not have been laid out while hidden, so it is measured here to get
                // a height; the list's bottom margin then keeps its last rows above the panel.
                binding.chooseWordResult.measure(w, h)
                // 测量结果视图，按其高度设置列表的底部边距
                val layoutParams = binding.recycleView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.bottomMargin = binding.chooseWordResult.measuredHeight
                    binding.recycleView.layoutParams = layoutParams
                }
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.chooseWordResult.startAnimation(dismissAnimation)

    }

    /**
     * Slides the panel down by its own height over 250 ms. The panel turns GONE only when the
     * animation ends, while the list's bottom margin is reset at once, so the list regains that
     * space during the slide.
     */
    private fun hiddenBottomView() {
        val toTopAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        toTopAnimation.duration = 250
        toTopAnimation.fillAfter = true
        toTopAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.chooseWordResult.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.chooseWordResult.cleanClick()
        binding.chooseWordResult.startAnimation(toTopAnimation)

        val layoutParams = binding.recycleView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = 0
            binding.recycleView.layoutParams = layoutParams
        }
    }

    /**
     * The row item's playStatus follows the callbacks: 3 on init, 1 on start, 2 on pause and 0 on
     * stop, and each change redraws the row. A stop, whatever isAutoPlay is, advances the lesson
     * through showNextItemIfNeed.
     */
    private fun playAudio(itemType: BaseQuickQuestionItemType) {
        AudioPlayManager.playAudio2(
            itemType.item.audioUrl,
            object : AudioPlayManager.PlayListener {
                override fun onPlayInit() {
                    itemType.item.playStatus = 3
                    notifyPlayStatus(itemType)
                }

                override fun onPlayStart() {
                    itemType.item.playStatus = 1
                    notifyPlayStatus(itemType)
                }

                override fun onPlayStop(isAutoPlay: Boolean) {
                    itemType.item.playStatus = 0
                    notifyPlayStatus(itemType)
                    showNextItemIfNeed(itemType)
                }

                override fun onPlayPause() {
                    itemType.item.playStatus = 2
                    notifyPlayStatus(itemType)
                }

            }
        )
    }

    /**
     * Sends a partial-update payload so the binder can refresh just the play state. A row already
     * removed from mData, such as a replaced choice row, gives index -1 and is skipped.
     */
    internal fun notifyPlayStatus(item: BaseQuickQuestionItemType) {
        val itemIndex = mData.indexOf(item)
        if (itemIndex > -1) {
            adapter.notifyItemChanged(itemIndex, "play_audio_change")
        }
    }

    private fun requestData() {
        // Does nothing without streakDailyLessonResp; a null dlId is sent as -1.
        val dailyLessonResp = streakDailyLessonResp ?: return
        mPreparationNewViewModel.getDailyLessonSEList(dailyLessonResp.dlId ?: -1, 1)
    }

    private fun obseverData() {
        lifecycleScope.launch {
            mPreparationNewViewModel.getDailyLessonSEList.collect(
                DailyLessonCollector(
                    activity = this@QuickQuestionsActivity
                )
            )
        }
    }


    private fun reportProblem(email: String, report: String, imgList: List<String>) {
        // Reports against the last row, which is the answered choice row while the result panel is
        // open; mData.last() throws if mData is empty.
        val lastData: BaseQuickQuestionItemType = mData.last()
        val t = lastData.item
        val req = ReportProblemReq(
            email = email,
            entityId = streakDailyLessonResp?.dlId?.toString(),
            sentence = t?.content,
            translateText = t?.contentTranslate ?: "",
            description = report,
            imageArray = imgList,
            entityType = "quick_questions"
        )
        mViewModel.reportProblem(req)
    }


    /**
     * Records the correct answer and the picked one when the last row is a choice row; otherwise
     * nothing is sent.
     */
    private fun submitVPSDRecord() {
        val item = mData.last()
        if (item is MiddleQuickQuestionItemType) {
            val content = item.item
            val answerList = content.answers
            var aAnswer = ""
            var uAnswer = ""
            // aAnswer ends as the content of the last answer flagged correct. The picked answer is
            // looked up inside the loop but comes out the same on every pass: chooseIndex 102
            // reads answers[2], and a null, too small or too large index leaves it empty.
            answerList?.forEach {
                if (it.isCorrect == true) {
                    aAnswer = it.content ?: ""
                }
                // chooseIndex holds the answer's tag, 100 + its index.
                val chooser = item.chooseIndex?.minus(100)
                if (chooser != null && chooser > -1 && chooser < answerList.size) {
                    uAnswer = item.item.answers?.getOrNull(chooser)?.content ?: ""
                }
            }
            val mStreakDailyLessonResp = streakDailyLessonResp
            val req: VPSDRecordReq = VPSDRecordReq(
                dlId = mStreakDailyLessonResp?.dlId,
                sentence = content.content,
                translateSentence = content.contentTranslate,
                correctWord = aAnswer,
                selectedWord = uAnswer,
                enterType = 5,
            )
            mViewModel.submitVPSDRecord(req)
        }

    }

    private fun onStartClick() {
        // Runs only when streakDailyLessonResp is set, filling missing lesson fields with -1, an
        // empty title or false before opening the chat lesson and closing this screen.
        streakDailyLessonResp?.run {
            ChatActivity.startStreakLesson(
                this@QuickQuestionsActivity,
                this.dlId?.toInt() ?: -1,
                this.udlmdId ?: -1,
                this.title ?: "",
                this.chatTypeInt,
                hint = this.detail,
                tryAgain = mTryAgain,
                userFirst = this.userFirst ?: false,
                trial = this.trial,
            )
            finish()
            //通知前面的页面可以finish了
            val needFinishSelfEvent = NeedFinishSelfEvent(1)
            LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).postValue(needFinishSelfEvent)
        }
    }

    //进度按已展示的助手题数计算
    private fun setProgress() {
        // Uses integer division, e.g. 2 of 5 assistant rows gives 40 and 1 of 3 gives 33; with
        // totalSize 0 the bar is left unchanged.
        if (totalSize > 0) {
            val assistantSize = mData.count { it is LeftQuickQuestionItemType }
            binding.progressBar.targetProgress = assistantSize * 100 / totalSize
        }
    }


    override fun onDestroy() {
        // The layout listener is also removed here, for the case where the list never reached a
        // non-zero height.
        removeGobalLayoutListener()
        super.onDestroy()
    }

    /**
     * Keeps only the first non-zero height and then unregisters itself, so later size changes,
     * such as the bottom margin set for the result panel, don't change mRecycleHeight.
     */
    private val mGobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.recycleView.height > 0) {
                    mRecycleHeight = binding.recycleView.height
                    removeGobalLayoutListener()
                }
            }
        }

    private fun addGobalLayoutListener() {
        binding.recycleView.viewTreeObserver.addOnGlobalLayoutListener(mGobalLayoutListener)
    }

    private fun removeGobalLayoutListener() {
        binding.recycleView.viewTreeObserver.removeOnGlobalLayoutListener(mGobalLayoutListener)
    }

    /**
     * Fades a newly bound row in and slides it up from 50 dp below over 300 ms. The row is made
     * visible when the animation starts, unless the UI is already torn down.
     */
    private fun showItemView(itemView: View) {
        //添加渐显动画
        val alphaAnimation = AlphaAnimation(0f, 1.0f)
        alphaAnimation.duration = 300
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        //添加位移动画
        val translateAnimation =
            TranslateAnimation(0f, 0f, dip2px(this, 50f).toFloat(), 0f)
        translateAnimation.duration = 300
        translateAnimation.interpolator = AccelerateInterpolator()
        val set = AnimationSet(true)
        set.fillAfter = true
        set.duration = 300
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (isUIDestroyed()) {
                    return
                }
                itemView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        set.addAnimation(alphaAnimation)
        set.addAnimation(translateAnimation)
        itemView.startAnimation(set)
    }

    /**
     * Fades a row out over 300 ms, and fillAfter leaves it transparent. Only for a choice row does
     * the end of the fade go on to showUserItem, and not once the UI is destroyed.
     */
    private fun hiddenItem(itemView: View, itemData: BaseQuickQuestionItemType) {
        //添加渐隐动画
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300
        alphaAnimation.fillAfter = true
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (isUIDestroyed()) {
                    return
                }
                if (itemData is MiddleQuickQuestionItemType) {
                    showUserItem()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        itemView.startAnimation(alphaAnimation)
    }
}
