/*
 * Shows a header of difficulty tabs followed by listen/talk cards for the selected difficulty,
 * with a shimmer loader, an error view and an empty view. startData shows the shimmer, asks
 * StreakViewModel for difficulties and posts mRunnable two seconds later. The difficulty collector
 * picks a tab, adds the header and requests that tab's cards. The card collector caches each card
 * list by difficulty and appends it only if its tab is still selected. Error and empty views
 * appear only after the timeout, so whichever comes last, the data or the timer, decides the final
 * state.
 */
package com.solravan.ai.feature.home.listen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AllListenPodRsp
import com.solravan.ai.data.bean.BaseAllPlanType
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.ListenTalkCardType
import com.solravan.ai.data.bean.PlanLevelHeaderCardType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.databinding.ActivityListenTalkBinding
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity

@AndroidEntryPoint
class ListenTalkActivity : Hilt_ListenTalkActivity<ActivityListenTalkBinding>() {
    /**
     * Holds the tab list and currentSelectItem, and sits at position 0 of mItemList once
     * difficulties load; checkIsCurrentReq compares responses against its selection.
     */
    private val mPlanLevelHeaderCardType: PlanLevelHeaderCardType by lazy { PlanLevelHeaderCardType() }

    private val mViewModel: StreakViewModel by viewModels2()
    /**
     * Set by mRunnable and reset by startData; checkShowErrorView and checkShowEmptyView do
     * nothing while it is false, so results that arrive early wait for mRunnable to show them.
     */
    var isShimmerTimeOut = false
    var mDiffItemRsp: Result2<DifficultyRsp>? = null
    /**
     * Card lists per difficulty, keyed by DifficultyItemInfo equality. Only non-empty successful
     * lists are stored, so a tab that failed or came back empty is requested again when clicked.
     */
    val mListenPodHashMap = HashMap<DifficultyItemInfo, List<PlanPartItemInfo>>()
    /**
     * Same instance as mAdapter.items, so edits here followed by notifyDataSetChanged update the
     * screen. A size below 2 means only the header is present and there are no cards.
     */
    val mItemList = mutableListOf<BaseAllPlanType>()
    val mAdapter: MultiTypeAdapter = run {
        val adapter=MultiTypeAdapter()
        adapter.register(PlanLevelHeaderCardType::class.java, PlanLevelHeaderItem {
            // Notifying the adapter while RecyclerView computes layout throws, so the click is
            // retried after 300 ms. It is dropped if layout is still running then or the activity
            // is gone.
            if (binding.recycleView.isComputingLayout) {
                binding.recycleView.postDelayed({
                    if (isUIDestroyed().not()) {
                        if (binding.recycleView.isComputingLayout.not()) {
                            try {
                                onDifficultyTabClick(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }, 300)
            } else {
                onDifficultyTabClick(it)
            }
        })
        adapter.register(ListenTalkCardType::class.java, ListenTalkPlanItem({
            // Opens the lesson detail for the tapped card in listen-pod mode.
            Launch.skipThemeLessonDetailActivity(this, it.itemInfo, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_LISTEN_POD)
        }, {
            dip2px(16f)
        }, R.drawable.shape_white_20))
        adapter
    }
    private var mAllListenPodRsp: Result2<AllListenPodRsp>? = null
    /**
     * Difficulty whose card request was started last; onDifficultyTabClick uses it with
     * isListenPodLoading to avoid a duplicate request.
     */
    private var mListenPodReqItem: DifficultyItemInfo? = null

    // Runs once the shimmer has been shown long enough and switches to content, error or empty state.
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            isShimmerTimeOut = true
            if (isUIDestroyed()) {
                return
            }
            // If no difficulty result has arrived, nothing happens here; the collector handles it
            // later because isShimmerTimeOut is now true. The same applies when no card result has
            // arrived. Example: card result OK but mItemList is [header], size 1, so the empty
            // view is shown.
            if (mDiffItemRsp != null) {
                if (mDiffItemRsp?.type != ResultType.OK) {
                    checkShowErrorView()
                } else if (mDiffItemRsp?.t?.difficultyList.isNullOrEmpty()) {
                    checkShowEmptyView()
                } else if (mAllListenPodRsp != null) {
                    if (mAllListenPodRsp?.type != ResultType.OK) {
                        checkShowErrorView()
                    } else if (mItemList.size < 2) {
                        checkShowEmptyView()
                    } else {
                        binding.shimmerLayout.hideShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        binding.recycleView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.backImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        mAdapter.items = mItemList
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        // An empty list means difficulties never loaded, so everything restarts. Otherwise the
        // current tab is rebuilt, which requests again if its cards are not cached.
        binding.errorEmptyView.setClickCallBack {
            if (mItemList.isEmpty()) {
                startData()
            } else {
                val item = mPlanLevelHeaderCardType.currentSelectItem
                if (item != null) {
                    onDifficultyTabClick(item)
                }
            }
        }
        startData()

    }

    private fun startData() {
        isShimmerTimeOut = false
        // Drops a pending timer so a retry always gets a full two seconds of shimmer.
        MainHandler.removeRunnable(mRunnable)
        binding.errorEmptyView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
        mViewModel.getDifficultys()
        MainHandler.mainHandler.postDelayed(mRunnable, 2_000)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            mViewModel.allPlanDifficultys.collect {
                mDiffItemRsp = it
                when (it.type) {
                    ResultType.OK -> {
                        val t = it.t
                        if (t != null) {
                            if (!t.difficultyList.isNullOrEmpty()) {
                                mPlanLevelHeaderCardType.list = t.difficultyList
                                // Uses the tab flagged selected, else the first one; the non-empty
                                // check above keeps first() from throwing.
                                val infoItem=t.difficultyList!!.find { it.selected == true }?:t.difficultyList!!.first()
                                mPlanLevelHeaderCardType.currentSelectItem = infoItem
                                mItemList.add(mPlanLevelHeaderCardType)
                                mAdapter.notifyDataSetChanged()

                                mListenPodReqItem = infoItem
                                mViewModel.getAllListenPodDataData(infoItem)

                            } else {
                                // Before the timeout this does nothing; mRunnable later sees the
                                // empty list and shows the empty view.
                                checkShowEmptyView()
                            }
                        }
                    }
                    ResultType.GenericException -> {
                        checkShowErrorView()
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.allListenPodData.collect {
                // The pair is (requested difficulty, result).
                mAllListenPodRsp = it.second
                // After the timeout the loader is hidden as soon as the selected tab's response
                // arrives; before it, mRunnable does this.
                if (isShimmerTimeOut && checkIsCurrentReq(it.first)) {
                    binding.shimmerLayout.hideShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recycleView.visibility = View.VISIBLE
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        binding.errorEmptyView.visibility = View.GONE
                        if (!it.second.t?.cardList.isNullOrEmpty()) {
                            // Cached even when another tab is now selected, so switching back
                            // shows it without a request.
                            mListenPodHashMap[it.first] = it.second.t?.cardList!!
                            if (checkIsCurrentReq(it.first)) {
                                mItemList.addAll(it.second.t?.cardList!!.map { ListenTalkCardType().apply { this.itemInfo=it } })
                                mAdapter.notifyDataSetChanged()
                                // Skips the empty check below, which is reached only for an empty
                                // card list or for a tab that is no longer selected.
                                return@collect
                            }

                        }
                        // mItemList is non-empty only once the header exists, so an empty result
                        // shows under the tabs.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(it.first)) {
                            checkShowEmptyView()
                        }
                    }
                    ResultType.GenericException -> {
                        // Errors for tabs that are no longer selected are ignored and not cached.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(it.first)) {
                            checkShowErrorView()
                        }
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * When the header exists, the error view is pushed down by the header's height so the tabs
     * stay visible and clickable above it.
     */
    fun checkShowErrorView() {
        if (isShimmerTimeOut) {
            binding.shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // findViewByPosition returns null when row 0 is not laid out or is scrolled
                    // away, giving a margin of 0.
                    it.topMargin = binding.recycleView.layoutManager?.findViewByPosition(0)?.height ?: 0
                    binding.errorEmptyView.layoutParams = it
                }
                binding.recycleView.visibility = View.VISIBLE
            }
            binding.errorEmptyView.showError()
        }
    }

    /**
     * Same layout rules as checkShowErrorView, but shows the empty state.
     */
    fun checkShowEmptyView() {
        if (isShimmerTimeOut) {
            binding.shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                (binding.errorEmptyView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = binding.recycleView.layoutManager?.findViewByPosition(0)?.height ?: 0
                    binding.errorEmptyView.layoutParams = it
                }
                binding.recycleView.visibility = View.VISIBLE
            }
            binding.errorEmptyView.showEmpty()
        }
    }

    /**
     * Rebuilds the list as header plus the cached cards, or header plus loader while the tab's
     * cards are fetched.
     */
    private fun onDifficultyTabClick(difficultyItemInfo: DifficultyItemInfo) {
        binding.errorEmptyView.visibility = View.GONE
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.hideShimmer()
        mItemList.clear()
        mItemList.add(mPlanLevelHeaderCardType)
        val mListenPodList = mListenPodHashMap[difficultyItemInfo]
        if (mListenPodList != null) {
            mItemList.addAll(mListenPodList.map { ListenTalkCardType().apply { this.itemInfo=it } })
        } else {
            // No second request is started for the same tab while one is already running; the
            // loader is shown either way.
            if (mViewModel.isListenPodLoading.not() || mListenPodReqItem != difficultyItemInfo) {
                mListenPodReqItem = difficultyItemInfo
                mViewModel.getAllListenPodDataData(difficultyItemInfo)
            }
            showListenPodLoadView()
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Places the shimmer under the header using the same offset as the error and empty views, and
     * hides tabShimmerLl, which is not needed once the tabs exist.
     */
    private fun showListenPodLoadView() {
        binding.errorEmptyView.visibility = View.GONE
        binding.tabShimmerLl.visibility = View.GONE
        (binding.shimmerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = binding.recycleView.layoutManager?.findViewByPosition(0)?.height ?: 0
            binding.shimmerLayout.layoutParams = it
        }
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.showShimmer(true)
    }

    /**
     * A response for a tab the user has left fails this check, so it is cached but never displayed
     * over the current tab.
     */
    fun checkIsCurrentReq(item: DifficultyItemInfo): Boolean {
        return mPlanLevelHeaderCardType.currentSelectItem == item
    }
}
