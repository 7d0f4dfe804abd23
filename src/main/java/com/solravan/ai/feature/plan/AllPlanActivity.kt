/*
 * Shows a browsable list of lesson plans, grouped by a tab (chat type) and a difficulty, in a
 * RecyclerView whose first item is a shared header. startData requests difficulties and starts a
 * 2-second shimmer timer. The difficulty collector fills the header, picks a difficulty and
 * requests the list for the selected tab. Three list collectors (daily plan, listen pod, grammar)
 * cache non-empty lists per difficulty and append cards only when the response matches the
 * header's current tab and difficulty. Header clicks rebuild mItemList from those caches or fire a
 * new request, and isShimmerTimeOut keeps the error and empty views hidden until the timer has
 * run.
 */
package com.solravan.ai.feature.plan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AllGrammarRsp
import com.solravan.ai.data.bean.AllListenPodRsp
import com.solravan.ai.data.bean.AllPlanHeaderType
import com.solravan.ai.data.bean.AllPlanItemInfo
import com.solravan.ai.data.bean.AllPlanLessonCardType
import com.solravan.ai.data.bean.AllPlanRsp
import com.solravan.ai.data.bean.BaseAllPlanType
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.DifficultyLabelInfo
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.ListenTalkCardType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.TutorLessonCardType
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent
import com.solravan.ai.data.livedata.ReplaceLessonEvent
import com.solravan.ai.databinding.ActivityAllPlanBinding
import com.solravan.ai.feature.chat.ChatViewModel.Companion.CHAT_TYPE_DIALY_LESSON
import com.solravan.ai.feature.chat.ChatViewModel.Companion.CHAT_TYPE_GRAAMER_LESSON
import com.solravan.ai.feature.chat.ChatViewModel.Companion.CHAT_TYPE_POD_LESSON
import com.solravan.ai.feature.home.listen.ListenTalkPlanItem
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllPlanActivity : Hilt_AllPlanActivity<ActivityAllPlanBinding>() {

    /**
     * EXTRA_SWITCH_LESSON_MODE is the intent key read in initVariables. When it is true, the title
     * and view1 to view3 are hidden, and the flag is passed on to every lesson detail launch and
     * card.
     */
    companion object {
        const val EXTRA_SWITCH_LESSON_MODE = "extra_switch_lesson_mode"
    }

    /**
     * Supplies the request methods, the loading flags and the four flows collected in obseverData.
     */
    private val mViewModel: StreakViewModel by viewModels2()
    /**
     * This list is the adapter's own item list (assigned in initViews), so any change here must be
     * followed by notifyDataSetChanged. Once difficulties load, the header is its first entry and
     * the cards follow it.
     */
    private val mItemList = ArrayList<BaseAllPlanType>()
    /**
     * Set, together with mClickPlanPartItemInfo, when a daily plan card is clicked, just before
     * the detail screen opens.
     */
    private var mClickAllPlanItemInfo: AllPlanItemInfo? = null
    private var mClickPlanPartItemInfo: PlanPartItemInfo? = null
    /**
     * Set, together with mCurrentPlanPartItemInfo, while cards of the current selection are
     * appended. When several items are marked onGoing, the last one wins.
     */
    private var mCurrentAllPlanItemInfo: AllPlanItemInfo? = null
    private var mCurrentPlanPartItemInfo: PlanPartItemInfo? = null
    /**
     * These four hold the latest result of each request, or null if none has arrived yet.
     * mRunnable reads them to choose between the error view, the empty view and the list.
     * startData resets only the first two.
     */
    private var mDiffItemRsp: Result2<DifficultyRsp>? = null
    private var mAllPlanRsp: Result2<AllPlanRsp>? = null
    private var mAllListenPodRsp: Result2<AllListenPodRsp>? = null
    private var mTutorLessonRsp: Result2<AllGrammarRsp>? = null
    private var mDifficultyList: List<DifficultyItemInfo>? = null
    /**
     * Caches daily plan lists per difficulty, filled only from responses whose chat type is
     * CHAT_TYPE_DIALY_LESSON. As in the two maps below, only non-empty lists are stored, so a
     * difficulty that came back empty has no entry and is requested again on the next click.
     */
    private val mHashMap = HashMap<DifficultyItemInfo, List<AllPlanItemInfo>>()
    private val mListenPodHashMap = HashMap<DifficultyItemInfo, List<PlanPartItemInfo>>()
    private val mTutotLessonHashMap = HashMap<DifficultyItemInfo, List<PlanPartItemInfo>>()
    /**
     * Read from the intent in initVariables, before initViews builds anything that depends on it.
     */
    private var mSwitchModel: Boolean = false
    /**
     * Stays false from startData until mRunnable runs. While it is false, checkShowErrorView and
     * checkShowEmptyView do nothing, and the collectors leave the shimmer visible.
     */
    private var isShimmerTimeOut: Boolean = false

    /**
     * Registers four item types: the header, daily plan cards, listen pod cards and grammar cards.
     * Card clicks open the lesson detail screen, each type with its own mode constant.
     */
    private val mAdapter = MultiTypeAdapter().apply {
        // The header binder takes three callbacks, in this order: a difficulty click, a header
        // action, and a tab label click.
        register(
            AllPlanHeaderType::class,
            AllPlanHeaderBinder(this@AllPlanActivity, { difficultyItemInfo ->
                if (binding.recyclerView.isComputingLayout) {
                    binding.recyclerView.postDelayed({
                        // The retry is dropped if the screen has been destroyed or a layout is
                        // still running. Any exception it throws is printed, not rethrown.
                        if (!isUIDestroyed() && !binding.recyclerView.isComputingLayout) {
                            try {
                                onDifficultyTabClick(difficultyItemInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 300)
                } else {
                    onDifficultyTabClick(difficultyItemInfo)
                }
            }, {
                // Opens the detail screen with no plan item. The mode depends on whether the
                // header's isPersonGoing flag is exactly true, and null counts as not going.
                Launch.skipThemeLessonDetailActivity(
                    this@AllPlanActivity,
                    null,
                    if (it.isPersonGoing == true) ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_MY else ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_MY_NOT
                )
            }, { header ->
                if (binding.recyclerView.isComputingLayout) {
                    binding.recyclerView.postDelayed({
                        if (!isUIDestroyed() && !binding.recyclerView.isComputingLayout) {
                            try {
                                onTabLabelClick(header)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 300)
                } else {
                    onTabLabelClick(header)
                }
            }
            )
        )
        // Records which plan and part were clicked, then opens the part in package mode, passing
        // the switch flag.
        register(AllPlanLessonCardType::class.java, LearnPlanItem({ lessonCardItemInfo, planPartItemInfo ->
            mClickAllPlanItemInfo = lessonCardItemInfo.allPlanItemInfo
            mClickPlanPartItemInfo = planPartItemInfo
            Launch.skipThemeLessonDetailActivity(
                this@AllPlanActivity,
                planPartItemInfo,
                ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_PACKAGE,
                mSwitchModel
            )
        }))
        // The second lambda returns the card's bottom margin. For [header, A, B], B has index 2,
        // which equals size - 1, so it gets 40 dp. A gets 16 dp.
        register(ListenTalkCardType::class.java, ListenTalkPlanItem({
            Launch.skipThemeLessonDetailActivity(this@AllPlanActivity, it.itemInfo, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_LISTEN_POD, mSwitchModel)
        }, {
            val index = mItemList.indexOf(it)
            dip2px(
                this@AllPlanActivity, if (index == mItemList.size - 1)
                    40f
                else
                    16f
            )
        }))
        // Same margin rule as the listen pod cards: 40 dp for the last item in mItemList and 16 dp
        // for all others.
        register(TutorLessonCardType::class.java, TutorLessonPlanItem({
            Launch.skipThemeLessonDetailActivity(this@AllPlanActivity, it.itemInfo, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON, mSwitchModel)
        }, {
            val index = mItemList.indexOf(it)
            dip2px(
                this@AllPlanActivity, if (index == mItemList.size - 1)
                    40f
                else
                    16f
            )
        }))
    }

    /**
     * A single header instance is reused whenever the list is rebuilt, and it holds the selected
     * tab, the selected difficulty and the labels. Its isSwitchLessonModel is copied only once, on
     * first access, so mSwitchModel must already be set by then.
     */
    private val mAllPlanHeaderType: AllPlanHeaderType by lazy {
        AllPlanHeaderType().apply {
            isSwitchLessonModel = mSwitchModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState = savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // Defaults to false when the intent or the extra is missing.
        mSwitchModel = intent?.getBooleanExtra(EXTRA_SWITCH_LESSON_MODE, false) ?: false
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * The adapter is attached before startData, so the header added by the difficulty collector is
     * rendered into a RecyclerView that is already set up.
     */
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.closeImg.setOnClickListener {
            finish()
        }
        mAdapter.items = mItemList
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Retry behaviour: with no items at all (difficulties never loaded), the whole load
        // restarts. Otherwise the current tab is re-run, which rebuilds from the cache or requests
        // again.
        binding.errorEmptyView.setClickCallBack {
            if (mItemList.isEmpty()) {
                startData()
            } else {
                mAllPlanHeaderType.mCurrenSelectTab?.let {
                    onTabLabelClick(it)
                }
            }
        }
        binding.title.visibility = if (mSwitchModel) View.GONE else View.VISIBLE
        startData()
        obseverData()
    }


    /**
     * Runs 2000 ms after startData and sets isShimmerTimeOut. Until then, checkShowErrorView and
     * checkShowEmptyView do nothing, so the shimmer stays up for at least 2 s. If the difficulty
     * response or every list response for a loadable tab is still missing, the shimmer is left
     * showing. The collector
     * that later receives the response hides it, since the flag is now true.
     */
    private val mRunnable = object : Runnable {
        // The flag is set before the destroyed check, so collectors that run later can still hide
        // the shimmer.
        override fun run() {
            isShimmerTimeOut = true
            if (this@AllPlanActivity.isUIDestroyed()) {
                return
            }
            // With no difficulty response yet, nothing is decided here.
            if (mDiffItemRsp != null) {
                if (mDiffItemRsp?.type != ResultType.OK) {
                    checkShowErrorView()
                    return
                }
                val difficultyRsp = mDiffItemRsp?.t
                if (difficultyRsp?.difficultyList.isNullOrEmpty()) {
                    checkShowEmptyView()
                    return
                }
                // At least one list request has finished, in any tab or difficulty.
                if (mAllPlanRsp != null || mAllListenPodRsp != null || mTutorLessonRsp != null) {
                    // any finished request that failed shows the error view
                    if ((mAllPlanRsp != null && mAllPlanRsp?.type != ResultType.OK)
                        || (mAllListenPodRsp != null && mAllListenPodRsp?.type != ResultType.OK)
                        || (mTutorLessonRsp != null && mTutorLessonRsp?.type != ResultType.OK)
                    ) {
                        checkShowErrorView()
                        return
                    } else if (mItemList.size < 2) {
                        checkShowEmptyView()
                        return
                    }
                    // Every finished list request succeeded and cards exist, so the list is
                    // revealed.
                    binding.shimmerLayout.hideShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else if (mAllPlanHeaderType.mCurrenSelectTab?.chatType !in listOf(CHAT_TYPE_DIALY_LESSON, CHAT_TYPE_POD_LESSON, CHAT_TYPE_GRAAMER_LESSON)) {
                    checkShowEmptyView()
                }
            }
        }

    }

    /**
     * Can run again from the retry button. Removing the pending runnable first makes each attempt
     * get a full 2-second shimmer window.
     */
    private fun startData() {
        mDiffItemRsp = null
        mAllPlanRsp = null
        isShimmerTimeOut = false
        MainHandler.removeRunnable(mRunnable)
        if (mSwitchModel) {
            binding.view1.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.view3.visibility = View.GONE
        }
        // The list stays at its current visibility. Only the error view is hidden and the
        // full-screen shimmer is shown while difficulties load.
        binding.errorEmptyView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
        // The response arrives through the allPlanDifficultys collector started in obseverData.
        mViewModel.getDifficultys()
        // Schedules mRunnable on the main handler. onDestroy removes it, so it cannot run after
        // the screen is gone.
        MainHandler.mainHandler.postDelayed(mRunnable, 2000)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun obseverData() {
        lifecycleScope.launch {
            // Each emission is read as (difficulty, result, chat type). The chat type is compared
            // with the selected tab, and the difficulty with the header's current selection.
            mViewModel.allPlanData.collect {
                mAllPlanRsp = it.second
                // The shimmer is hidden only for the response the user is currently waiting for,
                // and only after the 2-second window. Before that, mRunnable takes care of it.
                if (checkIsCurrentReq(it.third, it.first) && isShimmerTimeOut) {
                    binding.shimmerLayout.hideShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }

                when (it.second.type) {
                    ResultType.OK -> {
                        binding.errorEmptyView.visibility = View.GONE
                        var isEmpty = true
                        it.second.t?.officialPlanList?.apply {
                            // personalOnGoing is copied to the header from any response with a
                            // plan list, even one for another selection.
                            mAllPlanHeaderType.isPersonGoing = it.second.t?.personalOnGoing
                            if (isNotEmpty()) {
                                isEmpty = false
                                // Caching does not depend on the current selection, so a response
                                // that arrives after the user moved elsewhere still fills the
                                // cache for a later click.
                                if (it.third == CHAT_TYPE_DIALY_LESSON) {
                                    mHashMap[it.first] = this
                                }
                                if (checkIsCurrentReq(it.third, it.first)) {
                                    // For each plan, the first onGoing card is marked with the
                                    // switch flag and recorded as current. Then one card item is
                                    // added for the plan.
                                    forEach { allPlanItemInfo ->
                                        allPlanItemInfo.cardList?.firstOrNull { planPartItemInfo ->
                                            planPartItemInfo.onGoing == true
                                        }?.let { planPartItemInfo ->
                                            planPartItemInfo.isSwitchLessonModel =
                                                mSwitchModel
                                            mCurrentAllPlanItemInfo = allPlanItemInfo
                                            mCurrentPlanPartItemInfo = planPartItemInfo
                                        }
                                        mItemList.add(
                                            AllPlanLessonCardType(
                                                allPlanItemInfo
                                            )
                                        )
                                    }
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        // An empty list for the current selection shows the empty view. The
                        // non-empty check requires the header to be present, and the view is
                        // placed below it.
                        if (isEmpty && mItemList.isNotEmpty() && checkIsCurrentReq(
                                it.third,
                                it.first
                            )
                        ) {
                            checkShowEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // Errors for responses that are not current are ignored. Their result is
                        // still kept in mAllPlanRsp for mRunnable.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(it.third, it.first)) {
                            checkShowErrorView()
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.allPlanDifficultys.collect {
                mDiffItemRsp = it
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.apply {
                            // The first display label becomes the selected tab. The when below
                            // uses its chatType to pick which list to request.
                            mAllPlanHeaderType.displayLabelList = displayLabelList
                            if (displayLabelList.isNullOrEmpty().not()) {
                                mAllPlanHeaderType.mCurrenSelectTab = displayLabelList!![0]
                            }
                            if (difficultyList.isNullOrEmpty().not()) {
                                mDifficultyList = difficultyList
                                mAllPlanHeaderType.list = difficultyList
                                // The difficulty marked selected is preferred, otherwise the first
                                // one. For [A(selected=false), B(selected=true)], B is chosen. If
                                // no item has selected set to exactly true, A is chosen.
                                val difficultyItemInfo = difficultyList!!.firstOrNull {
                                    it.selected == true
                                } ?: difficultyList!!.first()
                                mAllPlanHeaderType.currentSelectItem = difficultyItemInfo
                                // The header is added only after its list, labels and selection
                                // are filled, so the binder renders a complete header.
                                mItemList.add(mAllPlanHeaderType)
                                mAdapter.notifyDataSetChanged()
                                when (mAllPlanHeaderType.mCurrenSelectTab?.chatType) {
                                    CHAT_TYPE_DIALY_LESSON -> {
                                        mViewModel.getAllPlanData(difficultyItemInfo, CHAT_TYPE_DIALY_LESSON)
                                    }

                                    CHAT_TYPE_POD_LESSON -> {
                                        mViewModel.getAllListenPodDataData(difficultyItemInfo)
                                    }

                                    CHAT_TYPE_GRAAMER_LESSON -> {
                                        mViewModel.getAllPlanListForGrammar(difficultyItemInfo)
                                    }

                                    else -> {
                                        // The selected tab's type has no loader, so the empty view
                                        // is shown under the header.
                                        checkShowEmptyView()
                                    }
                                }
                                // Skips the empty view below, which is reached only when the
                                // result carries no data or an empty difficulty list.
                                return@collect
                            }
                        }
                        checkShowEmptyView()
                    }

                    ResultType.GenericException -> {
                        checkShowErrorView()
                    }

                    else -> {}
                }
            }
        }
        // Either event closes this screen. The returned observers are kept so onDestroy can remove
        // them.
        packagePlanChangeLiveDataBusObserve = LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).observerNonStickyForever {
            finish()
        }
        replaceLessonLiveDataBusObserve = LiveDataBus.getLiveData(ReplaceLessonEvent::class.java).observerNonStickyForever {
            finish()
        }
        lifecycleScope.launch {
            // Each emission is read as (difficulty, result). The chat type is implied, so
            // CHAT_TYPE_POD_LESSON is passed to checkIsCurrentReq.
            mViewModel.allListenPodData.collect {
                mAllListenPodRsp = it.second
                // A difficulty picked while this request ran was skipped, so it is requested now.
                if (!checkIsCurrentReq(CHAT_TYPE_POD_LESSON, it.first) && mAllPlanHeaderType.mCurrenSelectTab?.chatType == CHAT_TYPE_POD_LESSON) {
                    // Requests again only if that difficulty is not cached yet, so it is not
                    // loaded twice.
                    mAllPlanHeaderType.currentSelectItem?.let { currentSelectItem ->
                        if (mListenPodHashMap[currentSelectItem] == null) {
                            mViewModel.getAllListenPodDataData(currentSelectItem)
                        }
                    }
                }
                if (checkIsCurrentReq(CHAT_TYPE_POD_LESSON, it.first) && isShimmerTimeOut) {
                    binding.shimmerLayout.hideShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }

                when (it.second.type) {
                    ResultType.OK -> {
                        binding.errorEmptyView.visibility = View.GONE
                        var isEmpty = true
                        it.second.t?.cardList?.apply {
                            // As in the daily plan collector, the header's isPersonGoing follows
                            // the most recent response, whatever its selection.
                            mAllPlanHeaderType.isPersonGoing = it.second.t?.personalOnGoing
                            if (isNotEmpty()) {
                                isEmpty = false
                                // Listen pod lists are cached for every non-empty response,
                                // whether or not it is current.
                                mListenPodHashMap[it.first] = this
                                if (checkIsCurrentReq(CHAT_TYPE_POD_LESSON, it.first)) {
                                    // Each card becomes a ListenTalkCardType carrying the switch
                                    // flag. An onGoing card is recorded as current.
                                    forEach { iten ->
                                        if (iten.onGoing == true) {
                                            mCurrentPlanPartItemInfo = iten
                                        }
                                        mItemList.add(ListenTalkCardType().apply {
                                            itemInfo = iten
                                            isSwitchLessonModel = mSwitchModel
                                        })
                                    }
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        // Shows the empty view for the current listen pod selection when its card
                        // list is missing or empty.
                        if (isEmpty && mItemList.isNotEmpty() && checkIsCurrentReq(
                                CHAT_TYPE_POD_LESSON,
                                it.first
                            )
                        ) {
                            checkShowEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // Same rule as the daily plan collector: errors are shown only for the
                        // current selection and only once the header exists.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(CHAT_TYPE_POD_LESSON, it.first)) {
                            checkShowErrorView()
                        }
                    }

                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.grammarPlanData.collect {
                mTutorLessonRsp = it.second
                // Mirrors the listen pod collector. When a stale grammar response lands while the
                // grammar tab is open, the current difficulty is fetched if it is not cached.
                if (!checkIsCurrentReq(CHAT_TYPE_GRAAMER_LESSON, it.first) && mAllPlanHeaderType.mCurrenSelectTab?.chatType == CHAT_TYPE_GRAAMER_LESSON) {
                    mAllPlanHeaderType.currentSelectItem?.let { currentSelectItem ->
                        if (mTutotLessonHashMap[currentSelectItem] == null) {
                            mViewModel.getAllPlanListForGrammar(currentSelectItem)
                        }
                    }
                }
                // Reveals the list for the current grammar selection once the shimmer window is
                // over.
                if (checkIsCurrentReq(CHAT_TYPE_GRAAMER_LESSON, it.first) && isShimmerTimeOut) {
                    binding.shimmerLayout.hideShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        binding.errorEmptyView.visibility = View.GONE
                        var isEmpty = true
                        it.second.t?.cardList?.apply {
                            mAllPlanHeaderType.isPersonGoing = it.second.t?.personalOnGoing
                            if (isNotEmpty()) {
                                isEmpty = false
                                // Grammar lists are cached per difficulty whenever the response is
                                // non-empty.
                                mTutotLessonHashMap[it.first] = this
                                if (checkIsCurrentReq(CHAT_TYPE_GRAAMER_LESSON, it.first)) {
                                    // Each grammar card becomes a TutorLessonCardType. An onGoing
                                    // card is recorded as current.
                                    forEach { itemInfo ->
                                        if (itemInfo.onGoing == true) {
                                            mCurrentPlanPartItemInfo = itemInfo
                                        }
                                        mItemList.add(TutorLessonCardType().apply {
                                            this@apply.itemInfo = itemInfo
                                        })
                                    }
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        // Shows the empty view for the current grammar selection when its card
                        // list is missing or empty.
                        if (isEmpty && mItemList.isNotEmpty() && checkIsCurrentReq(
                                CHAT_TYPE_GRAAMER_LESSON,
                                it.first
                            )
                        ) {
                            checkShowEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // Grammar errors surface only for the current selection, and only after
                        // the header has been added.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(CHAT_TYPE_GRAAMER_LESSON, it.first)) {
                            checkShowErrorView()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * True only when both the tab and the difficulty match the header. For example, with the
     * grammar tab and difficulty B selected, a grammar response for A or a pod response for B
     * returns false. A null item matches only while no difficulty is selected.
     */
    private fun checkIsCurrentReq(chatType: Int, item: DifficultyItemInfo?): Boolean {
        return mAllPlanHeaderType.mCurrenSelectTab?.chatType == chatType && mAllPlanHeaderType.currentSelectItem == item
    }

    /**
     * Does nothing inside the 2-second window. When items exist, the error view's top margin is
     * set to the height of the view at position 0 (the header), so the header stays visible above
     * it. The margin is 0 if that view is not laid out.
     */
    private fun checkShowErrorView() {
        if (isShimmerTimeOut) {
            binding.shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin =
                        binding.recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
                    binding.errorEmptyView.layoutParams = this
                }
                binding.recyclerView.visibility = View.VISIBLE
            }

            binding.errorEmptyView.showError()
        }
    }

    /**
     * Same gating and header offset as checkShowErrorView, but shows the empty state.
     */
    private fun checkShowEmptyView() {
        if (isShimmerTimeOut) {
            binding.shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin =
                        binding.recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
                    binding.errorEmptyView.layoutParams = this
                }
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.errorEmptyView.showEmpty()
        }
    }

    /**
     * Rebuilds the list for a new difficulty under the current tab. A cached list is shown at
     * once. Otherwise a request is made and a skeleton appears below the header. The collectors
     * append its result only if it matches the header's current selection.
     */
    private fun onDifficultyTabClick(difficultyItemInfo: DifficultyItemInfo) {
        binding.errorEmptyView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.hideShimmer()
        mItemList.clear()
        mItemList.add(mAllPlanHeaderType)
        when (mAllPlanHeaderType.mCurrenSelectTab?.chatType) {
            CHAT_TYPE_DIALY_LESSON -> {
                if (mHashMap[difficultyItemInfo] != null) {
                    mHashMap[difficultyItemInfo]?.forEach {
                        mItemList.add(AllPlanLessonCardType(it))
                    }
                } else {
                    // No second request is sent while one is in flight. The listen pod and grammar
                    // collectors re-request the selected difficulty when a stale response comes
                    // back.
                    if (!mViewModel.isAllPlanLoading) {
                        mViewModel.getAllPlanData(difficultyItemInfo, CHAT_TYPE_DIALY_LESSON)
                    }
                    showAllPlanLoadView()
                }
            }

            CHAT_TYPE_POD_LESSON -> {
                //听力
                if (mListenPodHashMap[difficultyItemInfo] != null) {
                    mListenPodHashMap[difficultyItemInfo]?.forEach {
                        mItemList.add(ListenTalkCardType().apply {
                            itemInfo = it
                            isSwitchLessonModel = mSwitchModel
                        })
                    }
                } else {
                    if (!mViewModel.isListenPodLoading) {
                        mViewModel.getAllListenPodDataData(difficultyItemInfo)
                    }
                    showListenPodLoadView()
                }
            }

            CHAT_TYPE_GRAAMER_LESSON -> {
                //语法
                if (mTutotLessonHashMap[difficultyItemInfo] != null) {
                    mTutotLessonHashMap[difficultyItemInfo]?.forEach {
                        mItemList.add(TutorLessonCardType().apply {
                            itemInfo = it
                        })
                    }
                } else {
                    if (!mViewModel.isTutorLessonLoading) {
                        mViewModel.getAllPlanListForGrammar(difficultyItemInfo)
                    }
                    // The grammar tab reuses the listen pod skeleton layout while loading.
                    showListenPodLoadView()
                }
            }
        }
        // Runs in every branch, so the header-only list is drawn even while data is loading.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Kept to remove the event bus observers in onDestroy.
     */
    private var packagePlanChangeLiveDataBusObserve: LiveDataBusObserve<ChangeLessonPlanEvent>? = null
    private var replaceLessonLiveDataBusObserve: LiveDataBusObserve<ReplaceLessonEvent>? = null

    /**
     * Rebuilds the list for a new tab, using the header's current difficulty. If no difficulty is
     * selected, only the header is shown and nothing is requested.
     */
    private fun onTabLabelClick(difficultyLabelInfo: DifficultyLabelInfo) {
        binding.errorEmptyView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.hideShimmer()
        mItemList.clear()
        mItemList.add(mAllPlanHeaderType)
        when (difficultyLabelInfo.chatType) {
            CHAT_TYPE_DIALY_LESSON -> {
                // Cache lookup by the selected difficulty. A miss issues a request, unless one is
                // already loading, and shows the daily plan skeleton.
                if (mHashMap[mAllPlanHeaderType.currentSelectItem] != null) {
                    mHashMap[mAllPlanHeaderType.currentSelectItem]?.forEach {
                        mItemList.add(AllPlanLessonCardType(it))
                    }
                } else {
                    mAllPlanHeaderType.currentSelectItem?.let { currentSelectItem ->
                        if (!mViewModel.isAllPlanLoading) {
                            mViewModel.getAllPlanData(currentSelectItem, CHAT_TYPE_DIALY_LESSON)
                        }
                        showAllPlanLoadView()
                    }
                }
            }

            CHAT_TYPE_POD_LESSON -> {
                //听力
                if (mListenPodHashMap[mAllPlanHeaderType.currentSelectItem] != null) {
                    mListenPodHashMap[mAllPlanHeaderType.currentSelectItem]?.forEach {
                        mItemList.add(ListenTalkCardType().apply {
                            itemInfo = it
                            isSwitchLessonModel = mSwitchModel
                        })
                    }
                } else {
                    mAllPlanHeaderType.currentSelectItem?.let { currentSelectItem ->
                        if (!mViewModel.isListenPodLoading) {
                            mViewModel.getAllListenPodDataData(currentSelectItem)
                        }
                        showListenPodLoadView()
                    }
                }
            }

            CHAT_TYPE_GRAAMER_LESSON -> {
                //语法
                if (mTutotLessonHashMap[mAllPlanHeaderType.currentSelectItem] != null) {
                    mTutotLessonHashMap[mAllPlanHeaderType.currentSelectItem]?.forEach {
                        mItemList.add(TutorLessonCardType().apply {
                            itemInfo = it
                        })
                    }
                } else {
                    mAllPlanHeaderType.currentSelectItem?.let { currentSelectItem ->
                        if (!mViewModel.isTutorLessonLoading) {
                            mViewModel.getAllPlanListForGrammar(currentSelectItem)
                        }
                        showListenPodLoadView()
                    }
                }
            }
        }
        // Redraws the rebuilt list in every case, including a header-only list while loading.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the daily plan skeleton (allPlanCl) and hides the other two. The shimmer is pushed
     * down by the header's height, so the header stays usable while cards load.
     */
    private fun showAllPlanLoadView() {
        binding.errorEmptyView.visibility = View.GONE
        binding.headerCl.visibility = View.GONE
        binding.allPlanCl.visibility = View.VISIBLE
        binding.listenPodCl.visibility = View.GONE
        (binding.shimmerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = binding.recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
            binding.shimmerLayout.layoutParams = this
        }
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
    }

    /**
     * Same as showAllPlanLoadView, but shows the listen pod skeleton (listenPodCl).
     */
    private fun showListenPodLoadView() {
        binding.errorEmptyView.visibility = View.GONE
        binding.headerCl.visibility = View.GONE
        binding.allPlanCl.visibility = View.GONE
        binding.listenPodCl.visibility = View.VISIBLE
        (binding.shimmerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = binding.recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
            binding.shimmerLayout.layoutParams = this
        }
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
    }

    /**
     * Cancels the pending shimmer timer. The event bus observers were registered without a
     * lifecycle owner, so they are removed here to stop them outliving the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainHandler.removeRunnable(mRunnable)
        packagePlanChangeLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(ChangeLessonPlanEvent::class.java).removeObserver(it)
        }
        replaceLessonLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(ReplaceLessonEvent::class.java).removeObserver(it)
        }
    }
}
