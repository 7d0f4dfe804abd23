/*
 * Shows a learning plan as a timeline list of lessons that ends in a next-stage row, and keeps
 * that list in step with lesson progress. Requests made through getNewLessonPackagePlanList come
 * back on StreakViewModel's newLessonPackagePlan flow. They are merged into mItemList by
 * compPersonData, compPackageData or compListenPodData under a timeline of "now" (replace),
 * "history" (prepend) or "future" (append). Pull-to-refresh, load-more and scroll thresholds
 * trigger those paged requests, gated by mIsLoading and the has-more flags. LiveDataBus events
 * patch single rows or call reloadData, and a countdown to local midnight unlocks the next lesson
 * for non-VIP users.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NewLessonPackagePlanRsp
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent
import com.solravan.ai.data.livedata.ClearLearnProgressEvent
import com.solravan.ai.data.livedata.DailyLessonAllStudyEvent
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import com.solravan.ai.data.livedata.ReplaceLessonSuccessEvent
import com.solravan.ai.data.livedata.SwitchFragmentEvent
import com.solravan.ai.data.livedata.TrialFinishEvent
import com.solravan.ai.databinding.FragmentPersonalPlanBinding
import com.solravan.ai.dialog.CompleteAllPlanDialog
import com.solravan.ai.dialog.PickUpLessonDialog
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.DailyLessonGuideActivity
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import com.solravan.ai.popupwindow.PullDownPopWindown
import com.solravan.ai.widget.PullDownListener
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

/**
 * State shared by every merge path lives in fields: mItemList is the adapter's backing list, and
 * the page numbers, has-more flags, isTodayComplete and findFirstUnFinish are reset together only
 * by reloadData.
 */
class PersonPlanFragment : BaseFragment<FragmentPersonalPlanBinding>() {

    companion object {
        const val TAG = "PersonPlanFragment"
    }

    /**
     * Returns only the shared StreakViewModel; ChatViewModel is not in this list.
     */
    override fun getMoreViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    /**
     * Last response merged by any comp method. The pull-down popup reads it, lessonPlanItemClick
     * reads trailCompleted from it, and postAllStudyEvent reads typeId from it.
     */
    var mLessonPackagePlanRsp: NewLessonPackagePlanRsp?=null

    /**
     * Set to true before each request by getNewLessonPackagePlanList, and nothing in this class
     * sets it back to false. While it is true, every further request is dropped, including the one
     * from reloadData.
     */
    var mIsLoading: Boolean = false
    /**
     * Copied from preHasMore of the latest response that updates it; canLoadPackPreData refuses
     * history loading while it is false.
     */
    private var mHasPreMore: Boolean = false
    /**
     * Copied from nextHasMore; canLoadPackageMore and checkAllStudy read it to decide whether
     * later pages remain.
     */
    private var mHasNextMore: Boolean = false

    /**
     * True once today's lesson is done. The lesson binder reads it through its first lambda, and
     * checkNextLesson only starts the midnight countdown when it is true.
     */
    private var isTodayComplete: Boolean = false

    private var mPullDownPopWindown: PullDownPopWindown? = null


    /**
     * Plan kind: 1 marks the personal plan (see isMyPersonPlan), and 2, 3 or 4 enable downward
     * scroll prefetch. It is null after reloadData until it is assigned again.
     */
    var mDataType: Int?=null

    /**
     * Records that the first unfinished lesson (status -1 or 0) already carries isNextLesson, so
     * later "future" pages do not mark a second one. Cleared by reloadData and rebuilt by
     * checkIsNextLesson.
     */
    private var findFirstUnFinish: Boolean = false


    //接收语言、等级、导师及订阅变化的广播
    private val receiver: BroadcastReceiver by lazy {
        PlanChangeReceiver(this)
    }

    /**
     * 获取 StreakViewModel 实例
     * 使用 activityViewModels2 确保在同一 Activity 下共享 ViewModel 实例
     */
    private val mViewModel: StreakViewModel by activityViewModels2()

    /**
     * 获取 ChatViewModel 实例
     * 使用 activityViewModels2 确保在同一 Activity 下共享 ViewModel 实例
     */
    private val mChatViewModel: ChatViewModel by activityViewModels2()

    /**
     * Single next-stage row instance. Its flags are rewritten in place, and the same object is
     * removed and re-appended, so at most one copy sits at the end of the list.
     */
    private val mNextStageType by lazy {
        NextStageType()
    }

    /**
     * Holds LessonPlanType, LessonPartTilePlanType and NextStageType rows. The adapter is given
     * this same list object, so every mutation needs a notify call before it shows.
     */
    val mItemList = mutableListOf<PlanType>()

    /**
     * Runs the midnight countdown from startCountDown. stopCountDown stops it before a new one
     * starts and during reloadData.
     */
    internal val mCountDownUtil by lazy {
        CountDownUtil(this)
    }


    //下拉刷新请求的当前页码(上拉是下拉时page-1)
    private var mDownPackageCurrentPage = -1

    //上拉加载请求的当前页码(下拉时是上拉page+1)
    private var mUpPackageCurrentPage = -1

