/*
 * Shows role-play categories as a paged tab strip. A fixed "hot" tab comes first, and categories
 * delivered by `switchRoleViewModel` are appended after it. `mItemList`, `mFragmentList` and the
 * tab strip children stay aligned by index because `addLocalTab` and `addOthers` append to all
 * three together, and page and tab selection are matched by that shared position. Favorite results
 * flow from `favoriteActionInternal` to `RolePlayFavoriteCollector`, which updates
 * `mCreateLessonResultDialog`. A `RefreshRolePlayFavoriteEvent` on the `LiveDataBus` patches the
 * favorite flag of a matching item in a loaded page. When the activity is started with a
 * `CreateLessonRsp` under `"extra_data"`, it shows `CreateLessonResultDialog`.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.RolePlayCategorysItem
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.livedata.NeedRefreshDataEvent
import com.solravan.ai.data.livedata.RefreshRolePlayFavoriteEvent
import com.solravan.ai.databinding.ActivityRolePlayBinding
import com.solravan.ai.dialog.CreateLessonResultDialog
import com.solravan.ai.feature.chat.adapter.ItemFragmentStateAdapter
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class RolePlayActivity : Hilt_RolePlayActivity<ActivityRolePlayBinding>() {
    val switchRoleViewModel by viewModels2<SwitchRoleViewModel>()
    /**
     * Built with the default arguments, so there is no replay and no extra buffer: `emit` suspends
     * until every current collector takes the value, and a value emitted with no collector active
     * is dropped.
     */
    private val favoriteActionInternal =
        MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>()
    /**
     * Read-only view of `favoriteActionInternal`; only this class and the objects it passes that
     * flow to can emit into it.
     */
    val favoriteAction: SharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>> =
        favoriteActionInternal
    /**
     * Entry i describes the tab at position i and the page `mFragmentList[i]`; the three must grow
     * together.
     */
    private val mItemList = ArrayList<RolePlayCategorysItem>()
    private val mFragmentList = ArrayList<RolePlayListFragment>()
    /**
     * Receives the same `mFragmentList` instance that `addOthers` later appends to; `addOthers`
     * calls `notifyDataSetChanged` after its appends.
     */
    private val fragmentAdapter: FragmentStateAdapter by lazy {
        ItemFragmentStateAdapter(
            mFragmentList,
            supportFragmentManager,
            lifecycle
        )
    }
    private val mFavoriteRolePlayFragment: FavoriteRolePlayFragment by lazy {
        Fragment.instantiate(
            this,
            FavoriteRolePlayFragment::class.java.name,
            null
        ) as FavoriteRolePlayFragment
    }
    /**
     * Uses the page position directly as an index into `mFragmentList`, so the adapter must never
     * report more pages than that list holds.
     */
    private val mOnPageChangeCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabScrollVh.setTapSelected(position)
            mFragmentList[position].currentPageSeleted()
        }
    }

    /**
     * Non-null only while a dialog built by `showCreateLessonDialog` has not been dismissed;
     * `RolePlayFavoriteCollector` reads it to stop loading and show the favorite state.
     */
    var mCreateLessonResultDialog: CreateLessonResultDialog? = null

    private var needRefreshLiveDataBusObserve:
            LiveDataBusObserve<NeedRefreshDataEvent>? = null
    /**
     * Kept so `onDestroy` can detach exactly this observer from the bus live data.
     */
    private var refreshRolePlayFavoriteEventLiveDataBusObserve:
            LiveDataBusObserve<RefreshRolePlayFavoriteEvent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            ivBack.setOnClickListener {
                // A click is ignored whenever `FastDoubleClickUtils.isFastDoubleClick()` returns
                // true; every click handler here uses the same guard.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                finish()
            }
            ivHistory.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                startVibrator(this@RolePlayActivity, ONE_SHOT_TIME)
                Launch.skipRolePlayHistoryActivity(this@RolePlayActivity)
            }
            createAction.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                startVibrator(this@RolePlayActivity, ONE_SHOT_TIME)
                CreateRoleActivity.start(this@RolePlayActivity)
            }
            create.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Launch.skipCreateRoleNewActivity(context = this@RolePlayActivity)
            }
            saveImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Launch.skipRolePlaySavedActivity(this@RolePlayActivity)
            }
        }

        // The hot tab and page are registered before the adapter is attached, so page 0 exists
        // from the first layout.
        addLocalTab()
        lifecycleScope.launch {
            // Each emission is passed to `RolePlayCategorysCollector`, which appends the tabs
            // through `addOthers`; this collection starts before `getNRPSPCategorys()` is called
            // below.
            switchRoleViewModel.rolePlayCategorys.collect(RolePlayCategorysCollector(this@RolePlayActivity))
        }
        binding.viewPager2.adapter = fragmentAdapter
        // Keeps one page on each side of the visible page alive.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.registerOnPageChangeCallback(mOnPageChangeCallBack)

        switchRoleViewModel.getNRPSPCategorys()
        needRefreshLiveDataBusObserve = observerNonStickyForever(
            LiveDataBus.getLiveData(NeedRefreshDataEvent::class.java)
        ) {
        }
        //favorite
        lifecycleScope.launch {
            // Collected in `lifecycleScope`, so favorite results are handled only while the
            // activity's lifecycle is not destroyed.
            favoriteAction
                .collect(RolePlayFavoriteCollector(this@RolePlayActivity))
        }
        refreshRolePlayFavoriteEventLiveDataBusObserve = observerNonStickyForever(
            LiveDataBus.getLiveData(RefreshRolePlayFavoriteEvent::class.java)
        ) {
            // Stops at the first matching item across all added fragments
            run breaking@{
                mFragmentList.forEach { fragment ->
                    if (fragment.isAdded) {
                        fragment.mItemDataS.forEach { item ->
                            if (item.unrptId?.equals(it.unrptId) == true) {
                                item.favorite = it.isFavorite
                                // Leaves the labelled `run` block, ending both `forEach` loops at
                                // once.
                                return@breaking
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The safe cast yields null both when the extra is missing and when it holds a different
        // `Parcelable` type; in either case no dialog is shown.
        val createLessonRsp =
            intent.getParcelableExtra<Parcelable>("extra_data") as? CreateLessonRsp
        createLessonRsp?.run {
            // Clears the extra so a later pass of `initVariables` over the same intent does not
            // show the dialog again.
            intent.putExtra("extra_data", null as Parcelable?)
            showCreateLessonDialog(createLessonRsp)
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * Builds a dialog only when none is showing; otherwise it refreshes the open one with
     * `updateData`. Its favorite callback wraps the lesson id in a `RolePlayItem` (a null id
     * becomes -1) and passes `favoriteActionInternal`, whose results reach
     * `RolePlayFavoriteCollector` through `favoriteAction`.
     */
    private fun showCreateLessonDialog(data: CreateLessonRsp) {
        if (mCreateLessonResultDialog == null) {
            mCreateLessonResultDialog = CreateLessonResultDialog(this@RolePlayActivity,
                { createLessonRsp, isFavorite ->
                    switchRoleViewModel.favoriteUNRP(
                        RolePlayItem(
                            (createLessonRsp.id ?: -1L).toInt(),
                            favorite = isFavorite
                        ),
                        favoriteActionInternal
                    )
                }, data).apply {
                setOnDismissListener {
                    // Dropping the reference on dismiss makes the next call build a fresh dialog
                    // instead of reusing a dismissed one.
                    mCreateLessonResultDialog = null
                }
            }
        } else {
            mCreateLessonResultDialog?.updateData(data)
        }
        mCreateLessonResultDialog?.show()
    }

    private fun addLocalTab() {
        mItemList.add(
            RolePlayCategorysItem(
                dictValue = this@RolePlayActivity.resources.getString(R.string.hot),
                dictCode = 1
            )
        )
        // The hot page is created with no arguments, unlike the category pages, which receive a
        // `category_id`.
        val fragment: RolePlayListFragment =
            Fragment.instantiate(
                this,
                HotRolePlayFragment::class.java.name,
                null
            ) as HotRolePlayFragment
        mFragmentList.add(fragment)
        // At this point `mItemList` holds only the hot item, so this adds one tab at position 0
        // with `isLast` false.
        mItemList.forEachIndexed { index, itemData ->
            addTap(index, itemData, false)
        }
    }

    /**
     * Margins depend on position. The tab at position 0 gets a 20dp start margin, and the tab
     * passed `isLast` gets a 20dp end margin; every other side gets 5dp. For three tabs this gives
     * start/end margins of 20/5, 5/5 and 5/20.
     */
    private fun addTap(position: Int, itemData: RolePlayCategorysItem, isLast: Boolean) {
        val textView = this@RolePlayActivity.let {
            // The view is inflated without a parent, so its layout params are built here; if the
            // inflated root is not a `TextView`, no tab is added.
            return@let LayoutInflater.from(it).inflate(R.layout.role_play_tab_title, null)
        } as? TextView
        textView?.run {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (position == 0) {
                lp.marginStart = dip2px(this.context, 20f)
            } else {
                lp.marginStart = dip2px(this.context, 5f)
            }
            if (isLast) {
                lp.marginEnd = dip2px(this.context, 20f)
            } else {
                lp.marginEnd = dip2px(this.context, 5f)
            }
            text = itemData.dictValue ?: ""
            run {
                layoutParams = lp
            }
            binding.tabScrollVh.addTab(this)
            // `position` is captured when the tab is created, so a click selects the tab and the
            // page at that same fixed index.
            setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                startVibrator(this@RolePlayActivity, ONE_SHOT_TIME)
                binding.tabScrollVh.setTapSelected(position)
                binding.viewPager2.setCurrentItem(position)
            }
        }
    }

    internal fun addOthers(list: List<RolePlayCategorysItem>) {
        // New tabs continue after the existing ones. With only the hot tab present, index is 1,
        // and a list of three gives positions 1, 2 and 3, with position 3 marked as last.
        val index = mItemList.size
        list.forEachIndexed { i, itemData ->
            mItemList.add(itemData)
            val fragment: RolePlayListFragment =
                Fragment.instantiate(
                    this,
                    OtherRolePlayFragment::class.java.name,
                    Bundle().apply { this.putInt("category_id", itemData.dictCode ?: 0) }
                ) as OtherRolePlayFragment
            mFragmentList.add(fragment)
            addTap(index + i, itemData, i == list.size - 1)
        }
        // Called once, after all items, pages and tabs in the batch have been appended.
        fragmentAdapter.notifyDataSetChanged()
    }

    // Instance state is intentionally not saved
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still open before the reference is cleared.
        mCreateLessonResultDialog?.dismiss()
        mCreateLessonResultDialog = null
        // The `NeedRefreshDataEvent` live data is removed from the bus by class, while the
        // favorite observer is detached individually below.
        LiveDataBus.remove(NeedRefreshDataEvent::class.java)
        refreshRolePlayFavoriteEventLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(RefreshRolePlayFavoriteEvent::class.java).removeObserver(it)
        }
        refreshRolePlayFavoriteEventLiveDataBusObserve = null
    }
}
