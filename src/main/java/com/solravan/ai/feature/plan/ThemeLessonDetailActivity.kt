/*
 * Shows one learning plan as a scrolling list of lessons with a large header image that moves,
 * fades and scales as the user scrolls or pulls. An integer mode from the intent picks the
 * request: modes 1 and 2 load a personal plan, 3 a lesson package, 4 a listen-pod list and 5 a
 * grammar/tutor list. loadData and foregroundEnter start a client-time check through
 * StreakViewModel, and the view-model flows are collected in observeLiveData. The comp*Data
 * methods append rows to mItemList, which is the MultiTypeAdapter's own list. Paging state
 * (mPackageCurrentPage, mNextHasMore, mIsLoading) is shared by scroll preloading, the load-more
 * footer and those methods, and LiveDataBus events update lesson rows in place.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPlanDetailRsp
import com.solravan.ai.data.bean.PersonPlanDetailRsp
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.livedata.ClearLearnProgressEvent
import com.solravan.ai.data.livedata.DailyLessonAllStudyEvent
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import com.solravan.ai.data.livedata.ReplaceLessonEvent
import com.solravan.ai.data.livedata.ShowNewUserDailogEvent
import com.solravan.ai.databinding.ActivityThemeLessionDetailBinding
import com.solravan.ai.dialog.AppRateGuideDialog
import com.solravan.ai.dialog.CheckTimeErrorDialog
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.dialog.PickUpLessonDialog
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.DailyLessonGuideActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.PullListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * The rows in mItemList may begin with a HeaderLessonPlanDetailItemType at index 0, followed by
 * part titles and lessons. Only the personal-plan mode adds a trailing BottomDesType.
 */