    /**
     * Kept as a field so scrollToMiddle can call scrollToPositionWithOffset on the layout manager
     * the RecyclerView uses.
     */
    private val mLinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * One binder per row type. The lambdas read mItemList at bind time, so looks that depend on
     * position follow the current list order rather than the order at insertion.
     */
    internal val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                LessonPlanType::class.java,
                LessonPlanItemBinder(true, {
                    isTodayComplete
                }, {
                    lessonPlanItemClick(it)
                }, {
                    // The connector drawable alternates by index: on the personal plan even
                    // indexes get left and odd get right, and other plans get the reverse. For
                    // example, index 2 gives left on the personal plan and right otherwise.
                    val indexOf = mItemList.indexOf(it)
                    if (isMyPersonPlan()) {
                        if (indexOf % 2 == 0) {
                            R.drawable.ic_time_line_left
                        } else {
                            R.drawable.ic_time_line_right
                        }
                    } else {
                        if (indexOf % 2 == 0) {
                            R.drawable.ic_time_line_right
                        } else {
                            R.drawable.ic_time_line_left
                        }
                    }
                }, {
                    // True when this lesson opens a group: it is at index 0 or right after a
                    // part-title row. For example, [title, a, b] gives true for a and false for b,
                    // and a row not found (index -1) gives false.
                    val indexOf = mItemList.indexOf(it)
                    val isPartTitle = if (indexOf > 0) {
                        mItemList[indexOf - 1] is LessonPartTilePlanType
                    } else {
                        false
                    }
                    (indexOf == 0 || isPartTitle)
                })
            )

            register(NextStageType::class.java, NextStageItemBinder({
                //点击下一步
                Tracker.track("person_plan_next_stage_click")
                // Decision chain: if all is studied, the completion dialog shows. Otherwise only a
                // locked stage acts: it loads the next page for VIP users when more exists, sends
                // non-VIP users to purchase, and shows the completion dialog when nothing more
                // exists. An unlocked stage does nothing here.
                if (it.allStudied) {
                    //全部都学完了
                    showCompleteAllPlanDialog()
                } else {
                    if (it.nextLock) {
                        if (it.nextHasMore) {
                            if (CacheManager.isVip()) {

                                var ulppId: Long? = null
                                // The next-stage row is last, so the row before it is the newest
                                // lesson, and its ulppId anchors the future request. With a single
                                // row, or a non-lesson row in that place, ulppId stays null.
                                if (mItemList.size > 1) {
                                    val pre = mItemList[mItemList.size - 2]
                                    if (pre is LessonPlanType) {
                                        ulppId = pre.item.ulppId
                                    }
                                }
                                getNewLessonPackagePlanList(
                                    "future",
                                    ulppId
                                )
                            } else {
                                activity?.apply {
                                    Tracker.track("UnlockThemeCourseClickSubscribe")
                                    PremiumPurchaseActivity.start(this, "theme_course_dialog")
                                }
                            }
                        } else {
                            showCompleteAllPlanDialog()
                        }
                    }
                }
            }, {
                Tracker.track("ClickToggleButton")
                activity?.apply {
                    Launch.skipAllPlanActivity(this)
                }
            }))
            // The part-title binder is given 4dp for the row at index 0 and 32dp for any other
            // position, using values computed once in dp4 and dp32.
            register(LessonPartTilePlanType::class.java, LessonPartTitlePlanItemBinder({
                val indexOf = mItemList.indexOf(it)
                if (indexOf == 0) {
                    dp4
                } else {
                    dp32
                }
            }))
        }
    }

    /**
     * Converted with the application context while the fragment is constructed, so the values
     * exist before the lazy adapter first reads them.
     */
    private val dp4 = App.appContext.dip2px(4f)
    private val dp32 = App.appContext.dip2px(32f)

    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the receiver on the activity's LocalBroadcastManager for five plan-related
        // actions; onDestroy unregisters it. With no activity attached, nothing is registered.
        val activity = activity
        if (activity != null) {
            val intentFilter = IntentFilter().apply {
                addAction("native_language2_change")
                addAction("learn_language_change")
                addAction("learn_level_change")
                addAction("tutor_change")
                addAction("subscribe_change")
            }
            LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter)
        }
        Tracker.track("person_plan")
    }

    /**
     * 重置整个数据
     */
    fun reloadData() {
        // Stops any countdown and empties the list first so stale rows disappear at once. It then
        // puts every page number and flag back to its start value and requests "now" without a
        // loading indicator.
        stopCountDown()
        mItemList.clear()
        mAdapter.notifyDataSetChanged()

        mDownPackageCurrentPage = -1
        mUpPackageCurrentPage = -1
        mHasPreMore = false
        mHasNextMore = false
        mLessonPackagePlanRsp = null
        mDataType = null
        isTodayComplete = false
        findFirstUnFinish = false

        // The header stays hidden until a merge adds rows and makes it visible again.
        binding.topActivePlanCl.visibility = View.GONE

        // Like every request, this one is dropped if mIsLoading is still true.
        getNewLessonPackagePlanList("now", needShowLoading = false)

    }

    override fun initViews() {
        super.initViews()
        // Each swipe-down dismisses any open popup and builds a new one from the current
        // mLessonPackagePlanRsp, so the popup always shows the latest response. Its more action
        // opens the adjust-plan screen.
        binding.topActivePlanCl.setPullDownListener(object : PullDownListener {
            override fun handleSwipeDown() {
                //点击查看当前套餐
                mPullDownPopWindown?.dismiss()
                mPullDownPopWindown = null
                activity?.let {
                    mPullDownPopWindown = PullDownPopWindown(
                        it,
                        binding.bottomImg,
                        mLessonPackagePlanRsp
                    ) {
                        //点击更多
                        Launch.skipAdjustPlanActivity(it)
                    }
                    mPullDownPopWindown?.show()
                }
            }
        })

        binding.seeAllPlanTv.setOnClickListener {
            // Ignores rapid repeat taps so the all-plan screen is not launched twice.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //点击查看所有计划
            activity?.apply {
                Launch.skipAllPlanActivity(this)
            }
        }

        // Retry from the empty or error view restarts with a "now" request that shows a loading
        // indicator.
        binding.errorEmptyView.setClickCallBack {
            //刷新数据 重新请求接口查询数据
            getNewLessonPackagePlanList("now")
        }

        // The adapter gets the same mItemList object, so later add and remove calls on the list
        // appear once notifyDataSetChanged runs.
        mAdapter.items = mItemList
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = mLinearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Pins the list height to the refresh layout once that layout is measured; see
        // mOnGlobalLayoutListener.
        addOnGlobalLayoutListener()

        observerData()
        observerLessonPackagePlanData()
        addScrollListener()
    }

    /**
     * 给RecycleView添加滚动监听
     */
    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Prefetch threshold is seven rows. Scrolling down loads the next page when the
                // last visible position is within seven of the end, e.g. 20 rows with last visible
                // 12 gives 12 + 7 >= 19. Scrolling up loads the previous page once the first
                // visible position is 7 or less. Only plan kinds 2, 3 and 4 prefetch downward, and
                // upward loading is gated only by canLoadPackPreData. Both loads run without a
                // loading indicator.
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager
                if (manager is LinearLayoutManager) {
                    if (dy > 0) {
                        if (mDataType == 2 || mDataType == 3 || mDataType == 4) {
                            //向下滑动
                            val lastItemPosition = manager.findLastVisibleItemPosition()
                            if (lastItemPosition + 7 >= mItemList.size - 1) {
                                loadPackageMore(false)
                            }
                        }
                    } else if (dy < 0) {
                        //向上滑动
                        val firstItemPosition = manager.findFirstVisibleItemPosition()

                        if (firstItemPosition - 7 <= 0) {
                            loadPackPreData(false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取套餐计划列表数据
     * @param timeline 时间维度 history 之前的 now 当前 future 未来的
     */
    internal fun getNewLessonPackagePlanList(
        timeline: String,
        ulppId: Long? = null,
        currentPage: Int? = null,
        needShowLoading: Boolean = true
    ) {
        // Single-flight gate, so only one plan request runs at a time. The timeline is "history",
        // "now" or "future", and the answer arrives later through newLessonPackagePlan rather than
        // as a return value.
        if (mIsLoading) return
        mIsLoading = true
        mViewModel.getUserDLStudyPlan(timeline, ulppId, currentPage, needShowLoading = needShowLoading)
    }

    /**
     * 观察套餐计划数据
     */
    private fun observerLessonPackagePlanData() {
        // Collected in lifecycleScope, so collection ends when the fragment's lifecycle is
        // destroyed; the collector is handed this fragment.
        lifecycleScope.launch {
            mViewModel.newLessonPackagePlan.collect(LessonPackagePlanCollector(this@PersonPlanFragment))
        }
    }

    /**
     * 处理正常人的数据
     */
    fun compPersonData(rsp: NewLessonPackagePlanRsp, req: String) {
        // Personal plans page by ulppId rather than page numbers. Here isTodayComplete comes from
        // the response's todayComplete flag, while the package merges derive it from the status of
        // today's lesson.
        mLessonPackagePlanRsp = rsp
        isTodayComplete = rsp.todayComplete == true
        when (req) {
            "now" -> {
                // "now" replaces everything. Because the list was just cleared, containNext below
                // is always false, and the next-stage row is appended whenever lessons exist.
                mItemList.clear()


                mHasPreMore = rsp.preHasMore == true
                mHasNextMore = rsp.nextHasMore == true
                mNextStageType.nextHasMore = mHasNextMore
                mNextStageType.nextLock = rsp.nextUnLock == true
                mNextStageType.allStudied = rsp.allStudied == true
                mNextStageType.isMyPersonalPlan = true

                val containNext = mItemList.contains(mNextStageType)

                //todayItem 用来定位今天学习的课程
                var todayItem: LessonPlanType? = null

                //下一个要学习的课程，用来滚动到中间
                var nextLessonItem: LessonPlanType? = null


                // Local flag, unlike the findFirstUnFinish field. The first lesson with status -1
                // or 0 is marked as next and becomes the scroll target; when there is none,
                // scrollToMiddle goes to the bottom.
                var findNextLesson = false
                rsp.personList?.forEachIndexed { index, item ->
                    val type = LessonPlanType(
                        item,
                        rsp.todayComplete == true
                    )
                    mItemList.add(type)

                    if (!findNextLesson) {
                        if (item.studyStatus == -1 || item.studyStatus == 0) {
                            type.isNextLesson = true
                            findNextLesson = true
                            nextLessonItem = type
                        }
                    }

                    // If several rows report isToday, the last one wins.
                    if (item.isToday == true) {
                        todayItem = type
                    }
                }
                todayItem?.apply {
                    checkNextLesson(this)
                }

                // Personal plans never use bottom load-more. Pull-down fetches history only when
                // earlier data exists.
                setPersonEnableRefresh(rsp.preHasMore == true, true)

                // An empty response shows the empty view and adds no next-stage row, so the list
                // stays empty.
                if (mItemList.isEmpty()) {
                    binding.errorEmptyView.showEmpty()
                } else {
                    if (!containNext) {
                        mItemList.add(mNextStageType)
                    }
                }

                if (mItemList.isNotEmpty()) {
                    binding.topActivePlanCl.visibility = View.VISIBLE
                    binding.errorEmptyView.visibility = View.GONE
                    mAdapter.notifyDataSetChanged()
                    scrollToMiddle(nextLessonItem)
                }
            }

            "history" -> {
                //处理历史套餐数据（往上滑获取的数据）
                mHasPreMore = rsp.preHasMore == true

                //倒序逐个插入到列表头部，保持原有顺序
                rsp.personList?.asReversed()?.forEach {
                    val temp = LessonPlanType(
                        it,
                        if (rsp.todayComplete == true) true else false
                    )
                    // Inserting the reversed page at index 0 keeps its order. For example, page
                    // [A, B, C] goes in as C, B, A and ends up as A, B, C ahead of the existing
                    // rows. History rows are not checked for next lesson or today.
                    mItemList.add(0, temp)
                }

                if (!rsp.personList.isNullOrEmpty()) {
                    mAdapter.notifyDataSetChanged()
                }
                setPersonEnableRefresh(rsp.preHasMore == true, true)
            }

            "future" -> {
                //处理未来的套餐数据（往下滑获取的数据）

                //下一步处理按钮也放到列表中
                mHasNextMore = rsp.nextHasMore == true
                mNextStageType.nextHasMore = mHasNextMore
                mNextStageType.nextLock = rsp.nextUnLock == true
                mNextStageType.allStudied = rsp.allStudied == true

                //第一个未完成
                rsp.personList?.forEachIndexed { index, item ->
                    val type = LessonPlanType(
                        item,
                        if (rsp.todayComplete == true) true else false
                    )

                    // Inserts before the last row, the next-stage row appended by "now", so future
                    // lessons land above it in their original order.
                    mItemList.add(mItemList.size - 1, type)


                    // Uses the field, so a first unfinished lesson already marked on an earlier
                    // page keeps being the only marked one.
                    if (!findFirstUnFinish) {
                        if (item.studyStatus == -1 || item.studyStatus == 0) {
                            type.isNextLesson = true//第一个未完成的学习
                            findFirstUnFinish = true
                        }
                    }
                }

                // The adapter is notified only when the page actually added rows.
                if (!rsp.personList.isNullOrEmpty()) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        //post 全部学完了
        if (rsp.allStudied == true) {
            postAllStudyEvent()
        }
    }

    /**
     * 处理套餐计划的数据
     */
    fun compPackageData(req: String, rsp: NewLessonPackagePlanRsp) {
        // Page numbers are tracked at both ends. "now" sets both to the returned page, history
        // lowers the down page and future raises the up page. For example, "now" at page 3
        // followed by a history reply of page 2 makes the next history request ask for page 1. A
        // missing currentPage counts as 0.
        mLessonPackagePlanRsp = rsp
        when (req) {
            "now" -> {
                mUpPackageCurrentPage = rsp.currentPage ?: 0
                mDownPackageCurrentPage = rsp.currentPage ?: 0
                mHasPreMore = rsp.preHasMore == true
                mHasNextMore = rsp.nextHasMore == true
                setPackageEnableRefresh(rsp.preHasMore == true, true)
                setPackageEnableLoadMore(rsp.nextHasMore == true, true)
            }

            "history" -> {
                //处理历史套餐数据（往上滑获取的数据）
                mDownPackageCurrentPage = rsp.currentPage ?: 0
                mHasPreMore = rsp.preHasMore == true
                // Ends the pull-down indicator that started this history request.
                binding.swiperRefreshLayout.finishRefresh()
                setPackageEnableRefresh(rsp.preHasMore == true, true)
            }

            "future" -> {
                //处理未来的套餐数据（往下滑获取的数据）
                mUpPackageCurrentPage = rsp.currentPage ?: 0
                mHasNextMore = rsp.nextHasMore == true
                binding.swiperRefreshLayout.finishLoadMore()
                setPackageEnableLoadMore(rsp.nextHasMore == true, true)
            }
        }

        //下一步处理按钮也放到列表中
        mNextStageType.nextHasMore = rsp.nextHasMore == true
        mNextStageType.nextLock = rsp.nextUnLock == true
        mNextStageType.allStudied = rsp.allStudied == true
        mNextStageType.isMyPersonalPlan = false


        // The next-stage row is taken out before merging and put back last, so appended rows stay
        // above it.
        val containNext = mItemList.contains(mNextStageType)
        if (containNext) {
            mItemList.remove(mNextStageType)
        }

        var todayItem: LessonPlanType? = null
        var nextLessonItem: LessonPlanType? = null

        if (req == "history") {
            //倒序逐个插入到列表头部，保持原有顺序
            rsp.packageList?.asReversed()?.forEach {
                it.lessonList?.asReversed()?.forEachIndexed { _, item ->
                    val type = LessonPlanType(
                        item,
                        false
                    )
                    mItemList.add(0, type)

                    if (item.isToday == true) {
                        // Package lessons carry no todayComplete flag, so today's lesson having
                        // status 2 sets isTodayComplete instead.
                        isTodayComplete = item.studyStatus == 2
                    }
                }
                mItemList.add(0, LessonPartTilePlanType(it.partTitle))
            }
        } else {
            // "now" and "future" append each part as a title row followed by its lessons, marking
            // today's row and the first unfinished lesson as they go.
            rsp.packageList?.forEach {
                mItemList.add(LessonPartTilePlanType(it.partTitle))
                it.lessonList?.forEachIndexed { _, item ->
                    val type = LessonPlanType(
                        item,
                        false
                    )
                    mItemList.add(type)

                    if (item.isToday == true) {
                        isTodayComplete = item.studyStatus == 2
                        todayItem = type
                    }

                    if (!findFirstUnFinish) {
                        if (item.studyStatus == -1 || item.studyStatus == 0) {
                            type.isNextLesson = true//第一个未完成的学习
                            findFirstUnFinish = true
                            nextLessonItem = type
                        }
                    }
                }
                todayItem?.apply {
                    checkNextLesson(this)
                }
            }
        }

        // With no rows at all, the empty view shows and no next-stage row is added. Otherwise the
        // row goes back at the end.
        if (mItemList.isEmpty()) {
            binding.errorEmptyView.showEmpty()
        } else {
            mItemList.add(mNextStageType)
        }

        if (mItemList.isNotEmpty()) {
            binding.topActivePlanCl.visibility = View.VISIBLE
            binding.errorEmptyView.visibility = View.GONE

            mAdapter.notifyDataSetChanged()
            // Only the initial load scrolls to the next lesson; paged loads do not scroll.
            if (req == "now") {
                scrollToMiddle(nextLessonItem)
            }
        }
    }

    /**
     * 处理播客课程的数据
     */
    fun compListenPodData(req: String, rsp: NewLessonPackagePlanRsp) {
        // Same paging and next-stage handling as compPackageData, but podLessonList is a flat list
        // of lessons with no part-title rows.
        mLessonPackagePlanRsp = rsp
        when (req) {
            "now" -> {
                mUpPackageCurrentPage = rsp.currentPage ?: 0
                mDownPackageCurrentPage = rsp.currentPage ?: 0
                mHasPreMore = rsp.preHasMore == true
                mHasNextMore = rsp.nextHasMore == true
                setPackageEnableRefresh(rsp.preHasMore == true, true)
                setPackageEnableLoadMore(rsp.nextHasMore == true, true)
            }

            "history" -> {
                //处理历史套餐数据（往上滑获取的数据）
                mDownPackageCurrentPage = rsp.currentPage ?: 0
                mHasPreMore = rsp.preHasMore == true
                binding.swiperRefreshLayout.finishRefresh()
                setPackageEnableRefresh(rsp.preHasMore == true, true)
            }

            "future" -> {
                //处理未来的套餐数据（往下滑获取的数据）
                mUpPackageCurrentPage = rsp.currentPage ?: 0
                mHasNextMore = rsp.nextHasMore == true
                binding.swiperRefreshLayout.finishLoadMore()
                setPackageEnableLoadMore(rsp.nextHasMore == true, true)
            }
        }

        //下一步处理按钮也放到列表中
        mNextStageType.nextHasMore = rsp.nextHasMore == true
        mNextStageType.nextLock = rsp.nextUnLock == true
        mNextStageType.allStudied = rsp.allStudied == true
        mNextStageType.isMyPersonalPlan = false


        val containNext = mItemList.contains(mNextStageType)
        if (containNext) {
            mItemList.remove(mNextStageType)
        }

        var todayItem: LessonPlanType? = null
        var nextLessonItem: LessonPlanType? = null

        // Reversed insertion at index 0 keeps the page's own order ahead of the existing rows.
        if (req == "history") {
            //倒序逐个插入到列表头部，保持原有顺序
            rsp.podLessonList?.asReversed()?.forEach { item ->
                val type = LessonPlanType(
                    item,
                    false
                )
                mItemList.add(0, type)

                if (item.isToday == true) {
                    isTodayComplete = item.studyStatus == 2
                }
            }
        } else {
            rsp.podLessonList?.forEach { item ->
                val type = LessonPlanType(
                    item,
                    false
                )
                mItemList.add(type)

                if (item.isToday == true) {
                    isTodayComplete = item.studyStatus == 2
                    todayItem = type
                }

                if (!findFirstUnFinish) {
                    if (item.studyStatus == -1 || item.studyStatus == 0) {
                        type.isNextLesson = true//第一个未完成的学习
                        findFirstUnFinish = true
                        nextLessonItem = type
                    }
                }

                // Because todayItem stays set, this check reruns after each later lesson is added,
                // and it sees the following lesson once that row exists.
                todayItem?.apply {
                    checkNextLesson(this)
                }
            }
        }

        if (mItemList.isEmpty()) {
            binding.errorEmptyView.showEmpty()
        } else {
            mItemList.add(mNextStageType)
        }

        if (mItemList.isNotEmpty()) {
            binding.topActivePlanCl.visibility = View.VISIBLE
            binding.errorEmptyView.visibility = View.GONE

            mAdapter.notifyDataSetChanged()
            if (req == "now") {
                scrollToMiddle(nextLessonItem)
            }
        }
    }

    private fun observerData() {
        // Each observer below is stored in a field because it is registered with
        // observerNonStickyForever and is removed by hand in onDestroy.
        dailyLessonEventObserver = LiveDataBus.getLiveData(DailyLessonEvent::class.java)
            .observerNonStickyForever {
                //收到学习完成通知
                var temp: LessonPlanType?

                mItemList.forEachIndexed { _, t ->
                    temp = t as? LessonPlanType
                    // Matches on dlId. The return labels leave the whole observer, not just this
                    // iteration, since forEachIndexed is inline. A lesson that is already complete
                    // (status 2) is left untouched.
                    if (temp?.item?.dlId == it.dailyLessonId.toLong()) {
                        if (temp?.item?.studyStatus == 2)
                            return@observerNonStickyForever
                        // The first study date is set only once. It is built from the streak date
                        // as year-month-day without zero padding (month 3 and day 7 give "-3-7" at
                        // the end), or copied from the row's date when dlYear is -1.
                        if (temp?.item?.studyFirstYmd.isNullOrEmpty()) {
                            if (it.streakInfo.dlYear > -1)
                                temp?.item?.studyFirstYmd = "${it.streakInfo.dlYear}-${it.streakInfo.dlMonth}-${it.streakInfo.dlDay}"
                            else temp?.item?.studyFirstYmd = temp?.item?.date
                        }

                        // -1 in a streak field means no value, so only real values overwrite the
                        // row's progress fields.
                        if (it.streakInfo.udlmdId > -1)
                            temp?.item?.udlmdId = it.streakInfo.udlmdId
                        if (it.streakInfo.numOfSentencesSpoken > -1)
                            temp?.item?.numOfSentencesSpoken = it.streakInfo.numOfSentencesSpoken
                        if (it.streakInfo.numOfSentencesSpokenLimit > -1)
                            temp?.item?.numOfSentencesSpokenLimit =
                                it.streakInfo.numOfSentencesSpokenLimit

                        // Only a finish triggers a repaint; partial progress changes the row's
                        // data without notifying the adapter. Statuses change first, and then
                        // checkAllStudy, checkNextLesson (which may start the countdown) and
                        // checkIsNextLesson rescan the updated list.
                        if (it.streakInfo.isFinish()) {
                            temp?.item?.studyStatus = 2
                            if (temp?.item?.isToday == true) {
                                isTodayComplete = true
                            }
                            checkAllStudy()
                            temp?.apply {
                                checkNextLesson(this)
                            }
                            checkIsNextLesson()
                            mAdapter.notifyDataSetChanged()
                            return@observerNonStickyForever
                        }
                    }
                }
            }

        lifecycleScope.launch {
            mViewModel.checkClient.collect(ObserverDataCollector(this@PersonPlanFragment))
        }


        refreashTodayEventObserver = LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java)
            .observerNonStickyForever {
                //收到今日学习完成通知 重新获取数据 或者 更新今日完成状态
                var lessonPlanType: LessonPlanType?
                for (t in mItemList) {
                    lessonPlanType = t as? LessonPlanType
                    // Only the matching row is examined, and the scan stops there. Only today's
                    // lesson sets isTodayComplete, and a fresh "now" request follows only when
                    // that row has isNeedRefreshData. Nothing here notifies the adapter.
                    if (lessonPlanType?.item?.dlId == it.dailyLessonId.toLong()) {
                        if (lessonPlanType.item.isToday == true) {
                            //今日完成了
                            isTodayComplete = true
                            if (lessonPlanType.item.isNeedRefreshData){
                                //走刷新接口逻辑
                                getNewLessonPackagePlanList("now")
                                return@observerNonStickyForever
                            }
                        }
                        return@observerNonStickyForever
                    }
                }
            }


        //切换学习计划通知
        packagePlanChangeLiveDataBusObserve =
            LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).observerNonStickyForever {
                // A plan change discards all rows and paging state and loads "now" again.
                reloadData()
            }

        //试听完成通知，重新请求数据更新UI
        trialFinishEventObserver = LiveDataBus.getLiveData(TrialFinishEvent::class.java).observerNonStickyForever {
            reloadData()
        }

        //替换课程成功通知
        replaceLessonSuccessDataBusObserve = LiveDataBus.getLiveData(ReplaceLessonSuccessEvent::class.java).observerNonStickyForever {
            reloadData()
        }

        //清除学习记录成功通知
        clearLearnProgressEventObserver = LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java).observerNonStickyForever{
            // from 2 marks events this fragment posts from PickUpLessonDialog, after it has
            // already reset the row itself; events from any other source are applied here.
            if (it.from == 2){
                //本页面发出的通知不处理
                return@observerNonStickyForever
            }

            var temp: LessonPlanType?

            mItemList.forEachIndexed { _, t ->
                temp = t as? LessonPlanType
                // Matches on both dlId and udlmdId, so a row with the same dlId but a different
                // udlmdId keeps its progress.
                if (temp != null && temp?.item?.dlId == it.dailyLessonId && temp?.item?.udlmdId ==it.udlmdId){
                    //删除学习记录
                    resetLearnProgress(temp!!)
                    return@observerNonStickyForever
                }
            }
        }
    }

    //清除学习进度
    private fun resetLearnProgress(item: LessonPlanType) {
        // Clears progress fields in place without notifying the adapter. Chat messages are deleted
        // through ChatViewModel only when dlId is present.
        item.item.numOfSentencesSpoken = null
        item.item.udlmdId = null

        item.item.dlId?.let { mChatViewModel.deleteDailyLessonChatMessages(it.toInt()) }
    }


    /**
     * 每日学习完成尝试判断是否全部学完了
     */
    private fun checkAllStudy() {
        // return leaves the whole function at the first lesson whose status is not 2. A list with
        // no lesson rows counts as all studied.
        mItemList.forEachIndexed { _, item ->
            if (item is LessonPlanType) {
                if (item.item.studyStatus != 2) {
                    return
                }
            }
        }

        // Locks the next-stage row. For non-personal plans the all-study event is posted only when
        // no later page exists; personal plans get it from allStudied in compPersonData.
        mNextStageType.nextLock = true

        if (!isMyPersonPlan()) {
            if (!mHasNextMore) {
                postAllStudyEvent()
            }
        }
    }

    /**
     * 判断今日的下一个课程
     */
    private fun checkNextLesson(temp: LessonPlanType) {
        // Acts only for today's lesson and looks at the row right after it. If that lesson is
        // still locked (-1) and the user is not VIP, it is marked isTodayNextLesson. If today is
        // already done, the countdown is also restarted for these two rows.
        if (temp.item.isToday == true && mItemList.size > 0) {
            val i = mItemList.indexOf(temp) + 1
            if (i > -1 && i < mItemList.size) {
                val t = mItemList[i]
                if (t is LessonPlanType) {
                    //当前课程的下一个课程要是没有解锁
                    if (t.item.studyStatus == -1) {
                        //VIP用户不需要解锁，只有不是VIP用户才显示lock
                        if (!CacheManager.isVip()) {
                            t.isTodayNextLesson = true

                            if (isTodayComplete) {
                                //当今天学习完成状态，下一个课程还未解锁，开始倒计时
                                stopCountDown()
                                startCountDown(temp, t)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkIsNextLesson() {
        // Rebuilds the next-lesson marks from scratch: all are cleared, then the first lesson with
        // status -1 or 0 is marked. findFirstUnFinish ends true when such a lesson exists, so
        // later future merges do not mark another.
        findFirstUnFinish = false
        var type: LessonPlanType?
        mItemList.forEachIndexed { _, any ->
            type = any as? LessonPlanType
            if (type is LessonPlanType) {
                type?.isNextLesson = false
                if (type?.item?.studyStatus == -1 || type?.item?.studyStatus == 0) {
                    if (!findFirstUnFinish) {
                        type?.isNextLesson = true
                        findFirstUnFinish = true
                    }
                }
            }
        }
    }

    private fun lessonPlanItemClick(data: LessonPlanType) {
        // Behaviour follows studyStatus: 2 opens review, -1 (locked) shows a toast or the purchase
        // screen, and 0 opens the lesson; other values do nothing. Missing ids are passed as 0 and
        // a missing title as an empty string.
        when (data.item.studyStatus) {
            2 -> {
                //已完成跳转复习
                activity?.apply {
                    LessonReviewActivity.start(
                        this,
                        data.item.dlId?.toInt() ?: 0,
                        data.item.udlmdId ?: 0,
                        data.item.title ?: "",
                        4,
                        data.item.chatTypeInt,
                        data.item.detail
                    )
                }
            }

            -1 -> {
                //未解锁
                if (CacheManager.isVip()) {
                    //如果是VIP
                    if (mLessonPackagePlanRsp?.trailCompleted != true) {
                        toast(R.string.v_48_56)
                    }
                } else {
                    //如果不是vip
                    activity?.apply {
                        Tracker.track("UnlockThemeCourseClickSubscribe")
                        PremiumPurchaseActivity.start(this, "theme_course_dialog")
                    }
                }
            }

            0 -> {
                //未完成
                if (mLessonPackagePlanRsp?.trailCompleted != true) {
                    toast(R.string.v_48_56)
                    return
                }
                activity?.apply {
                    //是否需要弹出续学对话框
                    if (CacheManager.needShowDailyLessonGuide()) {
                        DailyLessonGuideActivity.start(this, data.item)
                        CacheManager.setDailyLessonGuideShown()
                    } else if (data.item.needShowPickUpLessonDialog()) {
                        // Restart posts ClearLearnProgressEvent with from 2, which this fragment's
                        // own observer skips. It then resets chat status through mViewModel,
                        // clears the local progress and opens the detail screen with udlmdId -1.
                        PickUpLessonDialog(this, {
                            //点击从头开始
                            //上报清除学习记录
                            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java).postValue(ClearLearnProgressEvent(2, data.item.dlId, data.item.udlmdId))
                            mViewModel.resetChatStatus(ResetChatStatusReq(data.item.dlId, data.item.udlmdId))
                            resetLearnProgress(data)
                            //跳转lessonDetail
                            StreakLessonDetailActivity.start(
                                this,
                                data.item,
                                dailylessonId = data.item.dlId?.toInt() ?: 0,
                                udlmdId = -1L,
                                chatType = data.item.chatTypeInt
                            )
                        }, {
                            //点击继续
                            ChatActivity.startStreakLesson(
                                this,
                                data.item.dlId?.toInt() ?: 0,
                                data.item.udlmdId ?: 0,
                                data.item.title ?: "",
                                data.item.chatTypeInt,
                                if ((data.item.numOfSentencesSpokenLimit ?: 0) > 0) ((data.item.numOfSentencesSpoken ?: 0) * 1.0f / ((data.item.numOfSentencesSpokenLimit
                                    ?: 0) * 1.0f) * 100).toInt() else 0,
                                data.item.detail ?: "",
                                userFirst = data.item.userFirst ?: false,
                                trial = data.item.trial
                            )
                        }).show()
                    } else {
                        // The default path opens the detail screen with the row's stored udlmdId,
                        // or 0 when there is none.
                        StreakLessonDetailActivity.start(
                            this,
                            data.item,
                            dailylessonId = data.item.dlId?.toInt() ?: 0,
                            udlmdId = data.item.udlmdId ?: 0,
                            chatType = data.item.chatTypeInt
                        )
                    }
                }
            }
        }
    }

    /**
     * 正常人倒计时
     */
    private fun startCountDown(todayData: LessonPlanType, nextData: LessonPlanType) {
        // Counts down to the next local midnight: tomorrow's date with its time fields zeroed,
        // minus now. For example, at 22:30:00.000 the wait is 90 minutes, 5,400,000 ms.
        // Calendar.add rolls over month and year ends.
        val curTime = Calendar.getInstance()
        val curTimeL = curTime.timeInMillis
        curTime.add(Calendar.DATE, 1)
        curTime[Calendar.HOUR_OF_DAY] = 0
        curTime[Calendar.MINUTE] = 0
        curTime[Calendar.SECOND] = 0
        curTime[Calendar.MILLISECOND] = 0
        val tomorrowTimeL = curTime.timeInMillis
        val countDownTime = tomorrowTimeL - curTimeL
        // On finish, the today flag moves to the next lesson, which is unlocked to status 0 with
        // its timeString cleared, and then the list repaints. Ticks are ignored.
        mCountDownUtil.start(countDownTime, onFinish = {
            nextData.apply {
                timeString = null
                isTodayNextLesson = false
                item.isToday = true
            }
            todayData.item.isToday = false

            nextData.item.studyStatus = 0

            mAdapter.notifyDataSetChanged()
        }, onTick = {

        })
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        mCountDownUtil.stop()
    }

    /**
     * 正常人使能刷新
     */
    private fun setPersonEnableRefresh(enable: Boolean, needDrag: Boolean = false) {
        // Personal plans never load more from the bottom. Pull-down fetches history anchored at
        // the first row's ulppId, or reloads "now" when the list is empty. If the first row is not
        // a lesson, the pull does nothing. Over-scroll drag follows needDrag in both branches.
        binding.swiperRefreshLayout.setEnableRefresh(enable)
        binding.swiperRefreshLayout.setEnableLoadMore(false)
        if (enable) {
            binding.swiperRefreshLayout.setOnRefreshListener {
                if (mItemList.isNotEmpty()) {
                    val first = mItemList.first()
                    if (first is LessonPlanType) {
                        loadPersonMore(first)
                    }
                } else {
                    getNewLessonPackagePlanList("now")
                }

            }
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        } else {
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        }
    }

    /**
     * 正常人加载更多
     */
    private fun loadPersonMore(temp: LessonPlanType) {
        // History for the personal plan is anchored by the ulppId of the earliest row, not by a
        // page number.
        getNewLessonPackagePlanList("history", temp.item.ulppId)
    }

    /**
     * 听力策略刷新
     */
    private fun setPackageEnableRefresh(enable: Boolean, needDrag: Boolean = false) {
        // Blocked pulls call finishRefresh so the indicator does not keep spinning. An empty list
        // restarts from page 1 unless a request is already running.
        binding.swiperRefreshLayout.setEnableRefresh(enable)
        if (enable) {
            binding.swiperRefreshLayout.setOnRefreshListener {
                if (mItemList.isNotEmpty()) {
                    if (!canLoadPackPreData()) {
                        binding.swiperRefreshLayout.finishRefresh()
                        return@setOnRefreshListener
                    }

                    loadPackPreData()
                } else {
                    if (mIsLoading) {
                        binding.swiperRefreshLayout.finishRefresh()
                        return@setOnRefreshListener
                    }

                    getNewLessonPackagePlanList("now", currentPage = 1)
                }
            }
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        } else {
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        }
    }

    /**
     * 听力策略上面加载
     */
    private fun loadPackPreData(needShowLoading: Boolean = true) {
        if (!canLoadPackPreData()) return
        getNewLessonPackagePlanList(
            "history",
            currentPage = mDownPackageCurrentPage - 1,
            needShowLoading = needShowLoading
        )
    }

    private fun canLoadPackPreData(): Boolean {
        // A down page of 1 means the first page is already loaded, so nothing lies above it. For
        // example, down page 2 allows a request for page 1, and down page 1 does not.
        if (mDownPackageCurrentPage - 1 == 0) {
            return false
        }
        if (!mHasPreMore) {
            return false
        }
        if (mIsLoading) {
            return false
        }
        return true
    }

    /**
     * 听力策略下面加载
     */
    private fun loadPackageMore(needShowLoading: Boolean = true) {
        // Requests the page after the highest one loaded, e.g. an up page of 3 asks for page 4.
        if (!canLoadPackageMore()) return
        getNewLessonPackagePlanList(
            "future",
            currentPage = mUpPackageCurrentPage + 1,
            needShowLoading = needShowLoading
        )
    }

    private fun canLoadPackageMore(): Boolean {
        // Unlike the previous-page check there is no page-number bound; nextHasMore alone ends
        // downward paging.
        if (!mHasNextMore) {
            return false
        }
        if (mIsLoading) {
            return false
        }
        return true
    }

    /**
     * 听力策略使能加载更多
     */
    private fun setPackageEnableLoadMore(enable: Boolean, needDrag: Boolean = false) {
        binding.swiperRefreshLayout.setEnableLoadMore(enable)
        if (enable) {
            // A load-more gesture on an empty list does nothing, and a blocked one calls
            // finishLoadMore to end the indicator.
            binding.swiperRefreshLayout.setOnLoadMoreListener {
                if (mItemList.isNotEmpty()) {
                    if (!canLoadPackageMore()) {
                        binding.swiperRefreshLayout.finishLoadMore()
                        return@setOnLoadMoreListener
                    }
                    loadPackageMore()
                }
            }
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        } else {
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        }
    }

    private fun showCompleteAllPlanDialog() {
        activity?.apply {
            // Confirming the dialog posts SwitchFragmentEvent(1) on LiveDataBus; without an
            // attached activity, no dialog is shown.
            CompleteAllPlanDialog(this) {
                LiveDataBus.getLiveData(SwitchFragmentEvent::class.java)
                    .postValue(SwitchFragmentEvent(1))
            }.show()
        }
    }

    /**
     * 发送所有的学习完成状态事件
     */
    private fun postAllStudyEvent() {
        // typeId falls back to -1 when no response is held.
        LiveDataBus.getLiveData(DailyLessonAllStudyEvent::class.java).postValue(
            DailyLessonAllStudyEvent(true, mLessonPackagePlanRsp?.typeId ?: -1)
        )
    }

    /**
     * RecycleView滚动到指定课程附近，没有指定课程时滚动到底部
     */
    private fun scrollToMiddle(temp: LessonPlanType?) {
        // A null target scrolls to the last row, which is the next-stage row when present.
        // Otherwise the target's top sits 100dp below the list top when its index is above 3, and
        // 20dp below it otherwise. For example, index 10 lands at 100dp and index 2 at 20dp.
        if (temp == null) {
            binding.recyclerView.scrollToPosition(mItemList.size - 1)
        } else {
            val indexOf = mItemList.indexOf(temp)

            if (indexOf > 3) {
                mLinearLayoutManager.scrollToPositionWithOffset(
                    indexOf,
                    binding.recyclerView.context.dip2px(100f)
                )
            } else {
                mLinearLayoutManager.scrollToPositionWithOffset(
                    indexOf,
                    binding.recyclerView.context.dip2px(20f)
                )
            }
        }
    }

    /**
     * 数据是否是我的学习策略
     */
    private fun isMyPersonPlan(): Boolean {
        // Null counts as not personal, so the timeline drawables use the non-personal order and
        // checkAllStudy posts the all-study event itself.
        return mDataType != null && mDataType == 1
    }

    /**
     * Held only so onDestroy can remove this observer from LiveDataBus; the next five fields serve
     * the same purpose.
     */
    private var dailyLessonEventObserver: LiveDataBusObserve<DailyLessonEvent>? = null

    private var refreashTodayEventObserver: LiveDataBusObserve<DailyLessonTodayEvent>? = null

    private var packagePlanChangeLiveDataBusObserve: LiveDataBusObserve<ChangeLessonPlanEvent>? =
        null

    private var trialFinishEventObserver: LiveDataBusObserve<TrialFinishEvent>? = null

    private var replaceLessonSuccessDataBusObserve: LiveDataBusObserve<ReplaceLessonSuccessEvent>? = null

    private var clearLearnProgressEventObserver: LiveDataBusObserve<ClearLearnProgressEvent>? = null

    override fun onResume() {
        super.onResume()
    }

    /**
     * Gives the RecyclerView the refresh layout's measured height once that height is non-zero,
     * then unregisters itself. Early layout passes with zero height are skipped, and the sizing
     * runs only once.
     */
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (binding.swiperRefreshLayout.height > 0) {
            val layoutParams = binding.recyclerView.layoutParams
            layoutParams.height = binding.swiperRefreshLayout.height
            binding.recyclerView.layoutParams = layoutParams
            removeOnGlobalLayoutListener()
        }
    }

    private fun addOnGlobalLayoutListener() {
        binding.swiperRefreshLayout.viewTreeObserver.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    private fun removeOnGlobalLayoutListener() {
        // Wrapped in runCatching because ViewTreeObserver.removeOnGlobalLayoutListener throws once
        // the observer is no longer alive, and this runs from both onDestroyView and onDestroy.
        kotlin.runCatching {
            binding.swiperRefreshLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                mOnGlobalLayoutListener
            )
        }
    }

    override fun onDestroyView() {
        removeOnGlobalLayoutListener()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeOnGlobalLayoutListener()

        // Undoes the registrations from onCreate and observerData: the broadcast receiver and all
        // six LiveDataBus observers are detached and the popup is dismissed.
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }

        dailyLessonEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonEvent::class.java)
                .removeObserver(it)
        }
        refreashTodayEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java)
                .removeObserver(it)
        }
        packagePlanChangeLiveDataBusObserve?.apply {
            LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java)
                .removeObserver(this)

        }
        trialFinishEventObserver?.apply {
            LiveDataBus.getLiveData(TrialFinishEvent::class.java)
                .removeObserver(this)
        }
        replaceLessonSuccessDataBusObserve?.apply {
            LiveDataBus.getLiveData(ReplaceLessonSuccessEvent::class.java)
                .removeObserver(this)
        }
        mPullDownPopWindown?.dismiss()
        mPullDownPopWindown = null

        clearLearnProgressEventObserver?.apply {
            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java)
                .removeObserver(this)
        }
    }
}
