/*
 * Shows a learning plan as a vertical timeline of lessons, either the user's own personal plan or
 * a standard plan chosen by id, and reacts to lesson progress reported elsewhere in the app. Every
 * load starts with a client time check through getCheckTime; only a successful check loads the
 * plan, and only when the list is empty. Results arrive through the view model's flows and are
 * written into mItemList, which the MultiTypeAdapter shares directly, so each change is followed
 * by a notify call. LiveDataBus events and a local "subscribe_change" broadcast then change items
 * in place, and a countdown to local midnight can unlock the lesson after today's.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.CountDownUtil
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.ToString
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.AppRate
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LessonPackagePlanRsp
import com.solravan.ai.data.livedata.DailyLessonAllStudyEvent
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import com.solravan.ai.data.livedata.ShowNewUserDailogEvent
import com.solravan.ai.data.livedata.SwitchFragmentEvent
import com.solravan.ai.databinding.ActivityPersonalPlanBinding
import com.solravan.ai.dialog.AdjustPlanDialog
import com.solravan.ai.dialog.AppRateGuideDialog
import com.solravan.ai.dialog.CheckTimeErrorDialog
import com.solravan.ai.dialog.CompleteAllPlanDialog
import com.solravan.ai.dialog.NewUserPurchaseDialog
import com.solravan.ai.dialog.PersonalPlanDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.DailyLessonGuideActivity
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakGeneralInfoActivity
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt entry point for the plan screen; lessonPlanId from the intent decides between the personal
 * plan (missing or -1) and a standard plan.
 */
@AndroidEntryPoint
class PersonalPlanActivity : Hilt_PersonalPlanActivity<ActivityPersonalPlanBinding>() {

    companion object {
        const val TAG = "PersonalPlanAc"
        /**
         * Intent extra key holding the standard plan id; initVariables reads it with a default of
         * -1.
         */
        const val EXTRE_STANDARD_PLAN = "extra_standard_plan_id"
    }

    val mViewModel: StreakViewModel by viewModels2()

    /**
     * A single next-stage row is reused and kept as the last element of mItemList; the "future"
     * branch depends on it being last.
     */
    val mNextStageType by lazy {
        NextStageType()
    }
    /**
     * Backing list of the adapter, which holds LessonPlanType rows plus the one NextStageType row;
     * it is set as adapter items once in initViews.
     */
    val mItemList = arrayListOf<PlanType>()

    /**
     * True once today's lesson is finished; the binder reads it and checkNextLesson uses it to
     * decide whether to start the countdown.
     */
    var isTodayComplete = false
    val mCountDownUtil by lazy {
        CountDownUtil(this)
    }
    /**
     * Null or -1 means the personal plan; see isMyPersonPlan.
     */
    var lessonPlanId: Long? = null

    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Smart advisor switch state from the latest plan response or a successful toggle; null until
     * one arrives, and passed to AdjustPlanDialog.
     */
    var mSmartAdvisorCheck: Boolean? = null

    var mAdjustPlanDialog: AdjustPlanDialog? = null

    override fun getViewModels(): ArrayList<BaseViewModel> = arrayListOf(mViewModel)

