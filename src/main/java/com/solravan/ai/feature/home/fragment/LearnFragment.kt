/*
 * Drives the home learning tab, which is one vertical RecyclerView backed by mHomeLearnArray. The
 * list holds history lesson cards at the top, then the current daily lesson card, an optional
 * extra-practice card, and the next-lesson card, which stays last. Data comes from activity-level
 * view models through flows collected in lifecycleScope, and from LiveDataBus events posted by the
 * lesson screens. Every handler edits the shared list in place and then notifies learnAdapter,
 * either for one position or for the whole set. Local broadcasts about language, level, tutor or
 * subscription changes, and some lesson events, rebuild everything through reloadData.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.ResultDate
import com.common.foundation.utils.expand.getIsToday
import com.common.foundation.utils.expand.getResultDate
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BatteryCheckInRsp
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.bean.StartPlanReq
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent
import com.solravan.ai.data.livedata.ClearLearnProgressEvent
import com.solravan.ai.data.livedata.DailyLessonAllStudyEvent
import com.solravan.ai.data.livedata.DailyLessonEvent
import com.solravan.ai.data.livedata.DailyLessonStarEvent
import com.solravan.ai.data.livedata.DailyLessonTodayEvent
import com.solravan.ai.data.livedata.JoinLeagueGuideEvent
import com.solravan.ai.data.livedata.ReplaceLessonEvent
import com.solravan.ai.data.livedata.StartLessonEvent
import com.solravan.ai.data.livedata.SwitchFragmentEvent
import com.solravan.ai.data.livedata.TrialFinishEvent
import com.solravan.ai.databinding.FragmentLearnBinding
import com.solravan.ai.dialog.DailyCheckInDialog
import com.solravan.ai.dialog.GetBatteryDialog
import com.solravan.ai.dialog.PickUpLessonDialog
import com.solravan.ai.dialog.SwitchLessonDialog
import com.solravan.ai.dialog.SwitchToPersonPlanDialog
import com.solravan.ai.feature.RegularLessonsActivity
import com.solravan.ai.feature.billing.BillingViewModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.branch.NetWorkManager
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.DailyLessonGuideActivity
import com.solravan.ai.feature.home.DailyLessonType
import com.solravan.ai.feature.home.ExtraPracticeType
import com.solravan.ai.feature.home.HistoryLessonType
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.HomeLearnType
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.home.NextLearnType
import com.solravan.ai.feature.home.view.DailyLessonBinder
import com.solravan.ai.feature.home.view.ExtraPracticeBinder
import com.solravan.ai.feature.home.view.HeaderScrollListener
import com.solravan.ai.feature.home.view.HistoryLessonNewBinder
import com.solravan.ai.feature.home.view.NextLessonBinder
import com.solravan.ai.feature.lesson.LessonReviewActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakLessonDetailActivity
import com.solravan.ai.feature.streak.StreakViewModel
import kotlinx.coroutines.launch

class LearnFragment : BaseFragment<FragmentLearnBinding>() {

    /**
     * Assigned only when streakDailyLesson emits an OK result, so every handler that touches it
     * first checks isInitialized.
     */
    internal lateinit var mDailyLessonType: DailyLessonType
    private lateinit var mTrialLessonType: DailyLessonType
    internal val mViewModel: HomeViewModel by activityViewModels2()
    private val billingViewModel: BillingViewModel by activityViewModels2()

    internal val streakViewModel: StreakViewModel by activityViewModels2()

    private val mChatViewModel: ChatViewModel by activityViewModels2()

    /**
     * Lets scrollToBottom jump only once per load. reloadData sets it back to true so the next
     * history result scrolls again.
     */
    private var isFirstLoad = true

    /**
     * The largest pull percentage seen during the current header drag. startTopAnimation is
     * triggered only while this value is still rising.
     */
    private var mMaxPercent = 0.0f
    /**
     * Set once the refresh animation has played in a drag. It is cleared only when the header
     * returns near its rest position.
     */
    private var mShowAnimation = false
    /**
     * Stays null until Glide delivers the drawable in initAnimation. Until then startTopAnimation
     * does nothing.
     */
    private var mAnimationDrawable: WebpDrawable? = null
    /**
     * Holds at most one check-in dialog. The dismiss listener sets it back to null, so the next
     * showCheckInDialog builds a fresh one.
     */
    internal var mCheckInDialog: DailyCheckInDialog? = null

    /**
     * Registers the receiver for five local broadcast actions, and onDestroy unregisters it
     * through the same activity. Registration is skipped when the fragment has no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("native_language2_change")
            intentFilter.addAction("learn_language_change")
            intentFilter.addAction("learn_level_change")
            intentFilter.addAction("tutor_change")
            intentFilter.addAction("subscribe_change")
            LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, intentFilter)
        }

        // Collection runs in the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        lifecycleScope.launch {
            billingViewModel.freeQuota.collect(FreeQuotaCollector(this@LearnFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume " + this)
    }

    /**
     * Observers attached with observerNonStickyForever have no lifecycle owner, so each stored
     * handle is removed here by hand. The DailyLessonStarEvent observer is tied to
     * viewLifecycleOwner and is not listed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dailyLessonEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonEvent::class.java).removeObserver(it)
        }
        dailyLessonAllStudyEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonAllStudyEvent::class.java).removeObserver(it)
        }
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver)
        }

        refreashTodayEventObserver?.let {
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java).removeObserver(it)
        }

        changeLessonEventObserver?.let {
            LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).removeObserver(it)
        }

        startLessonEventObserver?.let {
            LiveDataBus.getLiveData(StartLessonEvent::class.java).removeObserver(it)
        }

        clearLearnProgressEventObserver?.let {
            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java).removeObserver(it)
        }

        replaceLessonEventObserver?.let {
            LiveDataBus.getLiveData(ReplaceLessonEvent::class.java).removeObserver(it)
        }
    }


    /**
     * The action of the intent is ignored. Any of the registered broadcasts triggers the same full
     * reload.
     */
    private val changeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                reloadData()
            }
        }
    }

    /**
     * Handles kept for the forever-observers so that onDestroy can detach them from LiveDataBus.
     */
    private var refreashTodayEventObserver: LiveDataBusObserve<DailyLessonTodayEvent>? = null
    private var changeLessonEventObserver: LiveDataBusObserve<ChangeLessonPlanEvent>? = null
    private var startLessonEventObserver: LiveDataBusObserve<StartLessonEvent>? = null
    private var clearLearnProgressEventObserver: LiveDataBusObserve<ClearLearnProgressEvent>? = null
    private var replaceLessonEventObserver: LiveDataBusObserve<ReplaceLessonEvent>? = null
    private var joinLeagueGuideEventEventObserver: LiveDataBusObserve<JoinLeagueGuideEvent>? = null
    /**
     * The adapter and the seeded next-lesson card are set up in initRecyclerView before any
     * observer is attached. This ensures handlers that call indexOf or notify find a list and an
     * adapter in place.
     */
    override fun initViews() {
        super.initViews()
        binding.regularLessonsTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            activity?.let {
                RegularLessonsActivity.start(it)
            }
        }
        loadHeader()

        initAnimation()
        initRecyclerView()
        observerDailylesson()
        observerCheckClient()
        observerHistoryLesson()
        observerRefreshToken()
        observerResidualNum()
        observerBatteryCheckIn()
        observerCheckIn()
        observerStartPersonPlan()

        // Reacts when every lesson of a plan has been studied. The event counts only if its lpid
        // matches the plan of the daily lesson shown and allStudied is true.
        dailyLessonAllStudyEventObserver = LiveDataBus.getLiveData(DailyLessonAllStudyEvent::class.java).observerNonStickyForever {
            val lPlanId = it.lpid
            if (::mDailyLessonType.isInitialized && lPlanId == mDailyLessonType.dailyLessonResp.lpId && it.allStudied) {
                mDailyLessonType.dailyLessonResp.allStudied = true

                val dailyLessonResp = mDailyLessonType.dailyLessonResp
                // For a plan that is not the user's personal plan and needs a data refresh, the
                // extra-practice card is dropped and a finished next card is reset. In every other
                // case only the daily card is redrawn.
                if (!dailyLessonResp.isMyPersonPlan() && dailyLessonResp.allStudied == true && dailyLessonResp.isNeedRefreshData) {

                    // remove returns true only when the card was present, so a full refresh
                    // happens only if the list really changed.
                    if (mHomeLearnArray.remove(mExtraPracticeType)) {
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }

                    if (mNextLearnType.isFinish) {
                        mNextLearnType.isFinish = false
                        updateNextType()
                    }
                } else {
                    val index = mHomeLearnArray.indexOf(mDailyLessonType)
                    if (index > -1) {
                        binding.recyclerView.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }



        // Applies progress reported by a lesson screen to the shown daily card. It matches by
        // comparing dlId with the event's dailyLessonId converted to Long.
        dailyLessonEventObserver = LiveDataBus.getLiveData(DailyLessonEvent::class.java).observerNonStickyForever {
            if (::mDailyLessonType.isInitialized && mDailyLessonType.dailyLessonResp.dlId == it.dailyLessonId.toLong()) {
                val dailyLessonResp = mDailyLessonType.dailyLessonResp
                // Lessons already finished in advance or by count keep their stored state. The
                // event is ignored for them.
                if (!dailyLessonResp.isFinishInAdvance() && !dailyLessonResp.isFinishByCount()) {
                    // Streak fields use values below zero to mean "not provided", so only values
                    // of 0 or more overwrite what the card holds.
                    if (it.streakInfo.udlmdId > -1) {
                        mDailyLessonType.dailyLessonResp.udlmdId = it.streakInfo.udlmdId
                    }

                    if (it.streakInfo.numOfSentencesSpoken > -1) {
                        mDailyLessonType.dailyLessonResp.numOfSentencesSpoken =
                            it.streakInfo.numOfSentencesSpoken
                    }

                    if (it.streakInfo.numOfSentencesSpokenLimit > -1) {
                        mDailyLessonType.dailyLessonResp.numOfSentencesSpokenLimit =
                            it.streakInfo.numOfSentencesSpokenLimit
                    }

                    // The result is copied every time, unlike the guarded counters above.
                    mDailyLessonType.dailyLessonResp.result = it.streakInfo.result

                    // The first-study date is written only once. It is built from dlYear, dlMonth
                    // and dlDay joined with hyphens and no zero padding, so month 3 stays "3".
                    // When the year is absent, the lesson's own date is used instead.
                    if (mDailyLessonType.dailyLessonResp.studyFirstYmd.isNullOrEmpty()) {
                        if (it.streakInfo.dlYear > -1) {
                            mDailyLessonType.dailyLessonResp.studyFirstYmd =
                                "${it.streakInfo.dlYear}-${it.streakInfo.dlMonth}-${it.streakInfo.dlDay}"
                        } else {
                            mDailyLessonType.dailyLessonResp.studyFirstYmd =
                                mDailyLessonType.dailyLessonResp.date
                        }

                    }

                    // A streak that lights up is passed to the streak view model so the day count
                    // refreshes.
                    if (it.streakInfo.lightUp) {
                        streakViewModel.refreshDaysStreak(it.streakInfo)
                    }

                    // A finished lesson marks that history exists and flags the next card as
                    // finished before any list edits.
                    if (it.streakInfo.isFinish()) {
                        App.hasLessionHistory = true
                        mNextLearnType.isFinish = true
                        updateNextType()

                        // This is the same condition as in the all-studied handler, which removes
                        // the extra-practice card. Otherwise the card is added if missing. Both
                        // paths return after a full refresh, because that already redraws the
                        // daily card.
                        if (!mDailyLessonType.dailyLessonResp.isMyPersonPlan() && dailyLessonResp.allStudied == true && dailyLessonResp.isNeedRefreshData) {

                            if (mHomeLearnArray.remove(mExtraPracticeType)) {
                                binding.recyclerView.adapter?.notifyDataSetChanged()
                                return@observerNonStickyForever
                            }
                        } else if (!mHomeLearnArray.contains(mExtraPracticeType)) {
                            // The card is inserted before the last item, which is the next-lesson
                            // card. For example, [history, daily, next] has size 3, so the insert
                            // at index 2 gives [history, daily, extra, next]. An empty list falls
                            // back to index 0.
                            val index = mHomeLearnArray.size - 1
                            mHomeLearnArray.add(if (index > -1) index else 0, mExtraPracticeType)
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                            return@observerNonStickyForever
                        }

                    } else {
                        // An unfinished lesson clears the finished flag and removes any
                        // extra-practice card.
                        mNextLearnType.isFinish = false
                        updateNextType()
                        if (mHomeLearnArray.remove(mExtraPracticeType)) {
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                            return@observerNonStickyForever
                        }
                    }
                    // This point is reached only when no structural change returned early, so just
                    // the daily card is redrawn.
                    val index = mHomeLearnArray.indexOf(mDailyLessonType)
                    if (index > -1) {
                        binding.recyclerView.adapter?.notifyItemChanged(index)
                    }

                }
            }

        }

        // Star updates must match both the lesson id and udlmdId, so a star from an older attempt
        // at the same lesson is ignored.
        LiveDataBus.getLiveData(DailyLessonStarEvent::class.java)
            .observerNonSticky(viewLifecycleOwner) {
                if (::mDailyLessonType.isInitialized && mDailyLessonType.dailyLessonResp.dlId == it.dailyLessonId.toLong() &&
                    mDailyLessonType.dailyLessonResp.udlmdId == it.udlmdId
                ) {
                    mDailyLessonType.dailyLessonResp.star = it.star
                    if (mHomeLearnArray.contains(mDailyLessonType)) {
                        binding.recyclerView.adapter?.notifyItemChanged(mHomeLearnArray.indexOf(mDailyLessonType))
                    }

                }
            }


        // For the shown lesson, a trial posts TrialFinishEvent and rebuilds the whole list, and a
        // lesson that needs a data refresh rebuilds it too. Any other case, including a
        // non-matching lesson, only refetches history from page 1.
        refreashTodayEventObserver =
            LiveDataBus.getLiveData(DailyLessonTodayEvent::class.java).observerNonStickyForever {
                if (::mDailyLessonType.isInitialized && mDailyLessonType.dailyLessonResp.dlId == it.dailyLessonId.toLong()) {
                    if (mDailyLessonType.dailyLessonResp.trial == true) {
                        LiveDataBus.getLiveData(TrialFinishEvent::class.java)
                            .postValue(TrialFinishEvent())
                        reloadData()
                        return@observerNonStickyForever
                    } else if (mDailyLessonType.dailyLessonResp.isNeedRefreshData) {
                        reloadData()
                        return@observerNonStickyForever
                    }
                }
                reloadHistory()
            }

        // After a plan change the current card shows a shimmer until the new lesson arrives.
        // observerDailylesson then puts the new card in the same position.
        changeLessonEventObserver =
            LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).observerNonStickyForever {
                updateDailyLessonShimmerStatus(true)
                streakViewModel.getStreakDailyLesson()
            }



        // Passes both the id of the lesson being replaced and the id carried by the event to
        // startReplaceLesson.
        replaceLessonEventObserver = LiveDataBus.getLiveData(ReplaceLessonEvent::class.java).observerNonStickyForever {
            if (::mDailyLessonType.isInitialized && mDailyLessonType.dailyLessonResp.dlId != null) {
                startReplaceLesson(mDailyLessonType.dailyLessonResp.dlId!!, it.dlId)
            }
        }

        // Starts the shown daily lesson as if its card were tapped, but without the pick-up
        // dialog. Finished lessons are skipped, and nothing happens without an activity.
        startLessonEventObserver =
            LiveDataBus.getLiveData(StartLessonEvent::class.java).observerNonStickyForever {
                if (::mDailyLessonType.isInitialized) {
                    val activity = activity ?: return@observerNonStickyForever

                    val dailyLessonResp = mDailyLessonType.dailyLessonResp

                    if (dailyLessonResp.isFinish()) {
                        return@observerNonStickyForever
                    }

                    // The guide screen is shown once. After that the cached flag routes later
                    // starts straight to the lesson.
                    if (CacheManager.needShowDailyLessonGuide()) {
                        DailyLessonGuideActivity.start(activity, dailyLessonResp)
                        CacheManager.setDailyLessonGuideShown()
                    } else {
                        // A lesson with spoken sentences resumes in chat at a progress percentage.
                        // For example, 3 of 10 sentences gives 0.3, which becomes 30. A limit of 0
                        // gives 0.
                        if ((dailyLessonResp.numOfSentencesSpoken
                                ?: 0) > 0
                        ) {
                            val spokenLimit = dailyLessonResp.numOfSentencesSpokenLimit ?: 0
                            val startIndex = if (spokenLimit > 0)
                                (dailyLessonResp.numOfSentencesSpoken ?: 0) * 1.0f / spokenLimit * 1.0f else 0f

                            ChatActivity.startStreakLesson(
                                activity,
                                dailyLessonResp.dlId?.toInt() ?: -1,
                                dailyLessonResp.udlmdId ?: -1,
                                dailyLessonResp.title ?: "",
                                dailyLessonResp.chatTypeInt,
                                (startIndex * 100).toInt(),
                                dailyLessonResp.detail,
                                userFirst = dailyLessonResp.userFirst ?: false,
                                trial = dailyLessonResp.trial
                            )
                        } else {
                            StreakLessonDetailActivity.start(
                                activity,
                                dailyLessonResp,
                                chatType = dailyLessonResp.chatTypeInt
                            )
                        }
                    }
                }
            }

        // Events with from == 1 come from this fragment's own pick-up dialog, which already calls
        // resetDailyLessonStatus. Skipping them avoids resetting twice.
        clearLearnProgressEventObserver =
            LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java).observerNonStickyForever {
                if (it.from == 1) {
                    return@observerNonStickyForever
                }
                // Both dlId and udlmdId must match, so progress cleared for another attempt leaves
                // this card alone.
                if (::mDailyLessonType.isInitialized && mDailyLessonType.dailyLessonResp.dlId == it.dailyLessonId && mDailyLessonType.dailyLessonResp.udlmdId == it.udlmdId) {
                    resetDailyLessonStatus()
                }

            }

        observerReplaceLesson()
    }

    private fun observerStartPersonPlan() {
        lifecycleScope.launch {
            streakViewModel.startPlanData.collect(StartPersonPlanCollector(this@LearnFragment))
        }
    }

    private fun observerReplaceLesson() {
        lifecycleScope.launch {
            streakViewModel.replaceLesson.collect(ReplaceLessonCollector(this@LearnFragment))
        }
    }


    /**
     * Redraws only the next-lesson card, and only if it is in the list.
     */
    internal fun updateNextType() {
        val index = mHomeLearnArray.indexOf(mNextLearnType)
        if (index > -1) {
            binding.recyclerView.adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Clears spoken-sentence progress and the attempt id so the card renders as not started. It
     * then asks mChatViewModel to delete the chat messages of this lesson id. The range check on
     * index is extra safety, since indexOf only returns valid positions or -1.
     */
    private fun resetDailyLessonStatus() {
        mDailyLessonType.dailyLessonResp.numOfSentencesSpoken = null
        mDailyLessonType.dailyLessonResp.udlmdId = null
        val index = mHomeLearnArray.indexOf(mDailyLessonType)
        if (index > -1 && index < mHomeLearnArray.size) {
            learnAdapter.notifyItemChanged(index)
        }
        mDailyLessonType.dailyLessonResp.dlId?.let {
            mChatViewModel.deleteDailyLessonChatMessages(it.toInt())
        }
    }

    /**
     * Clears Glide's memory cache first, then loads the top refresh image into a target that only
     * stores the drawable. Nothing is shown until startTopAnimation sets it on the view.
     */
    private fun initAnimation() {
        Glide.get(binding.webpAnimation.context).clearMemory()
        Glide.with(this)
            .load(R.drawable.top_refresh)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // play the animation only once
                    mAnimationDrawable = (resource as? WebpDrawable)?.apply {
                        loopCount = 1
                    }
                }
            })
    }

    /**
     * Restarts the stored animation from its first frame. A running animation is stopped first,
     * and the loop count is set to 1 again on each play. Any exception is printed and the
     * animation is skipped.
     */
    private fun startTopAnimation() {
        if (mAnimationDrawable != null) {
            binding.webpAnimation.setImageDrawable(mAnimationDrawable)
            try {
                if (mAnimationDrawable!!.isRunning) {
                    mAnimationDrawable!!.stop()
                }
                mAnimationDrawable!!.loopCount = 1
                mAnimationDrawable!!.startFromFirstFrame()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles each daily lesson result. On OK it places or refreshes the daily card, decides
     * whether extra practice appears, and then loads history. On failure it still loads history
     * and asks for the client time check.
     */
    private fun observerDailylesson() {
        lifecycleScope.launch {
            streakViewModel.streakDailyLesson.collect {
                when (it.type) {
                    ResultType.OK -> {
                        // A reloaded lesson (after a plan change) takes the place of the card shown.
                        val shown = mHomeLearnArray.indexOfFirst { item -> item is DailyLessonType }
                        // A null payload ends this emission and leaves the list untouched.
                        mDailyLessonType = DailyLessonType(it.t ?: return@collect)
                        if (shown > -1) mHomeLearnArray[shown] = mDailyLessonType

                        // When the card is not yet in the list, indexOf returns -1 and the date
                        // stays visible. The history handler runs this check again once history
                        // cards sit above it.
                        checkHasTodayHistory()

                        // On first arrival the card is inserted before the last item, right above
                        // the next-lesson card.
                        if (!mHomeLearnArray.contains(mDailyLessonType)) {
                            val index = mHomeLearnArray.size - 1
                            mHomeLearnArray.add(if (index > -1) index else 0, mDailyLessonType)
                            learnAdapter.notifyDataSetChanged()
                        } else {
                            val index = mHomeLearnArray.indexOf(mDailyLessonType)
                            if (index > -1) {
                                learnAdapter.notifyItemChanged(index)
                            }
                        }

                        //是否结束
                        if (mDailyLessonType.dailyLessonResp.isFinish() && mDailyLessonType.dailyLessonResp.numOfSentencesSpokenLimit ?: 0 > 0) {
                            // Extra practice is offered only for a finished lesson whose sentence
                            // limit is above 0. A limit of 0 or null counts as not finished here.
                            App.hasLessionHistory = true
                            if (!mHomeLearnArray.contains(mExtraPracticeType)) {
                                val index = mHomeLearnArray.size - 1
                                mHomeLearnArray.add(if (index > -1) index else 0, mExtraPracticeType)
                                learnAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // An unfinished lesson resets the next card and removes any
                            // extra-practice card. The next card is then redrawn on its own.
                            mNextLearnType.isFinish = false
                            if (mHomeLearnArray.remove(mExtraPracticeType)) {
                                learnAdapter.notifyDataSetChanged()
                            }
                            val index = mHomeLearnArray.indexOf(mNextLearnType)

                            if (index > -1) {
                                learnAdapter.notifyItemChanged(
                                    index
                                )
                            }
                        }

                        // History is requested after each daily lesson result, so history cards
                        // are added after the daily card has been placed.
                        getHistoryCurrentPageNum()
                    }

                    // Network and other failures still load history. They also trigger the client
                    // time check.
                    ResultType.IOException, ResultType.Exception, ResultType.GenericException -> {
                        getHistoryCurrentPageNum()
                        streakViewModel.getCheckClientTime()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The pull-to-refresh spinner is finished first, so it stops for every outcome, including
     * ignored ones.
     */
    private fun observerHistoryLesson() {
        lifecycleScope.launch {
            streakViewModel.historyLesson.collect {
                binding.swiperRefreshLayout.finishRefresh()
                when (it.type) {
                    ResultType.OK -> {
                        val (pageNum, list) = it.t ?: return@collect
                        // Page 1 replaces every history card. Any other page is added at index 0
                        // as well, so that page sits above the history already shown.
                        if (pageNum == 1) {
                            mHomeLearnArray.removeAll { item -> item is HistoryLessonType }
                        }
                        mHomeLearnArray.addAll(0, list.orEmpty().map { item -> HistoryLessonType(item) })
                        checkHasTodayHistory()
                        binding.recyclerView.adapter?.notifyDataSetChanged()

                        // scrollToBottom acts only on the first history result after a load, and
                        // the mask check needs the card views laid out.
                        scrollToBottom()
                        checkNeedShowMask()
                    }
                    // On a failed history load, the extra-practice card is removed before the full
                    // refresh.
                    ResultType.IOException, ResultType.Exception, ResultType.GenericException -> {
                        mHomeLearnArray.remove(mExtraPracticeType)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        checkNeedShowMask()
                    }
                    else -> {}
                }
            }
        }

    }

    private fun updateBatteryNum() {
    }

    /**
     * Shared by the RecyclerView and scrollToBottom, which needs scrollToPositionWithOffset from
     * this manager.
     */
    private val mLinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Runs the invite-code binding. A positive bonus shows a dialog with the amount, adds the
     * bonus to the cached chat times, and posts it on batteryChangeLiveData. A bonus of 0 or less
     * does nothing.
     */
    private val bindInviteCodeRunnable: () -> Unit = {
        NetWorkManager.bindInviteCode { rsp ->
            if (rsp.plus > 0) {
                activity?.let {
                    GetBatteryDialog(
                        it,
                        rsp.plus,
                        it.resources.getString(R.string.invalid_success)
                    ).show()
                }
                CacheManager.plusChatLeftTimes(rsp.plus)
                mViewModel.batteryChangeLiveData.postValue(rsp.plus)
            }
        }
    }

    /**
     * 绑定邀请码
     */
    internal fun bindInviteCodeIfNeed() {
        if (CacheManager.isVip()) { //是会员，不操作
            return
        }

        // Runs the same runnable instance after 3 * 1000L, which is 3000 ms. This method is
        // reached from a successful token refresh and from foregroundEnter.
        MainHandler.postDelay(bindInviteCodeRunnable, 3 * 1000L)
    }

    /**
     * The same list instance is assigned to learnAdapter.items, so every edit here must be
     * followed by a notify call on the adapter.
     */
    internal val mHomeLearnArray: ArrayList<HomeLearnType> by lazy {
        ArrayList<HomeLearnType>()
    }

    /**
     * Reuses a dialog that is still open and otherwise builds one. The close callback only
     * dismisses it, and the reward callback sends the chosen index to checkInForCT. The dismiss
     * listener runs the mask check again and drops the reference.
     */
    internal fun showCheckInDialog(batteryCheckInRsp: BatteryCheckInRsp) {
        activity?.let {
            if (mCheckInDialog == null) {
                mCheckInDialog = DailyCheckInDialog(
                    it
                    , batteryCheckInRsp
                    , {
                        mCheckInDialog?.dismiss()
                    },
                    { rewardIndex ->
                        mViewModel.checkInForCT(rewardIndex)
                    }
                )
            }

            mCheckInDialog?.show()

            mCheckInDialog?.setOnDismissListener {
                checkNeedShowMask()
                mCheckInDialog = null
            }
        }
    }

    /**
     * Only logs the lifecycle state and scopes. Data loading is started by initViews and the
     * observers.
     */
    override fun loadData() {
        super.loadData()
        val currentState = lifecycle.currentState
        val viewModelScope = mViewModel.lifecycleScope
        val activityScope = activity?.lifecycleScope
        Log.d(TAG, "loadData: $currentState $viewModelScope $activityScope")
    }

    private fun observerRefreshToken() {
        lifecycleScope.launch {
            mViewModel.refreshToken.collect {
                if (it.type == ResultType.OK) {
                    bindInviteCodeIfNeed()
                }
            }
        }
    }

    /**
     * Rebuilds the whole list when the second element of the emitted pair reports OK.
     */
    private fun observerSetUserLessonPlan() {
        lifecycleScope.launch {
            streakViewModel.setUserLessonStudyPlan.collect {
                if (it.second.type == ResultType.OK) {
                    reloadData()
                }
            }
        }
    }

    private fun observerCheckClient() {
        lifecycleScope.launch {

            streakViewModel.checkClient.collect(CheckClientCollector(this@LearnFragment))
        }
    }

    private fun observerResidualNum() {
        lifecycleScope.launch {
            mViewModel.residualNum.collect { }
        }
    }

    private fun observerBatteryCheckIn() {
        lifecycleScope.launch {
            mViewModel.batteryCheckIn.collect(BatteryCheckInCollector(this@LearnFragment))
        }
    }

    private fun observerCheckIn() {
        lifecycleScope.launch {
            mViewModel.checkIn.collect(CheckInCollector(this@LearnFragment))
        }
    }

    /**
     * Registers four binders, one per card type. Lookup is by class, so each card type in
     * mHomeLearnArray must be one of these four.
     */
    private val learnAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        // The callbacks are, in order: the card tap, with a flag for review; opening the plan
        // list; a supplier of the current activity; and the switch-lesson action.
        adapter.register(DailyLessonType::class.java, DailyLessonBinder(
            { dailyLessonItem, isReview ->
                activity?.let {
                    // In review mode, a plan whose lessons are all studied opens the plan list
                    // instead of the review screen. Missing ids are passed as -1.
                    if (isReview) {
                        if (dailyLessonItem.dailyLessonResp.allStudied ?: false) {
                            Launch.skipAllPlanActivity(it)
                        } else {
                            LessonReviewActivity.start(
                                it,
                                dailyLessonItem.dailyLessonResp.dlId?.toInt() ?: -1,
                                dailyLessonItem.dailyLessonResp.udlmdId ?: -1,
                                dailyLessonItem.dailyLessonResp.title ?: "", LessonReviewActivity.EXTRA_FROM_HOME_LESSON,
                                dailyLessonItem.dailyLessonResp.chatTypeInt
                            )
                        }
                    } else {

                        if (dailyLessonItem.dailyLessonResp.trial ?: false) {
                            Tracker.track("First_Lesson_click")
                        }

                        // The anonymous-login flag is set on every start tap, before choosing
                        // between the guide, the pick-up dialog and the detail screen.
                        CacheManager.setAnonymousNeedShowLogin(true)
                        if (CacheManager.needShowDailyLessonGuide()) {
                            DailyLessonGuideActivity.start(it, dailyLessonItem.dailyLessonResp)
                            CacheManager.setDailyLessonGuideShown()
                        } else {
                            val dailyLessonResp = dailyLessonItem.dailyLessonResp

                            // The pick-up dialog offers two choices. The first restarts: it posts
                            // ClearLearnProgressEvent with from = 1, resets the chat status on the
                            // server, clears local progress and opens the detail screen. The
                            // second resumes the chat at the spoken percentage.
                            if (dailyLessonResp.needShowPickUpLessonDialog()) {
                                PickUpLessonDialog(
                                    it, {
                                        LiveDataBus.getLiveData(ClearLearnProgressEvent::class.java)
                                            .postValue(
                                                ClearLearnProgressEvent(
                                                    from = 1,
                                                    dailyLessonId = dailyLessonResp.dlId,
                                                    udlmdId = dailyLessonResp.udlmdId
                                                )
                                            )
                                        mViewModel.resetChatStatus(
                                            ResetChatStatusReq(
                                                dlId = dailyLessonResp.dlId,
                                                udlmdId = dailyLessonResp.udlmdId
                                            )
                                        )
                                        resetDailyLessonStatus()
                                        StreakLessonDetailActivity.start(
                                            it,
                                            dailyLessonResp,
                                            chatType = dailyLessonResp.chatTypeInt
                                        )
                                    },
                                    {
                                        // The percentage of sentences already spoken, for example
                                        // 4 of 8 gives 0.5 and so 50.
                                        val num = ((dailyLessonResp.numOfSentencesSpoken ?: 0) * 1.0f / ((dailyLessonResp.numOfSentencesSpokenLimit
                                            ?: 0) * 1.0f) * 100).toInt()
                                        ChatActivity.startStreakLesson(
                                            it,
                                            dailyLessonResp.dlId?.toInt() ?: -1,
                                            dailyLessonResp.udlmdId ?: -1,
                                            dailyLessonResp.title ?: "", dailyLessonResp.chatTypeInt, num,
                                            dailyLessonResp.detail,
                                            userFirst = dailyLessonResp.userFirst ?: false,
                                            trial = dailyLessonResp.trial
                                        )
                                    }).show()
                            } else {
                                StreakLessonDetailActivity.start(
                                    it,
                                    dailyLessonResp,
                                    chatType = dailyLessonResp.chatTypeInt
                                )
                            }
                        }
                    }
                }
            },
            {
                activity?.let {
                    Launch.skipAllPlanActivity(it)
                }
            },
            {
                activity
            },
            {
                // Switching is offered only for lessons that are neither trial nor finished. On
                // the user's personal plan, the dialog either opens the plan list in the mode set
                // by its second argument, or replaces the current lesson without a target id.
                // Otherwise a dialog offers to start a personal plan and shows the shimmer while
                // it loads.
                if (it.dailyLessonResp.trial != true && !it.dailyLessonResp.isFinish()) {
                    activity?.let { activity ->
                        if (it.dailyLessonResp.isMyPersonPlan()) {
                            SwitchLessonDialog(
                                activity, {
                                    Launch.skipAllPlanActivity(activity, true)
                                }, {
                                    it.dailyLessonResp.dlId?.let { id ->
                                        startReplaceLesson(id)
                                    }
                                }
                            ).show()
                        } else {
                            SwitchToPersonPlanDialog(activity) {
                                streakViewModel.startPlan(StartPlanReq(false), false)

                                updateDailyLessonShimmerStatus(true)
                            }.show()
                        }
                    }
                }
            }
        ))
        // A tap on a history card opens its review. A missing dlId, udlmdId or chatType becomes -1
        // and a missing title becomes empty.
        adapter.register(HistoryLessonType::class.java, HistoryLessonNewBinder {
            activity?.let { activity ->
                LessonReviewActivity.start(
                    activity,
                    it.dlId ?: -1,
                    it.udlmdId ?: -1,
                    it.title ?: "", LessonReviewActivity.EXTRA_FROM_HOME_LESSON, it.chatType ?: -1
                )
            }
        })
        // Non-VIP users go to the purchase screen with the tag "nextLearnType". VIP users post
        // SwitchFragmentEvent(4) instead.
        adapter.register(NextLearnType::class.java, NextLessonBinder {

            if (!CacheManager.isVip()) {
                activity?.let {
                    PremiumPurchaseActivity.start(it, "nextLearnType")
                }
            } else {
                LiveDataBus.getLiveData(SwitchFragmentEvent::class.java).postValue(SwitchFragmentEvent(4))
            }
        })

        // The two extra-practice actions post SwitchFragmentEvent(1) and SwitchFragmentEvent(3)
        // respectively.
        adapter.register(ExtraPracticeType::class.java, ExtraPracticeBinder(
            {
                LiveDataBus.getLiveData(SwitchFragmentEvent::class.java).postValue(SwitchFragmentEvent(1))

            },
            {
                LiveDataBus.getLiveData(SwitchFragmentEvent::class.java).postValue(SwitchFragmentEvent(3))
            }
        ))
        adapter
    }

    /**
     * These are single instances, so contains, remove and indexOf find them by identity across all
     * handlers.
     */
    internal val mExtraPracticeType: ExtraPracticeType by lazy { ExtraPracticeType() }

    internal val mNextLearnType: NextLearnType by lazy { NextLearnType() }

    /**
     * Page number passed to getHistoryLesson. reloadData and reloadHistory set it back to 1.
     */
    internal var historyLessonCurrentPageNum = 1

    internal fun getHistoryCurrentPageNum() {
        streakViewModel.getHistoryLesson(historyLessonCurrentPageNum)
    }

    /**
     * Seeds the list with the next-lesson card so later inserts at size - 1 land above it. With
     * itemAnimator set to null, per-item notifies redraw without change animations.
     */
    private fun initRecyclerView() {
        mNextLearnType.isFinish = false
        mHomeLearnArray.add(mNextLearnType)

        learnAdapter.items = mHomeLearnArray
        binding.recyclerView.layoutManager = mLinearLayoutManager
        binding.recyclerView.adapter = learnAdapter
        binding.recyclerView.itemAnimator = null

        // Shows the registration date in the header. The month and day strings from getResultDate
        // are turned into a month name and an unpadded day.
        val user = CacheManager.getUser()
        user?.let {
            val resultDate = getResultDate(it.registTime)

            // The month string maps to a zero-based array index, so "03" becomes 3 and then
            // selects entry 2.
            val month = resources.getStringArray(R.array.month)[resultDate.month.toInt() - 1]

            // Drops the leading character of days below 10, so "05" becomes "5". This relies on
            // single-digit days being zero-padded.
            val day = if (resultDate.day.toInt() < 10) resultDate.day.substring(1) else resultDate.day

            // Chooses the argument order for the same format string from the display-language
            // code. A null or unlisted code uses the default order.
            var registerDate = when (CacheManager.getDisplayLanguage()?.code) {
                "vi", "de", "fr", "pt", "ru", "es" -> //这些语言[日-月-年]
                    resources.getString(R.string.register_date_des, day, month, resultDate.year)
                "ar", "zh_CN", "zh_TW", "ja", "ko" -> //这些语言[年-月-日]
                    resources.getString(R.string.register_date_des, resultDate.year, month, day)
                else -> //默认[月-日-年]
                    resources.getString(R.string.register_date_des, month, day, resultDate.year)
            }

            // If the formatted text is empty, it falls back to the default month-day-year order.
            if (registerDate.isNullOrEmpty()) {
                registerDate = resources.getString(R.string.register_date_des, month, day, resultDate.year)
            }

            binding.headview.setRegistryDate(registerDate)
        }

        // Pull-to-refresh refetches the daily lesson only when no card is shown. History is always
        // reloaded at the current page.
        binding.swiperRefreshLayout.setOnRefreshListener {
            if (!::mDailyLessonType.isInitialized || !mHomeLearnArray.contains(mDailyLessonType)) {
                streakViewModel.getStreakDailyLesson()
            }

            getHistoryCurrentPageNum()
        }

        binding.headview.setHeaderScorllListener(mHeaderScrollListener)
    }

    /**
     * The refresh animation plays once per drag, when the pull first goes past 1.04 while still
     * growing. For example, a drag reaching 1.05 starts it, and pulling further to 1.2 does not
     * replay it. Letting the header fall back below 0.1 resets the maximum and the flag.
     */
    private val mHeaderScrollListener = object : HeaderScrollListener {
        override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
            if (isDragging) {
                if (percent > 1.04f && (mMaxPercent < percent)) {
                    if (!mShowAnimation) {
                        startTopAnimation()
                        mShowAnimation = true
                    }
                }
                if (mMaxPercent < percent) {
                    mMaxPercent = percent
                }
            } else {
                if (percent < 0.1f) {
                    mMaxPercent = percent
                    mShowAnimation = false
                }
            }
        }
    }


    /**
     * The invite code is bound on return to the foreground only when a token is cached.
     */
    fun foregroundEnter() {
        if (CacheManager.getToken() != null) {
            bindInviteCodeIfNeed()
        }
    }

    /**
     * On the first history result after a load, scrolls to the end of the list. If the third item
     * from the end is a history card with at most one entry, it scrolls so that card is at the top
     * instead. For example, [history, daily, next] with one history entry aligns position 0 to the
     * top.
     */
    internal fun scrollToBottom() {

        if (isFirstLoad) {
            if (mHomeLearnArray.size > 2) {
                val type = mHomeLearnArray[mHomeLearnArray.size - 3]
                if (type is HistoryLessonType) {
                    if (type.historyLessonItem.list?.size ?: 0 > 1) {
                        binding.recyclerView.scrollToPosition(mHomeLearnArray.size - 1)
                    } else {
                        mLinearLayoutManager.scrollToPositionWithOffset(mHomeLearnArray.size - 3, 0)
                    }
                } else {
                    binding.recyclerView.scrollToPosition(mHomeLearnArray.size - 1)
                }
            } else {
                binding.recyclerView.scrollToPosition(mHomeLearnArray.size - 1)
            }
            isFirstLoad = false
        }
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    private fun loadHeader() {

    }

    /**
     * The mask is shown only if the cached flag asks for it, the daily card is a trial with no
     * sentences spoken, and its view is currently laid out. findViewByPosition returns null for
     * off-screen positions, and then nothing is shown.
     */
    internal fun checkNeedShowMask() {
        if (CacheManager.getDailyLessonMaskShow()) {
            if (::mDailyLessonType.isInitialized) {
                if (mDailyLessonType.dailyLessonResp.trial == true && (mDailyLessonType.dailyLessonResp.numOfSentencesSpoken
                        ?: 0) < 1
                ) {
                    val index = mHomeLearnArray.indexOf(mDailyLessonType)
                    if (index > -1) {
                        val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                        val container = view?.findViewById<View>(R.id.container)
                        if (container != null) {
                            (activity as? HomeActivity)?.showDailyLessonMask(container)
                        }

                    }
                }
            }
        }
    }

    /**
     * Hides the date on the daily card when the card directly above it is a history card dated
     * today. Any other neighbour, or the card being first or absent from the list, keeps the date
     * visible.
     */
    internal fun checkHasTodayHistory() {
        if (::mDailyLessonType.isInitialized) {
            val index = mHomeLearnArray.indexOf(mDailyLessonType)
            if (index > 0) {
                val historyLessonType = mHomeLearnArray[index - 1]
                if (historyLessonType is HistoryLessonType) {
                    if (getIsToday(ResultDate(historyLessonType.historyLessonItem.dlYear.toString(), historyLessonType.historyLessonItem.dlMonth.toString(), historyLessonType.historyLessonItem.dlDay.toString()))) {
                        mDailyLessonType.canShowDate = false
                    } else {
                        mDailyLessonType.canShowDate = true
                    }
                    return
                }
            }

            mDailyLessonType.canShowDate = true
        }
    }

    /**
     * Resets the list to just the unfinished next-lesson card, resets paging and the first-load
     * scroll, and marks that no history exists. It then requests the daily lesson and page 1 of
     * history again. mDailyLessonType keeps its old value until the new result replaces it.
     */
    internal fun reloadData() {
        mHomeLearnArray.clear()
        mNextLearnType.isFinish = false
        mHomeLearnArray.add(mNextLearnType)
        learnAdapter.notifyDataSetChanged()

        historyLessonCurrentPageNum = 1
        isFirstLoad = true
        App.hasLessionHistory = false
        streakViewModel.getStreakDailyLesson()
        getHistoryCurrentPageNum()
    }

    /**
     * A null dlid asks for a replacement without a chosen lesson. The shimmer stays on until the
     * card is replaced in observerDailylesson.
     */
    private fun startReplaceLesson(oldDLId: Long, dlid: Long? = null) {
        updateDailyLessonShimmerStatus(true)
        streakViewModel.replaceDL(oldDLId, dlid)
    }

    /**
     * Has no effect before the first daily lesson arrives, or while the card is not in the list.
     */
    internal fun updateDailyLessonShimmerStatus(isShimmerLoading: Boolean) {
        if (::mDailyLessonType.isInitialized) {
            mDailyLessonType.isShimmerLoading = isShimmerLoading
            val index = mHomeLearnArray.indexOf(mDailyLessonType)
            if (index > -1) {
                learnAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Set in initViews and removed in onDestroy together with the other forever-observers.
     */
    private var dailyLessonEventObserver: LiveDataBusObserve<DailyLessonEvent>? = null
    private var dailyLessonAllStudyEventObserver: LiveDataBusObserve<DailyLessonAllStudyEvent>? = null

    /**
     * Reloads history from page 1 and leaves the daily card and other cards as they are.
     */
    private fun reloadHistory() {
        historyLessonCurrentPageNum = 1
        getHistoryCurrentPageNum()
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
    }

    companion object {
        const val TAG = "LearnFragment"
    }
}