@AndroidEntryPoint
class ThemeLessonDetailActivity :
    Hilt_ThemeLessonDetailActivity<ActivityThemeLessionDetailBinding>() {
    /**
     * One instance is shared by the RecyclerView and by the scroll and layout code that looks up
     * the view at position 0.
     */
    private val mLinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * This is the same list instance the adapter holds. Code mutates it in place and then calls
     * notifyDataSetChanged or notifyItemChanged.
     */
    internal val mItemList: MutableList<PlanType> = mutableListOf()
    internal val mViewModel: StreakViewModel by viewModels2()

    /**
     * These hold the latest responses, and isTrailCompleted reads trailCompleted from either one.
     */
    private var mPersonPlanDetailRsp: PersonPlanDetailRsp? = null
    private var mLessonPackagePlanRsp: LessonPlanDetailRsp? = null

    /**
     * This is the height of the header's text block, reported by LessonPlanDetailHeaderBinder. The
     * scroll fade and the snap thresholds measure against it. It stays 0 until the header has been
     * measured.
     */
    private var mTextClHeight = 0
    private var mFirstItemHeight = 0
    /**
     * Copied from each response's nextHasMore. It gates scroll preloading and the
     * all-lessons-finished event.
     */
    private var mNextHasMore: Boolean = false
    /**
     * Set true when a lesson flagged isToday has studyStatus 2. Nothing in this class sets it back
     * to false. LessonPlanItemBinder receives it as a property reference, so it reads the current
     * value on every bind.
     */
    private var isTodayComplete: Boolean = false
    /**
     * In this mode the start and ongoing views stay hidden. Tapping an open or finished lesson
     * posts ReplaceLessonEvent and closes the screen.
     */
    private var mSwitchMode = false  //是否是切换课程模式
    /**
     * These pixel sizes are computed once from the application context when the activity object is
     * constructed.
     */
    private val dp8 = dip2px(App.appContext, 8f)
    private val dp32 = dip2px(App.appContext, 32f)
    private val dp12 = dip2px(App.appContext, 12f)

    /**
     * Forever observers are kept in fields so that onDestroy can remove them from the bus.
     */
    private var dailyLessonEventObserver: LiveDataBusObserve<DailyLessonEvent>? = null
    private val mHomeViewModel: HomeViewModel by viewModels2()
    private val mChatViewModel: ChatViewModel by viewModels2()
    /**
     * A single instance lets compPersonData remove the footer and re-add it at the end after each
     * page.
     */
    private val mBottomDesType by lazy { BottomDesType() }
    /**
     * While this is non-null, a new-user purchase prompt is not shown; a flag on HomeViewModel is
     * set instead.
     */
    internal var mAppDialog: AppRateGuideDialog? = null

    private var refreashTodayEventObserver: LiveDataBusObserve<DailyLessonTodayEvent>? = null
    private var clearLearnProgressEventObserver: LiveDataBusObserve<ClearLearnProgressEvent>? = null

    internal val mCountDownUtil by lazy {
        CountDownUtil(this)
    }

    /**
     * Once the list has a height and row 0 is measured, this pushes the error/empty view below the
     * header. It also grows topImg when the header plus the pull range is taller than the image.
     */
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (binding.recycleView.height > 0) {
                mLinearLayoutManager.findViewByPosition(0)?.let {

                    if (it.measuredHeight > 0) {
                        mFirstItemHeight = it.measuredHeight
                        (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.let{
                            it.topMargin = mFirstItemHeight
                            binding.errorEmptyView.layoutParams = it
                        }
                        val recycleHeight =
                            mFirstItemHeight + binding.recycleView.getPullMaxHeight()
                        // The enlargement factor grows with the pull range; for example, a range
                        // of 1200 gives 1200/1200 + 1 = 2, and it never drops below 1.
                        val scale =
                            max(1f, binding.recycleView.getPullMaxHeight() / 1200 + 1f)
                        if (recycleHeight > (binding.topImg.height * scale)) {
                            val layoutParams = binding.topImg.layoutParams
                            layoutParams.apply {
                                // The extra pixel keeps the image at least as tall as the header
                                // plus the pull range.
                                height = recycleHeight.toInt() + 1
                                binding.topImg.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ThemeLessonDetail"
        /**
         * The number of rows before the end at which the next page is requested while scrolling
         * down.
         */
        const val PRELOAD_ITEM_COUNT = 7
        const val EXTRA_DATA = "extra_data"
        /**
         * Intent key for the integer mode; the EXTRA_DATA_PAN_MODEL_* values below are the modes
         * it can carry.
         */
        const val EXTRA_DATA_MY_PAN = "extra_data_is_my_plan"
        const val EXTRA_DATA_PAN_MODEL_MY = 1
        const val EXTRA_DATA_PAN_MODEL_MY_NOT = 2
        const val EXTRA_DATA_PAN_MODEL_PACKAGE = 3
        const val EXTRA_DATA_PAN_MODEL_LISTEN_POD = 4
        const val EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON = 5
    }

    /**
     * Only the streak view model is returned here; the home and chat view models are not in this
     * list.
     */
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    /**
     * Listens for the local "subscribe_change" broadcast for the activity's whole life; onDestroy
     * unregisters the same lazy receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("subscribe_change")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    private val receiver: BroadcastReceiver by lazy {
        SubscribeChangeReceiver(this)
    }

    /**
     * The accumulated vertical scroll offset that drives the header translation and fade. It is
     * reset to 0 whenever the list is back at the top.
     */
    private var totalDy = 0
    internal var mIsLoading = false
    /**
     * This page number is sent with each request. Each response overwrites it with its
     * currentPage, or 1 when that is missing.
     */
    private var mPackageCurrentPage = 1
    internal var mPlanPartItemInfo: PlanPartItemInfo? = null
    /**
     * 0 when the extra is absent. Then no branch in startRequestData or the start button matches,
     * and nothing is requested.
     */
    private var mPlanModel: Int = 0
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // This is null when the extra is missing or is not a PlanPartItemInfo. Modes 3 to 5 then
        // never send a request.
        mPlanPartItemInfo = intent.getSerializableExtra(EXTRA_DATA) as? PlanPartItemInfo
        mPlanModel = intent.getIntExtra(EXTRA_DATA_MY_PAN, 0)
        mSwitchMode = intent.getBooleanExtra("extra_switch_lesson_mode", false)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // Giving the adapter the same list lets the in-place edits elsewhere show up after each
        // notify call.
        mAdapter.items = mItemList
        binding.recycleView.adapter = mAdapter
        binding.recycleView.setHasFixedSize(true)
        binding.recycleView.layoutManager = mLinearLayoutManager
        addScrollListener()
        binding.ivBack.setOnClickListener {
            // Taps that come too close together are dropped.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        binding.startPlan.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Mode 2 starts the personal plan without a type id. Modes 3 to 5 need VIP plus a
            // typeId, and non-VIP users are sent to the purchase screen. Mode 1 and unknown modes
            // do nothing.
            when (mPlanModel) {
                EXTRA_DATA_PAN_MODEL_MY_NOT -> {
                    mViewModel.startPlan(StartPlanReq(false))
                }

                EXTRA_DATA_PAN_MODEL_PACKAGE -> {
                    if (CacheManager.isVip()) {
                        // If the item or its typeId is null, no request is sent; a missing
                        // difficulty is sent as 0.
                        mPlanPartItemInfo?.let { info ->
                            info.typeId?.let { typeId ->
                                mViewModel.startPlan(
                                    StartPlanReq(
                                        true,
                                        typeId.toLong(),
                                        info.difficulty ?: 0
                                    )
                                )
                            }
                        }
                    } else {
                        PremiumPurchaseActivity.start(this, "theme_course_dialog")
                    }
                }

                EXTRA_DATA_PAN_MODEL_LISTEN_POD -> {
                    if (CacheManager.isVip()) {
                        mPlanPartItemInfo?.let { info ->
                            info.typeId?.let { typeId ->
                                mViewModel.startPlan(
                                    StartPlanReq(
                                        true,
                                        typeId.toLong(),
                                        info.difficulty ?: 0
                                    )
                                )
                            }
                        }
                    } else {
                        PremiumPurchaseActivity.start(this, "theme_course_dialog")
                    }
                }

                EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON -> {
                    if (CacheManager.isVip()) {
                        mPlanPartItemInfo?.let { info ->
                            info.typeId?.let { typeId ->
                                mViewModel.startPlan(
                                    StartPlanReq(
                                        true,
                                        typeId.toLong(),
                                        info.difficulty ?: 0
                                    )
                                )
                            }
                        }
                    } else {
                        PremiumPurchaseActivity.start(this, "theme_course_dialog")
                    }
                }
            }
        }

        // The retry button on the error view runs the client-time check again, with loading shown.
        binding.errorEmptyView.setClickCallBack {
            getCheckTime()
        }
        // The mask gets four colors at positions 0, 0.25, 0.5 and 1 along the line from (x0, y0)
        // to (x1, y1), which here changes only in y.
        binding.topImgMask.background = BgDrawable(
            colorArr = intArrayOf(
                0x0005142F,
                0x0F05142F,
                0x3305142F,
                0x8005142F.toInt()
            ),
            colorPosArr = floatArrayOf(0f, 0.25f, 0.5f, 1.0f),
            x0 = 0f,
            y0 = 0f,
            x1 = 0f,
            y1 = 1.0f
        )
        // These bus observers are registered only after the adapter and views exist, because their
        // handlers touch both.
        observerAppRate()
        obseverNewUserDialogEvent()
        obseverClearProgress()
    }

    /**
     * Events with from == 3 are skipped: lessonPlanItemClick posts them with 3 and has already
     * reset its own row directly.
     */
    private fun obseverClearProgress() {
        clearLearnProgressEventObserver =
            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java)
                .observerNonStickyForever {
                    if (it.from == 3) {
                        return@observerNonStickyForever
                    }
                    // A row matches only when both dlId and udlmdId are equal. The handler stops
                    // at the first match, and no adapter notify follows.
                    mItemList.forEachIndexed { index, iData ->
                        (iData as? LessonPlanType)?.let { item ->
                            if (item.item.dlId == it.dailyLessonId && item.item.udlmdId == it.udlmdId) {
                                //找到目标item
                                resetLearnProgress(item)
                                return@observerNonStickyForever
                            }
                        }
                    }
                }
    }

    /**
     * This clears the spoken-sentence count and udlmdId on the shared lesson object. When dlId is
     * present, it also deletes that lesson's local chat messages through ChatViewModel. It does
     * not refresh the adapter.
     */
    private fun resetLearnProgress(item: LessonPlanType) {
        item.item.numOfSentencesSpoken = null
        item.item.udlmdId = null
        item.item.dlId?.let {
            mChatViewModel.deleteDailyLessonChatMessages(it.toInt())
        }
    }

    /**
     * If a request is already pending, the call returns at once. mIsLoading is set only when a
     * request is actually sent, so a missing item or typeId leaves it unchanged.
     */
    internal fun startRequestData(needShowLoading: Boolean = true) {
        if (mIsLoading) {
            return
        }
        when (mPlanModel) {
            EXTRA_DATA_PAN_MODEL_MY_NOT, EXTRA_DATA_PAN_MODEL_MY -> {
                mIsLoading = true
                // Modes 1 and 2 share the personal-plan request, which needs no typeId.
                mViewModel.getPersonPlanDetail(mPackageCurrentPage, needShowLoading)
            }

            EXTRA_DATA_PAN_MODEL_PACKAGE -> {
                mPlanPartItemInfo?.let { info ->
                    info.typeId?.let { typeId ->
                        mIsLoading = true
                        mViewModel.getLessonPlanDetail(
                            info.difficulty ?: 0,
                            typeId.toLong(),
                            mPackageCurrentPage,
                            needShowLoading,
                        )
                    }
                }
            }

            EXTRA_DATA_PAN_MODEL_LISTEN_POD -> {
                mPlanPartItemInfo?.let { info ->
                    info.typeId?.let { typeId ->
                        mIsLoading = true
                        mViewModel.getListenPodPlanDetail(
                            info.difficulty ?: 0,
                            typeId.toLong(),
                            mPackageCurrentPage,
                            needShowLoading,
                        )
                    }
                }
            }

            EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON -> {
                mPlanPartItemInfo?.let { info ->
                    info.typeId?.let { typeId ->
                        mIsLoading = true
                        mViewModel.getPlanDetailForGrammar(
                            info.difficulty ?: 0,
                            typeId.toLong(),
                            mPackageCurrentPage,
                            needShowLoading,
                        )
                    }
                }
            }
        }


    }

    /**
     * The action depends on studyStatus: 2 opens a review, 0 opens the lesson, and -1 leads to
     * purchase. Any other value does nothing.
     */
    private fun lessonPlanItemClick(data: LessonPlanType) {
        when (data.item.studyStatus) {
            2 -> {
                if (mSwitchMode) {
                    LiveDataBus.getLiveData(ReplaceLessonEvent::class.java)
                        .postValue(ReplaceLessonEvent(data.item.dlId))
                    finish()
                } else {
                    // Missing ids become 0 and a missing title becomes an empty string.
                    LessonReviewActivity.start(
                        this,
                        data.item.dlId?.toInt() ?: 0,
                        data.item.udlmdId ?: 0L,
                        data.item.title ?: "",
                        4,
                        data.item.chatTypeInt,
                        data.item.detail,
                    )
                }
            }

            0 -> {
                // An open lesson cannot be entered until the trial is completed; a toast is shown
                // instead.
                if (!isTrailCompleted()) {
                    toast(R.string.v_48_56)
                    return
                }
                if (mSwitchMode) {
                    LiveDataBus.getLiveData(ReplaceLessonEvent::class.java)
                        .postValue(ReplaceLessonEvent(data.item.dlId))
                    finish()
                } else {
                    // The guide screen is shown once; after that, the cached flag sends later taps
                    // to the dialog or the detail screen.
                    if (CacheManager.needShowDailyLessonGuide()) {
                        DailyLessonGuideActivity.start(this, data.item)
                        CacheManager.setDailyLessonGuideShown()
                    } else if (data.item.needShowPickUpLessonDialog()) {
                        // The first callback restarts the lesson. It broadcasts the clear with
                        // from 3, resets the chat on the server and locally, then opens the detail
                        // screen with -1L in place of the udlmdId. The second callback resumes the
                        // chat with the current progress.
                        PickUpLessonDialog(this, {
                            //从头开始
                            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java)
                                .postValue(
                                    ClearLearnProgressEvent(
                                        3,
                                        data.item.dlId,
                                        data.item.udlmdId
                                    )
                                )
                            mViewModel.resetChatStatus(
                                ResetChatStatusReq(
                                    data.item.dlId,
                                    data.item.udlmdId
                                )
                            )
                            resetLearnProgress(data)
                            StreakLessonDetailActivity.start(
                                this,
                                data.item,
                                data.item.dlId?.toInt() ?: 0,
                                -1L,
                                false,
                                chatType = data.item.chatTypeInt
                            )

                        }, {
                            // Percent spoken, e.g. 3 of 10 sentences gives 30. A missing or zero
                            // limit gives 0.
                            val progress = if ((data.item.numOfSentencesSpokenLimit ?: 0) <= 0) 0f else
                                (data.item.numOfSentencesSpoken
                                    ?: 0) * 1f / (data.item.numOfSentencesSpokenLimit
                                    ?: 0) * 100
                            ChatActivity.startStreakLesson(
                                this,
                                data.item.dlId?.toInt() ?: 0,
                                data.item.udlmdId ?: 0L,
                                data.item.title ?: "",
                                data.item.chatTypeInt,
                                progress = progress.toInt(),
                                data.item.detail ?: "",
                                userFirst = data.item.userFirst ?: false,
                                trial = data.item.trial
                            )
                        }).show()
                    } else {
                        StreakLessonDetailActivity.start(
                            this,
                            data.item,
                            data.item.dlId?.toInt() ?: 0,
                            data.item.udlmdId ?: 0L,
                            false,
                            chatType = data.item.chatTypeInt
                        )
                    }
                }
            }

            -1 -> {
                // A VIP user whose trial is not completed gets the toast. Everyone else, including
                // a VIP with a completed trial, reaches the purchase screen.
                Tracker.track("UnlockThemeCourseClickSubscribe")
                if (CacheManager.isVip()) {
                    if (!isTrailCompleted()) {
                        toast(R.string.v_48_56)
                        return
                    }
                }
                PremiumPurchaseActivity.start(this, "theme_course_dialog")
            }
        }
    }

    private fun addScrollListener() {
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    // Preloading happens only while scrolling down. Example: 20 rows with the last
                    // visible at 12 gives 12 + 7 = 19 ≥ 19, so the next page is requested without
                    // a loading dialog.
                    if (dy > 0) {
                        val lastPosition = it.findLastVisibleItemPosition()
                        if (mItemList.isNotEmpty() && lastPosition + PRELOAD_ITEM_COUNT >= mItemList.size - 1) {
                            //接近底部时预加载下一页 && 没有在请求中 && 有下一页
                            if (!mIsLoading && mNextHasMore) {
                                startRequestData(false)
                            }
                        }
                    }
                }
                // The block runs for every non-zero dy. A zero dy is handled only while totalDy is
                // non-zero.
                if (totalDy != dy || dy != 0) {
                    totalDy += dy
                    if (!binding.recycleView.canScrollVertically(-1)) {
                        totalDy = 0//滚动到顶部时重置
                    }
                    if (abs(totalDy) > mTextClHeight) {
                        // The header image and its mask move up by the whole accumulated offset.
                        binding.topImg.translationY = -totalDy.toFloat()
                        binding.topImgMask.translationY = -totalDy.toFloat()
                    } else {
                        binding.topImg.translationY = -totalDy.toFloat()
                        binding.topImgMask.translationY = -totalDy.toFloat()
                    }

                    // Example: mTextClHeight 300 and a status bar 100 tall, with the image moved
                    // up 100, give 100 / 200 = 0.5. The value is not clamped to 1.
                    val percent =
                        abs(binding.topImg.translationY) / (mTextClHeight - binding.topStatus.height)
                    binding.topStatus.alpha = percent
                    binding.topImg.alpha = 1 - percent
                    binding.onGoingTv.alpha = 1 - percent
                    if (mItemList.size > 0) {
                        // Row 0's text block and image fade with the header, and the alpha is also
                        // stored on the header item itself.
                        mLinearLayoutManager.findViewByPosition(0)
                            ?.let { layout ->
                                (layout as? ConstraintLayout)?.let {
                                    it.findViewById<ConstraintLayout>(R.id.text_view_cl)?.alpha =
                                        1 - percent
                                    it.findViewById<AppCompatImageView>(R.id.plan_img)?.alpha =
                                        1 - percent
                                }
                            }
                        (mItemList.first() as? HeaderLessonPlanDetailItemType)?.alpha =
                            1 - percent
                    }
                    // The back icon turns black once the top bar is more than half visible;
                    // otherwise it stays white.
                    if (percent > 0.5) {
                        binding.ivBack.imageTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.black))
                    } else {
                        binding.ivBack.imageTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.white))
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with the header partly hidden, the list snaps either fully
                // past the text block or back to the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动时滑到显示区域
                    val view = mLinearLayoutManager.findViewByPosition(0)
                    view?.let {
                        val array = intArrayOf(0, 0)
                        val recyLocation = intArrayOf(0, 0)
                        binding.recycleView.getLocationOnScreen(recyLocation)
                        view.getLocationOnScreen(array)
                        // This is row 0's top relative to the list's top; it is negative when
                        // scrolled up. Example with mTextClHeight 300: at -200, 200 > 150, so the
                        // list scrolls by 100 more. At -100 it scrolls back to position 0.
                        val curShowHeight = array[1] - recyLocation[1]
                        if (abs(curShowHeight) < mTextClHeight) {
                            //1/2显示以下收起
                            if (abs(curShowHeight) > mTextClHeight / 2) {
                                // Snapping forward happens only when the list can still scroll
                                // down.
                                if (binding.recycleView.canScrollVertically(1)) {
                                    binding.recycleView.smoothScrollBy(
                                        0,
                                        mTextClHeight - abs(curShowHeight)
                                    )
                                }
                            } else {
                                binding.recycleView.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
            }
        })
        binding.recycleView.mPullListener = object : PullListener {
            override fun onPullChange(translationY: Float, per: Float) {
                with(binding) {
                    // Example: a pull range of 400 pulled 100 gives 2 × 100 / 400 + 1 = 1.5.
                    // Pushing up never shrinks below 1.
                    val scale =
                        max(1f, (2 * translationY / recycleView.getPullMaxHeight() + 1))
                    ViewCompat.setScaleX(topImg, scale)
                    ViewCompat.setScaleY(topImg, scale)
                    ViewCompat.setScaleX(topImgMask, scale)
                    ViewCompat.setScaleY(topImgMask, scale)
                }
            }
        }
    }

    /**
     * On the first page, a header built from string resources is added, but only if personList is
     * non-empty. Each page removes the footer, appends its lessons, re-adds the footer and checks
     * today's next lesson.
     */
    internal fun compPersonData(data: PersonPlanDetailRsp) {
        mPersonPlanDetailRsp = data
        binding.onGoingTv.visibility =
            if ((data.onGoing == true) && !mSwitchMode) View.VISIBLE else View.GONE
        binding.startPlan.visibility =
            if (data.onGoing != true && !mSwitchMode) View.VISIBLE else View.GONE
        binding.smartRefresh.finishLoadMore()
        if (mItemList.isEmpty()) {
            if (!data.personList.isNullOrEmpty()) {
                val title =
                    resources.getString(R.string.v_48_40)
                val subTitle =
                    resources.getString(R.string.v_48_42)
                val rsp =
                    LessonPlanDetailRsp(
                        null,
                        title,
                        data.typeDescription ?: "",
                        null,
                        subTitle
                    )
                mItemList.add(0, HeaderLessonPlanDetailItemType(rsp, planModel = mPlanModel))
                Glide.with(binding.topImg)
                    .load(R.drawable.ic_personal_plan_212).into(binding.topImg)
            }
        }
        // The footer is taken out so new rows land before it; it is put back below once the list
        // is not empty.
        if (mItemList.contains(mBottomDesType)) {
            mItemList.remove(mBottomDesType)
        }
        var temp: LessonPlanType? = null
        // If several lessons are flagged isToday, temp ends up as the last one.
        data.personList?.let {
            for (item in it) {
                val typeTemp = LessonPlanType(item, false)
                if (item.isToday == true) {
                    if (item.studyStatus == 2) {
                        isTodayComplete = true
                    }
                    temp = typeTemp
                }
                mItemList.add(typeTemp)
            }
        }

        temp?.let {
            checkNextLesson(it)
        }
        // An empty list shows the empty view and leaves the page number and mNextHasMore
        // untouched.
        if (mItemList.isEmpty()) {
            binding.errorEmptyView.showEmpty()
        } else {
            mItemList.add(mBottomDesType)
            mPackageCurrentPage = data.currentPage ?: 1
            setEnableLoadMore(data.nextHasMore == true)
            binding.errorEmptyView.visibility = View.GONE
            mNextHasMore = data.nextHasMore ?: false
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Lessons are grouped by part: each part adds a LessonPartTilePlanType followed by its
     * lessons. The header uses the response's imageUrl and is added only on the first non-empty
     * page.
     */
    internal fun compPackageData(data: LessonPlanDetailRsp) {
        mLessonPackagePlanRsp = data
        binding.onGoingTv.visibility =
            if ((data.onGoing == true) && !mSwitchMode) View.VISIBLE else View.GONE
        binding.startPlan.visibility =
            if (data.onGoing != true && !mSwitchMode) View.VISIBLE else View.GONE

        if (mItemList.isEmpty()) {
            if (!data.partList.isNullOrEmpty()) {
                mItemList.add(
                    HeaderLessonPlanDetailItemType(
                        data,
                        planModel = mPlanModel,
                        chatTitle = resources.getString(R.string.v_53_8)
                    )
                )
                Glide.with(binding.topImg).load(data.imageUrl)
                    .into(binding.topImg)
            }
        }
        binding.smartRefresh.finishLoadMore()
        mPackageCurrentPage = data.currentPage ?: 1
        mNextHasMore = data.nextHasMore ?: false
        data.partList?.let {
            for (item in it) {
                mItemList.add(
                    LessonPartTilePlanType(
                        title = item.partTitle,
                    )
                )
                item.lessonList?.let {
                    for (it in it) {
                        val typeTemp = LessonPlanType(it, false)
                        mItemList.add(typeTemp)
                        if (it.isToday == true) {
                            if (it.studyStatus == 2) {
                                isTodayComplete = true
                            }
                        }
                    }
                }
            }
        }
        setEnableLoadMore(data.nextHasMore == true)
        // A header with nothing after it still counts as empty: one row gives size 1 < 2.
        if (mItemList.size < 2) {
            binding.errorEmptyView.showEmpty()
        } else {
            binding.errorEmptyView.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Here the header is added whenever the list is empty, even if lessonList is empty. Lessons
     * are appended flat, with no part titles.
     */
    internal fun compListenPodData(data: LessonPlanDetailRsp) {
        mLessonPackagePlanRsp = data
        binding.onGoingTv.visibility =
            if ((data.onGoing == true) && !mSwitchMode) View.VISIBLE else View.GONE
        binding.startPlan.visibility =
            if (data.onGoing != true && !mSwitchMode) View.VISIBLE else View.GONE

        if (mItemList.isEmpty()) {
            mItemList.add(
                HeaderLessonPlanDetailItemType(
                    data,
                    planModel = mPlanModel,
                    chatTitle = resources.getString(R.string.v_53_9)
                )
            )
            Glide.with(binding.topImg).load(R.drawable.ic_listen_pod)
                .into(binding.topImg)
        }
        binding.smartRefresh.finishLoadMore()
        mPackageCurrentPage = data.currentPage ?: 1
        mNextHasMore = data.nextHasMore ?: false
        data.lessonList?.let {
            for (item in it) {
                val typeTemp = LessonPlanType(item, false)
                mItemList.add(typeTemp)
                if (item.isToday == true) {
                    if (item.studyStatus == 2) {
                        isTodayComplete = true
                    }
                }
            }
        }

        setEnableLoadMore(data.nextHasMore == true)
        if (mItemList.size < 2) {
            binding.errorEmptyView.showEmpty()
        } else {
            binding.errorEmptyView.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This follows the same part layout as compPackageData. The header title comes from
     * R.string.v_53_7 and the image is a bundled drawable rather than imageUrl.
     */
    internal fun compTutorLessonData(data: LessonPlanDetailRsp) {
        mLessonPackagePlanRsp = data
        binding.onGoingTv.visibility =
            if ((data.onGoing == true) && !mSwitchMode) View.VISIBLE else View.GONE
        binding.startPlan.visibility =
            if (data.onGoing != true && !mSwitchMode) View.VISIBLE else View.GONE

        if (mItemList.isEmpty()) {
            if (!data.partList.isNullOrEmpty()) {
                mItemList.add(
                    HeaderLessonPlanDetailItemType(
                        data,
                        planModel = mPlanModel,
                        chatTitle = resources.getString(R.string.v_53_7)
                    )
                )
                Glide.with(binding.topImg).load(R.drawable.ic_listen_pod)
                    .into(binding.topImg)
            }
        }
        binding.smartRefresh.finishLoadMore()
        mPackageCurrentPage = data.currentPage ?: 1
        mNextHasMore = data.nextHasMore ?: false
        data.partList?.let {
            for (item in it) {
                mItemList.add(
                    LessonPartTilePlanType(
                        title = item.partTitle,
                    )
                )
                item.lessonList?.let {
                    for (it in it) {
                        val typeTemp = LessonPlanType(it, false)
                        mItemList.add(typeTemp)
                        if (it.isToday == true) {
                            if (it.studyStatus == 2) {
                                isTodayComplete = true
                            }
                        }
                    }
                }
            }
        }
        setEnableLoadMore(data.nextHasMore == true)
        if (mItemList.size < 2) {
            binding.errorEmptyView.showEmpty()
        } else {
            binding.errorEmptyView.visibility = View.GONE
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This looks for the first lesson not yet finished and scrolls to it. When every lesson is
     * finished, it scrolls to the last row.
     */
    private fun checkNeedScrollToMiddle() {
        //找到第一节未完成的课
        var temp: LessonPlanType? = null
        for (iTem in mItemList) {
            val lesson = iTem as? LessonPlanType ?: continue
            if (lesson.item.studyStatus != 2) {
                temp = lesson
                break
            }
        }
        scrollToMiddle(temp)
    }

    private fun setEnableLoadMore(enable: Boolean) {
        // Pull-to-refresh is always off. When loading more is enabled, the listener is set again
        // on each call and requests the next page with loading shown.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(enable)
        if (enable) {
            binding.smartRefresh.setOnLoadMoreListener {
                if (mItemList.isNotEmpty()) {
                    startRequestData()
                }
            }
        }
    }

    /**
     * Each flow is collected in its own lifecycleScope coroutine, because collect suspends until
     * the scope is cancelled when the activity is destroyed.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            mViewModel.startPlanData.collect(PlanChangeCollector(this@ThemeLessonDetailActivity))
        }
        observerData()
    }

    private fun observerData() {
        lifecycleScope.launch {
            mViewModel.personPlanDetail.collect(PersonPlanDetailCollector(this@ThemeLessonDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.lessonPlanDetail.collect(LessonPackageDetailCollector(this@ThemeLessonDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.listenPodPlanDetail.collect(ListenPodDetailCollector(this@ThemeLessonDetailActivity))
        }
        lifecycleScope.launch {
            mViewModel.tutorLessonPlanDetail.collect(TutorLessonDetailCollector(this@ThemeLessonDetailActivity))
        }
        // This applies progress reported for a lesson to the matching row, unless that row is
        // already finished. A value of -1 in streakInfo means the field was not supplied and is
        // left unchanged.
        dailyLessonEventObserver = LiveDataBus.getLiveData(DailyLessonEvent::class.java)
            .observerNonStickyForever {
                mItemList.forEachIndexed { index, iData ->
                    (iData as? LessonPlanType)?.let { item ->
                        if (item.item.dlId == it.dailyLessonId.toLong()) {
                            if (item.item.studyStatus == 2) return@observerNonStickyForever
                            if (item.item.studyFirstYmd.isNullOrEmpty()) {
                                if (it.streakInfo.dlYear > -1) {
                                    // The date is built without zero padding; for example, year Y,
                                    // month 3 and day 7 become "Y-3-7".
                                    item.item.studyFirstYmd =
                                        "${it.streakInfo.dlYear}-${it.streakInfo.dlMonth}-${it.streakInfo.dlDay}"
                                } else {
                                    item.item.studyFirstYmd = item.item.date
                                }
                            }
                            if (it.streakInfo.udlmdId > -1) {
                                item.item.udlmdId = it.streakInfo.udlmdId
                            }

                            if (it.streakInfo.numOfSentencesSpoken > -1) {
                                item.item.numOfSentencesSpoken = it.streakInfo.numOfSentencesSpoken
                            }
                            if (it.streakInfo.numOfSentencesSpokenLimit > -1) {
                                item.item.numOfSentencesSpokenLimit =
                                    it.streakInfo.numOfSentencesSpokenLimit
                            }
                            // Only a finished lesson triggers a redraw. Earlier field updates
                            // appear when the row is next bound. A finish also updates the header
                            // progress, may post the all-lessons-finished event and may start the
                            // unlock countdown.
                            if (it.streakInfo.isFinish()) {
                                item.item.studyStatus = 2
                                if (item.item.isToday == true) {
                                    isTodayComplete = true
                                }
                                checkAllStudy()
                                checkNextLesson(item)
                                mAdapter.notifyDataSetChanged()
                                return@observerNonStickyForever
                            }
                        }
                    }
                }
            }
        lifecycleScope.launch {
            mViewModel.checkClient.collect(SubscribeStateCollector(this@ThemeLessonDetailActivity))
        }

        // For the first lesson whose dlId matches, this marks today complete if that lesson is
        // flagged isToday. It does not redraw the list.
        refreashTodayEventObserver =
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java).observerNonStickyForever {
                mItemList.forEachIndexed { index, iData ->
                    (iData as? LessonPlanType)?.let { item ->
                        if (item.item.dlId == it.dailyLessonId.toLong()) {
                            if (item.item.isToday == true) {
                                isTodayComplete = true
                                if (item.item.isNeedRefreshData) {
                                    return@observerNonStickyForever
                                }
                            }
                            return@observerNonStickyForever
                        }
                    }
                }
            }
    }

    /**
     * This counts finished lessons among the loaded rows only. In mode 3 it advances the header
     * progress by one lesson; when every lesson is finished and no pages remain, it posts the
     * package-finished event.
     */
    private fun checkAllStudy() {
        var isAllStudy = true
        var finishCount = 0
        mItemList.forEach {
            if (it is LessonPlanType) {
                if (it.item.studyStatus != 2) {
                    isAllStudy = false
                } else {
                    finishCount++
                }
            }
        }

        if (finishCount > 0 && !isMyPersonPlan()) {
            //结束一个就刷新进度
            if (mItemList.first() is HeaderLessonPlanDetailItemType) {
                val first = mItemList.first() as HeaderLessonPlanDetailItemType
                // The stored percent is turned back into a lesson count and one is added. Example:
                // 30% of 10 lessons gives 3 + 1 = 4, which is stored as 40.
                val progress =
                    (first.mLessonPlanDetailRsp.progress
                        ?: 0) / 100f * (first.mLessonPlanDetailRsp.lessonCount ?: 1) + 1
                // A missing or non-positive lessonCount stores 0.
                first.mLessonPlanDetailRsp.progress =
                    if ((first.mLessonPlanDetailRsp.lessonCount
                            ?: 0) <= 0
                    ) 0 else (progress / ((((first.mLessonPlanDetailRsp.lessonCount
                        ?: 1)) * 1f)) * 100).toInt()
                mAdapter.notifyItemChanged(0)
            }
        }

        if (isAllStudy) {
            if (!mNextHasMore && !isMyPersonPlan()) {
                //个人计划不抛出监听，刷新Package 完成、全部完成
                postAllStudyEvent()
            }
        }
    }

    /**
     * This applies only to a lesson flagged isToday. The row directly after it, if locked (-1) and
     * the user is not VIP, is marked as today's next lesson. The midnight countdown starts only
     * once today's lesson is complete.
     */
    private fun checkNextLesson(temp: LessonPlanType) {
        if (!(temp.item.isToday == true)) {
            return
        }
        if (mItemList.size > 0) {
            val index =
                mItemList.indexOf(temp) + 1
            if (index > -1 && index < mItemList.size) {
                (mItemList[index] as? LessonPlanType)?.let {
                    if (it.item.studyStatus == -1 && !CacheManager.isVip()
                    ) {
                        it.isTodayNextLesson = true
                        //开始计时
                        if (isTodayComplete) {
                            // Stopping first leaves at most one running timer.
                            stopCountDown()
                            startCountDown(temp, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The countdown runs to the next local midnight; for example, from 22:30:00 it lasts 1.5 h =
     * 5,400,000 ms. When it finishes, the next lesson becomes today's and open (status 0), and the
     * old one loses its today flag.
     */
    private fun startCountDown(todayData: LessonPlanType, nextData: LessonPlanType) {
        val curCalendar = Calendar.getInstance()
        val tempCurTime = curCalendar.timeInMillis
        curCalendar.add(Calendar.DATE, 1)
        curCalendar[Calendar.HOUR_OF_DAY] = 0//小时
        curCalendar[Calendar.MINUTE] = 0//分钟
        curCalendar[Calendar.SECOND] = 0
        curCalendar[Calendar.MILLISECOND] = 0
        val curStartTime = curCalendar.timeInMillis
        val countDownTime: Long = curStartTime - tempCurTime
        mCountDownUtil.start(countDownTime, onFinish = {
            nextData.timeString = null
            nextData.isTodayNextLesson = false
            //开锁
            nextData.item.isToday = true
            todayData.item.isToday = false
            nextData.item.studyStatus = 0
            mAdapter.notifyDataSetChanged()
        }) {
        }
    }

    private fun stopCountDown() {
        mCountDownUtil.stop()
    }

    /**
     * 学习完成刷新Package
     */
    private fun postAllStudyEvent() {
        LiveDataBus.getLiveData(DailyLessonAllStudyEvent::class.java)
            .postValue(DailyLessonAllStudyEvent(true, mPlanPartItemInfo?.typeId))
    }

    /**
     * A null target means every lesson is finished, and the list scrolls to its last row.
     */
    private fun scrollToMiddle(temp: LessonPlanType?) {
        if (temp == null) {
            binding.recycleView.smoothScrollToPosition(mItemList.size - 1)
        } else {
            val index = mItemList.indexOf(temp)
            binding.recycleView.smoothScrollToPosition(index)
        }
    }

    /**
     * This is true for every mode except 3, so listen-pod and grammar plans also count here.
     */
    private fun isMyPersonPlan(): Boolean = mPlanModel != EXTRA_DATA_PAN_MODEL_PACKAGE

    override fun loadData() {
        super.loadData()
        getCheckTime()
    }

    /**
     * Any open time-error dialog is dismissed before a new check, so a retry hides it. The result
     * arrives through the checkClient collector.
     */
    private fun getCheckTime(showLoading: Boolean = true) {
        if (showLoading) {
            showLoading()
        }
        mCheckTimeErrorDialog?.dismiss()
        mViewModel.getCheckClientTime()
    }

    private var mCheckTimeErrorDialog: CheckTimeErrorDialog? = null
    /**
     * The dialog is created once and reused; its button runs the check again.
     */
    internal fun showCheckTimeErrorDialog() {
        if (mCheckTimeErrorDialog == null) {
            mCheckTimeErrorDialog = CheckTimeErrorDialog(this) {
                getCheckTime()
            }
        }
        mCheckTimeErrorDialog?.show()
    }


    private fun observerAppRate() {
        lifecycleScope.launch {
            mViewModel.appRate.collect(AppRateCollector(this@ThemeLessonDetailActivity))
        }
    }

    /**
     * The adapter is created on first use in initViews and registers one binder per row class.
     */
    internal val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            //注入绑定器
            register(
                LessonPlanType::class.java,
                LessonPlanItemBinder(false, ::isTodayComplete, ::lessonPlanItemClick,
                    {
                        val index = mItemList.indexOf(it)
                        // The left and right timeline images alternate by row index. In mode 3,
                        // index 1 (the first lesson after the header) is odd and gets the right
                        // image; in the personal modes it gets the left one. Mode 5 follows the
                        // mode 3 pattern.
                        if (isMyPersonPlan() && mPlanModel != EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON) {
                            if (index % 2 == 0) {
                                R.drawable.ic_time_line_right
                            } else {
                                R.drawable.ic_time_line_left
                            }
                        } else {
                            if (index % 2 == 0) {
                                R.drawable.ic_time_line_left
                            } else {
                                R.drawable.ic_time_line_right
                            }
                        }

                    }, isFirstItem = {
                        val index = mItemList.indexOf(it)
                        var experienceFree = index == 1
                        if (index > 0) {
                            // A lesson counts as first when it sits at index 1 or right after a
                            // part title. For example, in [header, title, lesson] the lesson at 2
                            // qualifies.
                            experienceFree =
                                mItemList[index - 1] is LessonPartTilePlanType || experienceFree
                        }
                        experienceFree
                    })
            )
            register(
                LessonPartTilePlanType::class.java,
                LessonPartTitlePlanItemBinder({
                    // A title directly under the header gets half the usual 32dp spacing.
                    return@LessonPartTitlePlanItemBinder if (mItemList.indexOf(it) == 1) dp32 / 2
                    else dp32
                })
            )
            register(
                HeaderLessonPlanDetailItemType::class.java,
                LessonPlanDetailHeaderBinder({ height, textHeightValue ->
                    if (height.toInt() > 0) {
                        // Only positive measurements are kept, so a header bound before layout
                        // does not reset the stored sizes.
                        mFirstItemHeight = height.toInt()
                        mTextClHeight = textHeightValue.toInt()
                    }
                })
            )
            register(BottomDesType::class.java, LessonPlanDetailBottomBinder())
        }
    }

    private fun obseverNewUserDialogEvent() {
        // This observer is tied to the activity lifecycle and is not removed in onDestroy. An
        // event is ignored unless it has from == 1 or asks for the dialog.
        LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java).observerNonSticky(
            this
        ) {
            if (it.from != 1 && !it.needShowNewUserDialog) {
                return@observerNonSticky
            }
            // While the app-rate dialog exists, the prompt is deferred to HomeViewModel. VIP users
            // get nothing. Otherwise newPop_1 shows the dialog, and newPop_2 or oldPop opens the
            // purchase screen.
            if (mAppDialog != null) {
                mHomeViewModel.needShowNewUserDialog = true
            } else if (!CacheManager.isVip()) {
                if (it.subscribePopInfo.newPop_1) {
                    NewUserPurchaseDialog(this).show()
                } else if (it.subscribePopInfo.newPop_2 || it.subscribePopInfo.oldPop) {
                    Launch.skipNewUserPurchaseActivity(this, "theme_lesson_detail")
                }
            }

        }
    }

    internal fun isTrailCompleted(): Boolean {
        // True if either the personal or the package response reports trailCompleted; false when
        // both are null.
        return (mPersonPlanDetailRsp?.trailCompleted ?: false) || (mLessonPackagePlanRsp?.trailCompleted
            ?: false)
    }

    override fun foregroundEnter() {
        super.foregroundEnter()
        // The client-time check runs again each time the app returns to the foreground.
        getCheckTime()
    }

    /**
     * The local receiver and the three forever observers are removed here, because nothing else
     * unregisters them.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(receiver)
        dailyLessonEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonEvent::class.java).removeObserver(it)
        }
        refreashTodayEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java).removeObserver(it)
        }
        clearLearnProgressEventObserver?.let {
            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java).removeObserver(it)
        }
    }
}