    val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // The timeline icon alternates by position and the personal and standard plans start
            // on opposite sides; for example index 0 gets the right icon in the personal plan and
            // the left icon in a standard plan.
            register(LessonPlanType::class.java, LessonPlanItemBinder(true,
                { isTodayComplete },
                { lessonPlanItemClick(it) },
                {
                    val index = mItemList.indexOf(it)
                    if (isMyPersonPlan()) {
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
                },
                { mItemList.indexOf(it) == 0 }
            ))
            register(NextStageType::class.java, NextStageItemBinder({
                Tracker.track("person_plan_next_stage_click")
                // An all-studied plan shows the completion dialog; if nextLock is false and
                // allStudied is false, the click only does the tracking.
                if (it.allStudied) {
                    showCompleteAllPlanDialog()
                } else if (it.nextLock) {
                    if (it.nextHasMore) {
                        // VIP users load the next stage right away; other users get the premium
                        // dialog instead.
                        if (CacheManager.isVip()) {
                            // 最后一条是下一阶段入口，需要取它前一条课程的ulppId
                            var ulppId: Long? = null
                            if (mItemList.size > 1) {
                                // Takes the second-to-last row, which is the last lesson before
                                // the next-stage entry; for example with 5 rows it reads index 3.
                                ulppId = (mItemList[mItemList.size - 2] as? LessonPlanType)?.item?.ulppId
                            }
                            getLessonPackagePlanList("future", ulppId)
                        } else {
                            GetPremiumDialog(
                                this@PersonalPlanActivity,
                                resources.getString(R.string.subscribe_unlock)
                            ).show()
                        }

                    } else {
                        showCompleteAllPlanDialog()
                    }
                }
            }, {
                Tracker.track("ClickToggleButton")
                // The toggle opens the study plan screen with the argument 2, the same call the
                // title click makes.
                Launch.skipStudyPlanActivity(this@PersonalPlanActivity, 2)
            }
            ))
        }
    }

    /**
     * Forever observers are kept so that onDestroy can remove them; they are not tied to the
     * lifecycle.
     */
    private var dailyLessonEventObserver: LiveDataBusObserve<DailyLessonEvent>? = null
    private var refreashTodayEventObserver: LiveDataBusObserve<DailyLessonTodayEvent>? = null

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // getLongExtra falls back to -1 when the extra is missing, which isMyPersonPlan treats as
        // the personal plan.
        lessonPlanId = intent?.getLongExtra(EXTRE_STANDARD_PLAN, -1)
        // Runs before the reset so the next-stage row and the header match the plan type from the
        // new intent.
        checkShowUi()
        // A reused activity clears the old rows and stops any countdown, so that the checkClient
        // collector sees an empty list and loads again.
        if (isFromOnNewIntent) {
            isTodayComplete = false
            mItemList.clear()
            mAdapter.notifyDataSetChanged()
            stopCountDown()
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.aboutPlanBg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            PersonalPlanDialog(this).show()
        }
        // Retry from the error or empty view restarts with the time check, not with a direct plan
        // request.
        binding.errorEmptyView.setClickCallBack { getCheckTime() }
        binding.title.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipStudyPlanActivity(this, 2)
            Tracker.track("ClickTopToggleButton")
        }
        binding.adjustImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Any open adjust dialog is closed and replaced, so at most one instance is held for
            // smart advisor updates.
            mAdjustPlanDialog?.dismiss()
            mAdjustPlanDialog = null
            mAdjustPlanDialog = AdjustPlanDialog(this,
                mSmartAdvisorCheck,
                {
                    // The first three callbacks reopen the intro flow at different steps; the
                    // fourth sends the new smart advisor value, whose result comes back through
                    // observerSmartAdvisor.
                    Intro2Activity.start(this, IntroProcess.LEARN_PURPOSE)
                },
                {
                    Intro2Activity.start(this, IntroProcess.CHOOSE_INTEREST)
                },
                {
                    Intro2Activity.start(this, IntroProcess.LEARN_LEVEL)
                },
                { smartAdvisor ->
                    mViewModel.setSmartAdvisor(smartAdvisor)
                })
            mAdjustPlanDialog?.show()
        }
        // The adapter holds this same list, so later changes to mItemList need only a notify call.
        mAdapter.items = mItemList
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = mLinearLayoutManager
        // Collectors and bus observers are registered here, before loadData triggers the first
        // time check.
        observerData()
        observerSmartAdvisor()
        observerLessonPackagePlanData()
    }

    override fun loadData() {
        super.loadData()
        // The time check runs first; the plan request follows from the checkClient collector.
        getCheckTime()
    }

    /**
     * [timeline]、now：当前计划
     * [timeline]、history：查询[ulppId]之前的数据
     * [timeline]、future：查询[ulppId]之后的数据
     * */
    private fun getLessonPackagePlanList(timeline: String, ulppId: Long? = null) {
        // The result comes back paired with its timeline through lessonPackagePlan and is handled
        // in observerLessonPackagePlanData.
        mViewModel.getLessonPackagePlanList(timeline, ulppId)
    }

    fun getStudyStandardPkgDetail(lpId: Long? = null) {
        // The result is handled by the getStudyStandardPkgDetail collector, which rebuilds the
        // whole list.
        mViewModel.getStudyStandardPkgDetail(lpId)
    }

    private fun observerLessonPackagePlanData() {
        lifecycleScope.launch {
            mViewModel.lessonPackagePlan.collect {
                // A history load ends the pull-to-refresh animation whatever the result type.
                if (it.first == "history") {
                    binding.swiperRefreshLayout.finishRefresh()
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.apply {
                            // Stores the latest response and syncs today's completion state and
                            // the smart advisor switch, including any open adjust dialog.
                            mLessonPackagePlanRsp = this
                            isTodayComplete = todayComplete ?: false
                            mSmartAdvisorCheck = smartAdvisor
                            mAdjustPlanDialog?.updateSmartAdviserSwitch(smartAdvisor)
                            when (it.first) {
                                "now" -> {
                                    // "now" rebuilds the list from scratch and refreshes the
                                    // shared next-stage row from the response.
                                    mItemList.clear()
                                    mNextStageType.nextHasMore = nextHasMore ?: false
                                    mNextStageType.nextLock = nextUnLock ?: false
                                    mNextStageType.allStudied = allStudied ?: false
                                    mNextStageType.isMyPersonalPlan = isMyPersonPlan()
                                    var hasNext = mItemList.contains(mNextStageType)
                                    var todayData: LessonPlanType? = null
                                    // Walking the reversed list and inserting each item at 0 keeps
                                    // the server order; for example [A, B, C] is inserted as C, B,
                                    // A and ends as [A, B, C].
                                    list?.reversed()?.forEach { item ->
                                        LessonPlanType(item, todayComplete ?: false)
                                            .run {
                                                mItemList.add(0, this)
                                                if (item.isToday ?: false) {
                                                    todayData = this
                                                }
                                                // Called after each insert; rows after today are
                                                // inserted earlier in this loop, so today's row can
                                                // already see its successor.
                                                checkNextLesson(this)
                                            }
                                    }
                                    // Pull-to-refresh is allowed only when the server reports
                                    // earlier items, without over-scroll drag on the first load.
                                    setEnableRefresh(preHasMore ?: false, false)
                                    if (mItemList.isEmpty()) {
                                        binding.errorEmptyView.showEmpty()
                                    } else if (!hasNext) {
                                        // The next-stage entry is appended after the lessons, so
                                        // it is always the last row.
                                        mItemList.add(mNextStageType)
                                    }
                                    if (mItemList.isNotEmpty()) {
                                        binding.errorEmptyView.visibility = View.GONE
                                        mAdapter.notifyDataSetChanged()
                                        // Scrolls to today's lesson, or to the end when no row is
                                        // today.
                                        scrollToMiddle(todayData)
                                    }
                                }
                                "history" -> {
                                    // Older items are prepended in server order, ahead of the
                                    // current first row, using the same reversed insert at 0.
                                    list?.reversed()?.forEach { item ->
                                        LessonPlanType(item, todayComplete ?: false)
                                            .run {
                                                mItemList.add(0, this)
                                            }
                                    }
                                    if (!list.isNullOrEmpty()) {
                                        mAdapter.notifyDataSetChanged()
                                    }
                                    // After a history page, refresh stays enabled only if even
                                    // earlier items exist, and over-scroll drag is turned on.
                                    setEnableRefresh(preHasMore ?: false, true)
                                }
                                "future" -> {
                                    mNextStageType.nextHasMore = nextHasMore ?: false
                                    mNextStageType.nextLock = nextUnLock ?: false
                                    mNextStageType.allStudied = allStudied ?: false
                                    // Future items go in at size - 1, just before the next-stage
                                    // entry; this needs that entry to be the last row.
                                    list?.forEach { item ->
                                        LessonPlanType(
                                            item,
                                            todayComplete ?: false
                                        ).run {
                                            mItemList.add(mItemList.size - 1, this)
                                        }
                                    }
                                    if (!list.isNullOrEmpty()) {
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            if (allStudied ?: false) {
                                // Posts the all-study event for any timeline whose response
                                // reports allStudied.
                                postAllStudyEvent()
                            }
                        }
                    }
                    ResultType.GenericException -> {
                        // A failed request shows the error view only when there are no rows to
                        // keep on screen.
                        if (mItemList.isEmpty()) {
                            binding.errorEmptyView.showError()
                        }
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.getStudyStandardPkgDetail.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A standard plan always replaces the list; the next-stage flags are
                        // cleared, so its entry starts as neither locked nor fully studied.
                        mItemList.clear()
                        mNextStageType.nextHasMore = false
                        mNextStageType.nextLock = false
                        mNextStageType.allStudied = false
                        val hasNext = mItemList.contains(mNextStageType)
                        var todayData: LessonPlanType? = null
                        it.t?.let { list ->
                            list.reversed().forEach { item ->
                                LessonPlanType(item, false).run {
                                    mItemList.add(0, this)
                                    if (item.isToday ?: false) {
                                        // In a standard plan today's completion comes from the
                                        // item itself, where studyStatus 2 means finished.
                                        isTodayComplete = item.studyStatus == 2
                                        todayData = this
                                    }
                                    checkNextLesson(this)
                                }

                            }
                        }
                        // Standard plans have no history paging, so refresh and drag both stay
                        // off.
                        setEnableRefresh(false, false)
                        if (mItemList.isEmpty()) {
                            binding.errorEmptyView.showEmpty()
                        } else if (!hasNext) {
                            mItemList.add(mNextStageType)
                        }
                        if (mItemList.isNotEmpty()) {
                            binding.errorEmptyView.visibility = View.GONE
                            mAdapter.notifyDataSetChanged()
                            scrollToMiddle(todayData)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observerData() {

        dailyLessonEventObserver =
            LiveDataBus.getLiveData(DailyLessonEvent::class.java).observerNonStickyForever {
                mItemList.forEach { original ->
                    (original as? LessonPlanType)?.let { temp ->
                        if ((temp.item?.dlId != null) && (temp.item?.dlId == it.dailyLessonId.toLong())) {
                            // A lesson already marked as studied (2) is left alone.
                            if (temp.item?.studyStatus == 2) {
                                return@observerNonStickyForever
                            }
                            if (temp.item?.studyFirstYmd.isNullOrEmpty()) {
                                // The first study date is set only once, from the streak date as
                                // year-month-day when dlYear is set (above -1), and otherwise from
                                // the item's own date.
                                if (it.streakInfo.dlYear > -1) {
                                    temp.item?.studyFirstYmd =
                                        "${it.streakInfo.dlYear}-${it.streakInfo.dlMonth}-${it.streakInfo.dlDay}"
                                } else {
                                    temp.item?.studyFirstYmd = temp.item?.date
                                }
                            }
                            // A value of -1 in streakInfo means not provided, so only values above
                            // -1 replace the item's fields.
                            if (it.streakInfo.udlmdId > -1) {
                                temp.item?.udlmdId = it.streakInfo.udlmdId
                            }
                            if (it.streakInfo.numOfSentencesSpoken > -1) {
                                temp.item?.numOfSentencesSpoken = it.streakInfo.numOfSentencesSpoken
                            }
                            if (it.streakInfo.numOfSentencesSpokenLimit > -1) {
                                temp.item?.numOfSentencesSpokenLimit =
                                    it.streakInfo.numOfSentencesSpokenLimit
                            }
                            if (it.streakInfo.isFinish()) {
                                // On finish the row becomes studied, today's flag is set, and the
                                // all-study check and the next-lesson check both run before one
                                // full refresh.
                                temp.item?.studyStatus = 2
                                if (temp.item?.isToday ?: false) {
                                    isTodayComplete = true
                                }
                                checkAllStudy()
                                checkNextLesson(temp)
                                mAdapter.notifyDataSetChanged()
                                return@observerNonStickyForever
                            }
                        }
                    }
                }
            }

        lifecycleScope.launch {
            mViewModel.checkClient.collect {
                // Ignores the initial Init state, so loading is hidden only for a real result.
                if (it.type == ResultType.Init) return@collect
                hideLoading()
                if (it.t == true) {
                    // A successful check loads only when nothing is shown yet, so returning to the
                    // foreground does not reload a filled list.
                    if (mItemList.isEmpty()) {
                        if (!isMyPersonPlan()) {
                            getStudyStandardPkgDetail(lessonPlanId)
                        } else {
                            getLessonPackagePlanList("now")
                        }
                    }
                } else {
                    // The error code 80820081 opens the time-error dialog, whose retry repeats the
                    // check; other failures show the error view.
                    if (it.errorCode == 80820081) {
                        showCheckTimeErrorDialog()
                    } else {
                        binding.errorEmptyView.showError()
                    }

                }
            }
        }

        lifecycleScope.launch {
            mViewModel.winsPopupInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { model ->
                            mViewModel.mDaysStreakRsp = model
                            if (model.isFromServer) {
                                CacheManager.setSubscribePopInfo(model.subscribePop)
                                if (model.cwPopup) {
                                    StreakGeneralInfoActivity.start(
                                        this@PersonalPlanActivity, 2,
                                        CacheManager.getRankingUpStatus()
                                    )
                                    // After the streak info screen opens, app-rate info is
                                    // requested, and its answer is handled by the appRate
                                    // collector.
                                    mViewModel.getAppRateRequiredInfo()
                                } else {
                                    // With no streak popup, a ranking-up status from the cache
                                    // opens the league charts instead.
                                    if (CacheManager.getRankingUpStatus()) {
                                        Launch.skipReviewLeagueChartsActivity(this@PersonalPlanActivity)
                                    }
                                }
                            }
                        }

                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.appRate.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { model ->
                            if (model.popup) {
                                // The rating dialog is skipped when isAppRateLike is set, and the
                                // reference is cleared on dismiss so the new-user event handler
                                // can tell if it is showing.
                                if (!CacheManager.isAppRateLike()) {
                                    mAppDialog = AppRate(this@PersonalPlanActivity, mViewModel, model.type).showDialog()
                                    mAppDialog?.setOnDismissListener {
                                        mAppDialog = null
                                    }
                                }
                            }
                        }

                    }
                    else -> {}
                }
            }
        }

        LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java).observerNonSticky(
            this
        ) {
            // Only handles events whose from is 2, and only when needShowNewUserDialog is false.
            if (it.from == 2) {
                if (!it.needShowNewUserDialog) {
                    // While the rating dialog is open, the event is posted again with the cached
                    // subscribe pop info and true as its third argument, and no purchase screen is
                    // shown now.
                    if (mAppDialog != null) {
                        CacheManager.getSubscribePopInfo()?.let { subscribePopInfo ->
                            LiveDataBus.getLiveData(ShowNewUserDailogEvent::class.java).postValue(
                                ShowNewUserDailogEvent(2, subscribePopInfo, true)
                            )
                        }
                        return@observerNonSticky
                    }
                    // VIP users never see the purchase offers; newPop_1 takes precedence over
                    // newPop_2 and oldPop.
                    if (CacheManager.isVip()) return@observerNonSticky
                    if (it.subscribePopInfo.newPop_1) {
                        NewUserPurchaseDialog(this).show()
                    } else if (it.subscribePopInfo.newPop_2 || it.subscribePopInfo.oldPop) {
                        Launch.skipNewUserPurchaseActivity(this, "person_plan_ac")
                    }
                }
            }
        }

        refreashTodayEventObserver = LiveDataBus.getLiveData(
            DailyLessonTodayEvent::class.java
        ).observerNonStickyForever { event ->
            mItemList.forEach { original ->
                (original as? LessonPlanType)?.let { temp ->
                    if ((temp.item?.dlId != null) && (temp.item?.dlId == event.dailyLessonId.toLong())) {
                        // Only the matching row is handled; if it is today, today is marked
                        // complete, and a reload for the current plan type happens when
                        // isNeedRefreshData is set.
                        if (temp.item?.isToday ?: false) {
                            isTodayComplete = true
                            if (temp.item?.isNeedRefreshData ?: false) {
                                if (isMyPersonPlan()) {
                                    getLessonPackagePlanList("now")
                                } else {
                                    getStudyStandardPkgDetail(lessonPlanId)
                                }
                                return@observerNonStickyForever
                            }
                        }
                        return@observerNonStickyForever
                    }
                }
            }
        }
    }

    private fun observerSmartAdvisor() {
        lifecycleScope.launch {
            mViewModel.smartAdvisor.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { rsp ->
                            if (rsp.success ?: false) {
                                // it.first is the value that was requested, and it is stored only
                                // when the server reports success.
                                mSmartAdvisorCheck = it.first
                                mAdjustPlanDialog?.updateSmartAdviserSwitch(mSmartAdvisorCheck)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun checkAllStudy() {
        // Starts as true, so an empty list or one with only the next-stage row counts as all
        // studied; any lesson whose studyStatus is not 2 clears it.
        var all = true
        mItemList.forEach { item ->
            if (item !is LessonPlanType) return@forEach
            if (item.item?.studyStatus == null || item.item?.studyStatus != 2) {
                all = false
                return@forEach
            }
        }
        if (all) {
            // Fully studied lessons set nextLock on the next-stage row; only standard plans post
            // the all-study event here, while personal plans post it from the server's allStudied
            // flag.
            mNextStageType.nextLock = true
            if (!isMyPersonPlan()) {
                postAllStudyEvent()
            }
        }
    }

    /**
     * Last successful plan response for the personal plan.
     */
    var mLessonPackagePlanRsp: LessonPackagePlanRsp? = null

    /**
     * Acts only on today's row; it marks the row right after it as today's next lesson when that
     * row is still locked (-1), and restarts the midnight countdown if today is already complete.
     */
    fun checkNextLesson(temp: LessonPlanType) {
        if ((temp.item?.isToday ?: false) && mItemList.size > 0) {
            mItemList.indexOf(temp).inc().let { nextIndex ->
                if (nextIndex > -1 && nextIndex < mItemList.size) {
                    (mItemList[nextIndex] as? LessonPlanType)?.let { nextTempData ->
                        val item = nextTempData.item
                        if (item?.studyStatus == -1) {
                            nextTempData.isTodayNextLesson = true
                            if (isTodayComplete) {
                                // The old countdown is stopped before starting a new one, so only
                                // one timer updates a row.
                                stopCountDown()
                                startCountDown(temp, nextTempData)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun lessonPlanItemClick(data: LessonPlanType) {
        // The action depends on studyStatus: -1 shows the premium dialog, 0 opens a lesson, 2
        // opens the review, and any other value does nothing.
        when (data.item?.studyStatus) {
            -1 -> {
                GetPremiumDialog(this, resources.getString(R.string.subscribe_unlock)).show()
            }
            0 -> {
                // The guide screen is shown once; after it is marked as shown, later clicks go
                // straight to the lesson.
                if (CacheManager.needShowDailyLessonGuide()) {
                    DailyLessonGuideActivity.start(
                        this,
                        data.item
                    )
                    CacheManager.setDailyLessonGuideShown()
                } else {
                    // A lesson with spoken sentences resumes in chat with a percentage; one not
                    // started opens the lesson detail screen.
                    if ((data.item?.numOfSentencesSpoken ?: 0) > 0) {
                        // Progress is spoken divided by limit, times 100, truncated; for example 3
                        // of 8 gives 37.5, which becomes 37, and a limit of 0 or less gives 0.
                        val progress = if ((data.item?.numOfSentencesSpokenLimit ?: 0) <= 0) 0 else (data.item?.numOfSentencesSpoken ?: 0).times(1f)
                            .div((data.item?.numOfSentencesSpokenLimit ?: 0).times(1f))
                            .times(100).toInt()
                        ChatActivity.startStreakLesson(
                            this,
                            data.item?.dlId?.toInt() ?: 0,
                            data.item?.udlmdId ?: 0L,
                            data.item?.title ?: "",
                            data.item?.chatTypeInt ?: 0,
                            progress,
                            data.item?.detail ?: "",
                            userFirst = data.item?.userFirst ?: false,
                            trial = data.item?.trial
                        )
                    } else {
                        StreakLessonDetailActivity.start(
                            this,
                            data.item, data.item?.dlId?.toInt() ?: 0,
                            data.item?.udlmdId ?: 0L, false, data?.item?.chatTypeInt ?: 0
                        )
                    }
                }
            }
            2 -> {
                // 已完成，进入课程回顾页面
                LessonReviewActivity.start(
                    this,
                    data.item?.dlId?.toInt() ?: 0,
                    data.item?.udlmdId ?: 0L,
                    data.item?.title ?: "",
                    4,
                    data.item?.chatTypeInt ?: 0,
                    data.item?.detail
                )
            }
        }
    }

    /**
     * Counts down to the next local midnight; at midnight the next row becomes today and is opened
     * (0), and the old today row loses its today flag.
     */
    private fun startCountDown(todayData: LessonPlanType, nextData: LessonPlanType) {
        val calendar = Calendar.getInstance()
        val currentMillis = calendar.timeInMillis
        calendar.apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.let {
            // Time left until midnight; for example at 22:30:00 this is 5,400,000 ms.
            val millisInFuture = it.timeInMillis - currentMillis
            mCountDownUtil.start(millisInFuture, onFinish = {
                nextData.apply {
                    timeString = null
                    isTodayNextLesson = false
                    item?.isToday = true
                }
                todayData.item?.isToday = false
                nextData.item?.studyStatus = 0
                mAdapter.notifyDataSetChanged()
            }, onTick = { millisUntilFinished ->
                val second = millisUntilFinished / 1000
                val mi = second / 60
                val hou = mi / 60
                val min = mi % 60
                val sec = second % 60
                nextData.timeString =
                    "${hou.ToString()}:${min.ToString()}:${sec.ToString()}"
                mItemList.indexOf(nextData).takeIf { index -> index > -1 }?.let { index ->
                    mAdapter.notifyItemChanged(index, "play_load_time")
                }
            })
        }
    }

    /**
     * Also called from initVariables and before each new countdown, so any running timer is
     * cancelled.
     */
    private fun stopCountDown() {
        mCountDownUtil.stop()
    }

    /**
     * Turns pull-to-refresh on or off; the listener is set only when enabled and asks for history
     * before the first row's ulppId.
     */
    fun setEnableRefresh(enable: Boolean, needDrag: Boolean = false) {
        binding.swiperRefreshLayout.setEnableRefresh(enable)
        if (enable) {
            binding.swiperRefreshLayout.setOnRefreshListener {
                // Pages back only from a LessonPlanType in the first position; any other first row
                // makes the pull do nothing.
                if (mItemList.isNotEmpty()) {
                    mItemList.first().let { item ->
                        if (item is LessonPlanType) {
                            getLessonPackagePlanList(
                                "history",
                                item.item?.ulppId
                            )
                        }
                    }
                }
            }
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        } else {
            binding.swiperRefreshLayout.setEnableOverScrollDrag(needDrag)
        }
    }

    private fun showCompleteAllPlanDialog() {
        // Confirming finishes this screen and posts a SwitchFragmentEvent with 1.
        CompleteAllPlanDialog(this) {
            finish()
            LiveDataBus.getLiveData(SwitchFragmentEvent::class.java)
                .postValue(SwitchFragmentEvent(1))
        }.show()
    }

    fun postAllStudyEvent() {
        // Carries lessonPlanId, which is null or -1 for the personal plan.
        LiveDataBus.getLiveData(DailyLessonAllStudyEvent::class.java)
            .postValue(DailyLessonAllStudyEvent(true, lessonPlanId))
    }

    private var mCheckTimeErrorDialog: CheckTimeErrorDialog? = null

    fun showCheckTimeErrorDialog() {
        // One dialog instance is created lazily and reused, and its retry callback repeats the
        // time check.
        if (mCheckTimeErrorDialog == null) {
            mCheckTimeErrorDialog = CheckTimeErrorDialog(this) {
                getCheckTime()
            }
        }
        mCheckTimeErrorDialog?.show()

    }

    private fun getCheckTime() {
        // Closes the time-error dialog before a retry, and shows loading that the checkClient
        // collector hides.
        mCheckTimeErrorDialog?.dismiss()
        showLoading()
        mViewModel.getCheckClientTime()
    }

    private fun checkShowUi() {
        // Sets the plan type on the next-stage row and on the header; a standard plan hides the
        // about and adjust controls and turns off refresh.
        mNextStageType.isMyPersonalPlan = isMyPersonPlan()
        if (isMyPersonPlan()) {
            binding.aboutPlanBg.visibility = View.VISIBLE
            binding.title.text = resources.getString(R.string.my_personal_plan)
            binding.adjustImg.visibility = View.VISIBLE
        } else {
            binding.aboutPlanBg.visibility = View.GONE
            binding.title.text = resources.getString(R.string.ongoing_study_plan)
            setEnableRefresh(false, false)
            binding.adjustImg.visibility = View.GONE
        }
    }

    fun scrollToMiddle(temp: LessonPlanType?) {
        if (temp == null) {
            // With no today row, scrolls to the last position, where the next-stage entry sits.
            binding.recyclerView.scrollToPosition(mItemList.size - 1)
        } else {
            mItemList.indexOf(temp).let { todayIndex ->
                mLinearLayoutManager.scrollToPosition(todayIndex)
            }
        }
    }

    var mAppDialog: AppRateGuideDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("subscribe_change")
        // Listens for the local "subscribe_change" broadcast; the receiver is unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        Tracker.track("person_plan")
    }

    fun isMyPersonPlan(): Boolean {
        // A missing extra reads as -1, so both null and -1 mean the user's own plan.
        return lessonPlanId == null || lessonPlanId == -1L
    }

    override fun foregroundEnter() {
        super.foregroundEnter()
        // Returning to the foreground repeats the time check; a plan loads again only if the list
        // is empty.
        getCheckTime()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the consecutive wins popup on every resume, and the winsPopupInfo collector
        // handles the result.
        mViewModel.getConsecutiveWinsPopupInfo()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver and both forever observers, which would otherwise keep this
        // activity referenced after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        dailyLessonEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonEvent::class.java).removeObserver(it)
        }
        refreashTodayEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java).removeObserver(it)
        }
    }

    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                if (intent.action == "subscribe_change") {
                    // After a subscription change to VIP, the countdown stops and every locked
                    // (-1) lesson becomes available (0) at once.
                    if (CacheManager.isVip()) {
                        mCountDownUtil.stop()
                        mItemList.forEach {
                            if (it !is LessonPlanType) return@forEach
                            if ((it.item?.studyStatus
                                    ?: 0) == -1
                            ) it.item?.studyStatus = 0
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
