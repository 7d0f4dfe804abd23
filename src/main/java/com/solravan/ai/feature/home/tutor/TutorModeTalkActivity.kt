/*
 * Shows the tutor mode screen: a list that starts with a create-lesson card, then a difficulty tab
 * header, then lesson cards for the selected difficulty. startData shows a shimmer, asks
 * StreakViewModel for difficulties and posts a 2-second timeout runnable. The difficulty collector
 * picks a tab and requests its lessons, and the lesson collector appends cards only for the tab
 * that is still selected. Error and empty views are held back until the timeout has fired, after
 * which the runnable or later results decide what shows. Lesson lists are cached per difficulty,
 * and a created-lesson result passed in the intent opens a dialog whose favorite toggles go
 * through CreateLessonViewModel.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AllGrammarRsp
import com.solravan.ai.data.bean.BaseAllPlanType
import com.solravan.ai.data.bean.CreateCardCardType
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.DifficultyItemInfo
import com.solravan.ai.data.bean.DifficultyRsp
import com.solravan.ai.data.bean.PlanLevelHeaderCardType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.TutorLessonCardType
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.databinding.ActivityTutorModeTalkBinding
import com.solravan.ai.dialog.CreateLessonResultDialog
import com.solravan.ai.feature.home.listen.PlanLevelHeaderItem
import com.solravan.ai.feature.plan.TutorLessonPlanItem
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.solravan.ai.feature.plan.ThemeLessonDetailActivity

@AndroidEntryPoint
class TutorModeTalkActivity : Hilt_TutorModeTalkActivity<ActivityTutorModeTalkBinding>() {

    /**
     * One header instance is reused for the whole screen, so mItemList.contains and indexOf can
     * find it again after the list is rebuilt.
     */
    private val mPlanLevelHeaderCardType by lazy { PlanLevelHeaderCardType() }
    private val mCreateCardCardType by lazy { CreateCardCardType() }

    private val mCreateLessonViewModel: CreateLessonViewModel by viewModels2()
    private val mViewModel: StreakViewModel by viewModels2()
    /**
     * Cache of lesson cards per difficulty. Only non-empty lists are stored, so a tab that failed
     * or came back empty is requested again on its next click. Hits depend on DifficultyItemInfo's
     * equals and hashCode.
     */
    val mTutorModelHashMap: HashMap<DifficultyItemInfo, List<PlanPartItemInfo>> = HashMap()

    /**
     * The latest difficulty and lesson results are kept so the timeout runnable can judge them
     * after the fact. Both stay null until the first emission.
     */
    var mDiffItemRsp:Result2<DifficultyRsp>?=null
    var mTutorLessonRsp:Result2<AllGrammarRsp>?=null
    private var mLessonReqItem: DifficultyItemInfo? = null

    /**
     * Order is create card, then header, then lesson cards. The adapter holds this same list
     * instance, so changes here show after a notify call.
     */
    val mItemList: MutableList<BaseAllPlanType> = mutableListOf()
    val mAdapter = MultiTypeAdapter()
            .apply {
                // Tapping the create card opens the create-lesson screen.
                register(CreateCardCardType::class.java, CreateLessonBinder {
                    Launch.skipCreateTutorLessonActivity(this@TutorModeTalkActivity)
                })
                val planLevelHeaderItem =
                    PlanLevelHeaderItem {
                        // RecyclerView throws if the adapter is notified while it is computing
                        // layout, so the tab change is retried after 300ms and skipped if the
                        // screen is gone or layout is still running.
                        if (getBinding().recycleView.isComputingLayout) {
                            getBinding().recycleView.postDelayed({
                                if (!isUIDestroyed() && !getBinding().recycleView.isComputingLayout) {
                                    try {
                                        onDifficultyTabClick(it)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }, 300);
                        } else onDifficultyTabClick(it)
                    }
                register(
                    PlanLevelHeaderCardType::class.java,
                    planLevelHeaderItem
                )

                register(TutorLessonCardType::class.java, TutorLessonPlanItem(
                    {
                        // Opens the lesson detail screen with the grammar-lesson mode extra.
                        Launch.skipThemeLessonDetailActivity(this@TutorModeTalkActivity, it.itemInfo, ThemeLessonDetailActivity.EXTRA_DATA_PAN_MODEL_GRAMMER_LESSON,)
                    },
                    {
                        // Spacing callback: the last item gets 40dp and every other item 16dp. For
                        // example, with 5 items, index 4 gets 40dp.
                        val index = mItemList.indexOf(it)
                        dip2px(this@TutorModeTalkActivity, if (index == mItemList.size - 1) 40f else 16f)
                    },
                    R.drawable.shape_white_20
                ))
            }

    /**
     * Runs 2s after startData. If a response has not arrived yet (field still null), nothing
     * happens here, and the collectors finish the job later because isShimmerTimeOut is then true.
     */
    private val mRunnable = Runnable {
        isShimmerTimeOut = true
        if (isUIDestroyed()) return@Runnable
        // A null mDiffItemRsp also passes this check, but the let below skips it, so only a real
        // failure shows the error view.
        if (mDiffItemRsp?.type != ResultType.OK) {
            mDiffItemRsp?.let {
                checkShowErrorView()
            }
        } else {
            mDiffItemRsp?.t?.difficultyList.let { list ->
                if (!list.isNullOrEmpty()) {
                    // 右难度等级分类标签
                    mTutorLessonRsp?.let {
                        if (it.type != ResultType.OK) {
                            checkShowErrorView()
                            return@Runnable
                        }
                        // 2 items or fewer means only the create card and the header are present.
                        // Lesson cards start after the create card and the header, so a list of
                        // that size has no lessons.
                        if (mItemList.size <= 2) {
                            checkShowEmptyView()
                        } else {
                            getBinding().shimmerLayout.hideShimmer()
                            getBinding().shimmerLayout.visibility = View.GONE

                            getBinding().recycleView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    checkShowEmptyView()
                }
            }
        }
    }
    /**
     * Stays false until the timeout runnable runs and is reset by startData. While false,
     * checkShowErrorView and checkShowEmptyView do nothing.
     */
    private var isShimmerTimeOut = false

    private var mCreateLessonResultDialog: CreateLessonResultDialog? = null

    private fun startData() {
        isShimmerTimeOut = false
        // Cancels a timeout still pending from an earlier start, so a retry gets the full 2
        // seconds.
        MainHandler.removeRunnable(mRunnable)
        getBinding().errorEmptyView.visibility = View.GONE
        getBinding().shimmerLayout.visibility = View.VISIBLE
        getBinding().shimmerLayout.showShimmer(true)
        mViewModel.getDifficultys()
        MainHandler.mainHandler.postDelayed(mRunnable, 2000)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The extra is replaced with null after use, so running initVariables again with the same
        // intent does not reopen the dialog.
        intent?.getParcelableExtra<Parcelable>("extra_data")?.let {
            if (it is CreateLessonRsp) {
                intent?.putExtra("extra_data", null as Parcelable?)
                showCreateLessonDialog(it)
            }
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }
    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        getBinding().backImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        // The create card is always the first row, even before any data arrives.
        mItemList.add(mCreateCardCardType)
        mAdapter.items = mItemList
        getBinding().recycleView.layoutManager = LinearLayoutManager(this)
        getBinding().recycleView.adapter = mAdapter

        mAdapter.notifyDataSetChanged()
        getBinding().errorEmptyView.setClickCallBack {
            // Fewer than 2 items means the difficulty header was never added, so the retry
            // restarts the whole load. Otherwise it reloads only the selected tab.
            if (isDataEmpty()) {
                // 全是错误
                getBinding().viewHeader.visibility = View.GONE
                // Places the shimmer below the first two rows. A row not laid out yet counts as 0
                // height.
                getBinding().shimmerLayout.layoutParams
                    ?.let { it as? ViewGroup.MarginLayoutParams }?.let {
                        val firstView = getBinding().recycleView.layoutManager?.findViewByPosition(0)
                        val rooView = getBinding().recycleView.layoutManager?.findViewByPosition(1)
                        it.topMargin = ((firstView?.height ?: 0) + (rooView?.height ?: 0))
                        getBinding().shimmerLayout.layoutParams = it
                    }
                startData()
            } else {
                // 是难度列表
                mPlanLevelHeaderCardType.currentSelectItem?.let {
                    onDifficultyTabClick(it)
                }
            }
        }

        getBinding().historyImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipTutorTalkHistoryActivity(this)
        }
        getBinding().saveImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Launch.skipTutorTalkSavedActivity(this)
        }

        startData()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            // Difficulty results arrive here. Each one is stored first so the timeout runnable can
            // see it.
            mViewModel.allPlanDifficultys.collect { r ->
                mDiffItemRsp = r
                when (r.type) {
                    ResultType.OK -> {
                        r.t?.let { t ->
                            val list = t.difficultyList
                            if (!list.isNullOrEmpty()) {
                                // 右难度等级分类标签
                                mPlanLevelHeaderCardType.list = list
                                // Prefers the item flagged as selected and falls back to the
                                // first. The list is known to be non-empty here.
                                val isSelected = list.firstOrNull { it.selected == true } ?: list.first()
                                mPlanLevelHeaderCardType.currentSelectItem = isSelected

                                // The contains check keeps a retry from adding a second header.
                                if (!mItemList.contains(mPlanLevelHeaderCardType)) mItemList.add(mPlanLevelHeaderCardType)

                                if (getBinding().recycleView.visibility == View.VISIBLE) {
                                    getBinding().tabShimmerLl.visibility = View.GONE
                                    getBinding().shimmerLayout.layoutParams?.let {
                                        (it as? ViewGroup.MarginLayoutParams)?.let {
                                            val firstView = getBinding().recycleView.layoutManager?.findViewByPosition(0)
                                            // Offset is 72dp converted to pixels plus the height
                                            // of the first row, or 0 if that row is not laid out.
                                            it.topMargin = dip2px(this@TutorModeTalkActivity, 72f) + (firstView?.height ?: 0)
                                            getBinding().shimmerLayout.layoutParams = it
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged()
                                // Records which tab the in-flight lesson request is for.
                                // onDifficultyTabClick reads it to avoid a duplicate request.
                                mLessonReqItem = isSelected
                                mViewModel.getAllPlanListForGrammar(isSelected)
                            } else checkShowEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // Shown only once the timeout has passed. Before that, the runnable sees
                        // the stored failure and shows the error itself.
                        checkShowErrorView()
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // Each emission pairs the requested difficulty with its result. The result is stored
            // even when that tab is no longer selected.
            mViewModel.grammarPlanData.collect { r ->
                mTutorLessonRsp = r.second
                // Before the timeout the runnable hides the shimmer. After it, a result for the
                // selected tab reveals the list here.
                if (isShimmerTimeOut && checkIsCurrentReq(r.first)) {
                    getBinding().shimmerLayout.hideShimmer()
                    getBinding().shimmerLayout.visibility = View.GONE
                    getBinding().recycleView.visibility = View.VISIBLE
                }
                when (r.second.type) {
                    ResultType.OK -> {
                        getBinding().errorEmptyView.visibility = View.GONE
                        r.second.t?.cardList.let {
                            if (!it.isNullOrEmpty()) {
                                // Cached even for a tab that is no longer selected, so switching
                                // to it later needs no request.
                                mTutorModelHashMap[r.first] = it
                                if (checkIsCurrentReq(r.first)) {
                                    it.forEach { info ->
                                        mItemList.add(TutorLessonCardType().apply {
                                            itemInfo = info
                                        })
                                    }
                                    mAdapter.notifyDataSetChanged()
                                    // Returning skips the empty-view check below once cards have
                                    // been added.
                                    return@collect
                                }
                            }
                        }
                        // 当前和上次请求的一致 不然不处理
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(r.first)) {
                            // Reached for the selected tab when its result has no cards, or no
                            // body at all.
                            checkShowEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // Failures for a tab the user has since left are ignored.
                        if (mItemList.isNotEmpty() && checkIsCurrentReq(r.first)) {
                            checkShowErrorView()
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mCreateLessonViewModel.favoriteAction.collect { r ->
                mCreateLessonResultDialog?.stopLoading()
                when (r.second.type) {
                    ResultType.OK -> {
                        r.second.t?.let {
                            if (it.favorite == true) {
                                mCreateLessonResultDialog?.updateFavorite(r.first.favorite != true)
                                if (r.first.favorite != true) {
                                    /// 保存
                                    toast(R.string.saved)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing before the timeout, because the runnable later re-checks the stored results and
     * calls this again. Otherwise it drops the shimmer and puts the error view below the first two
     * rows, keeping the list visible above it.
     */
    private fun checkShowErrorView() {
        if (isShimmerTimeOut) {
            getBinding().shimmerLayout.hideShimmer()
            getBinding().shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                getBinding().errorEmptyView.layoutParams?.let {
                    (it as? ViewGroup.MarginLayoutParams)?.let {
                        val firstView = getBinding().recycleView.layoutManager?.findViewByPosition(0)
                        val rooView = getBinding().recycleView.layoutManager?.findViewByPosition(1)
                        it.topMargin = ((firstView?.height ?: 0) + (rooView?.height ?: 0))
                        getBinding().errorEmptyView.layoutParams = it
                    }
                }
                getBinding().recycleView.visibility = View.VISIBLE
            }
            getBinding().errorEmptyView.showError()
        }
    }

    /**
     * Same gating and layout as checkShowErrorView, but shows the empty state.
     */
    private fun checkShowEmptyView() {
        if (isShimmerTimeOut) {
            getBinding().shimmerLayout.hideShimmer()
            getBinding().shimmerLayout.visibility = View.GONE
            if (mItemList.isNotEmpty()) {
                getBinding().errorEmptyView.layoutParams?.let {
                    (it as? ViewGroup.MarginLayoutParams)?.let {
                        val firstView = getBinding().recycleView.layoutManager?.findViewByPosition(0)
                        val rooView = getBinding().recycleView.layoutManager?.findViewByPosition(1)
                        it.topMargin = ((firstView?.height ?: 0) + (rooView?.height ?: 0))
                        getBinding().errorEmptyView.layoutParams = it
                    }
                }
                getBinding().recycleView.visibility = View.VISIBLE
            }
            getBinding().errorEmptyView.showEmpty()
        }
    }

    /**
     * Rebuilds the list as create card plus header, then fills lesson cards from the cache. If the
     * tab is not cached, it requests the lessons and shows the loading shimmer instead.
     */
    private fun onDifficultyTabClick(difficultyItemInfo: DifficultyItemInfo) {
        getBinding().errorEmptyView.visibility = View.GONE
        getBinding().shimmerLayout.visibility = View.GONE
        getBinding().shimmerLayout.hideShimmer()
        mItemList.clear()
        mItemList.add(mCreateCardCardType)
        mItemList.add(mPlanLevelHeaderCardType)
        if (mTutorModelHashMap[difficultyItemInfo] != null) {
            mTutorModelHashMap[difficultyItemInfo]?.forEach { info ->
                mItemList.add(TutorLessonCardType().apply {
                    itemInfo = info
                })
            }
        } else {
            // Do not start another lesson request for the same tab while one is still loading.
            if (!mViewModel.isTutorLessonLoading || mLessonReqItem != difficultyItemInfo) {
                // Recorded before the request so the lesson collector and later clicks compare
                // against this tab.
                mLessonReqItem = difficultyItemInfo
                mViewModel.getAllPlanListForGrammar(difficultyItemInfo)
            }
            showTutorModeLoadView()
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the tab shimmer and the separate header view, then puts the card shimmer directly
     * under the create card and header rows.
     */
    private fun showTutorModeLoadView() {
        getBinding().errorEmptyView.visibility = View.GONE
        getBinding().tabShimmerLl.visibility = View.GONE
        getBinding().viewHeader.visibility = View.GONE
        getBinding().shimmerLayout.layoutParams
            ?.let { it as? ViewGroup.MarginLayoutParams }?.let {
                val firstView = getBinding().recycleView.layoutManager?.findViewByPosition(0)
                val rooView = getBinding().recycleView.layoutManager?.findViewByPosition(1)
                it.topMargin = ((firstView?.height ?: 0) + (rooView?.height ?: 0))
                getBinding().shimmerLayout.layoutParams = it
            }
        getBinding().shimmerLayout.visibility = View.VISIBLE
        getBinding().shimmerLayout.showShimmer(true)
    }

    /**
     * A result counts as current only if its difficulty equals the tab selected in the header now.
     */
    private fun checkIsCurrentReq(item: DifficultyItemInfo): Boolean {
        return mPlanLevelHeaderCardType.currentSelectItem == item
    }

    private fun isDataEmpty(): Boolean = mItemList.size < 2

    /**
     * Only one dialog exists at a time: a second result updates the open dialog's data. Favorite
     * toggles send favoriteUCL, and the reply returns through the favoriteAction collector.
     */
    private fun showCreateLessonDialog(data: CreateLessonRsp) {
        if (mCreateLessonResultDialog == null) {
            mCreateLessonResultDialog = CreateLessonResultDialog(
                this, { dataChild, isLove ->
                    mCreateLessonViewModel.favoriteUCL(
                        UserCustomLessonInfo(
                            uclId = dataChild.id,
                            favorite = isLove
                        )
                    )
                }, data
            )
            // Clearing the field on dismiss makes the next call build a fresh dialog.
            mCreateLessonResultDialog?.setOnDismissListener {
                mCreateLessonResultDialog = null
            }
        } else {
            mCreateLessonResultDialog?.updateData(data)
        }
        mCreateLessonResultDialog?.show()
    }

    override fun onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        mCreateLessonResultDialog?.dismiss()
        mCreateLessonResultDialog = null
        super.onDestroy()
    }
}
