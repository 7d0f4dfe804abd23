/*
 * Loads lesson category labels, then builds one page fragment and one tab per label and keeps a
 * ViewPager2 and a custom tab strip showing the same index. loadData asks the view model for
 * labels. The collector in observeLiveData sorts them and passes them to addLessonLabel, which
 * appends to mItemList and mFragmentList and notifies the adapter. A CreateLessonRsp in the launch
 * intent opens a result dialog whose favorite toggle calls favoriteUCL, and the favoriteAction
 * collector updates that dialog. A bus observer patches favorite flags in loaded fragments;
 * onDestroy removes it and dismisses the dialog.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CreateLessonRsp
import com.solravan.ai.data.bean.UCLDisplayLabelInfo
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.data.livedata.RefreshLessonFavoriteEvent
import com.solravan.ai.databinding.ActivityChooseLessonBinding
import com.solravan.ai.dialog.CreateLessonResultDialog
import com.solravan.ai.feature.chat.adapter.ItemFragmentStateAdapter
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class ChooseLessonActivity :
    Hilt_ChooseLessonActivity<ActivityChooseLessonBinding>() {
    private val mCreateLessonViewModel: CreateLessonViewModel by viewModels2()
    /**
     * Labels added so far, in the same order as mFragmentList and the tabs. Its emptiness is what
     * lets loadData request labels again.
     */
    private val mItemList: ArrayList<UCLDisplayLabelInfo> = ArrayList()
    /**
     * Shared by reference with the pager adapter, so a position here is both the page index and
     * the tab index.
     */
    private val mFragmentList: ArrayList<BaseLessonFragment> = ArrayList()
    /**
     * Lazy, so it is built on first use in initViews with the activity's fragment manager and
     * lifecycle.
     */
    private val fragmentAdapter: ItemFragmentStateAdapter by lazy {
        ItemFragmentStateAdapter(
            mFragmentList,
            supportFragmentManager,
            lifecycle,
        )
    }
    /**
     * Non-null only while a result dialog exists. The dismiss listener clears it so the next
     * showCreateLessonDialog builds a fresh dialog.
     */
    internal var mCreateLessonResultDialog: CreateLessonResultDialog? = null
    /**
     * Kept so removeLiveDataObserve can unregister exactly this observer from the bus.
     */
    private var refreshLessonFavoriteEventLiveDataBusObserve: LiveDataBusObserve<RefreshLessonFavoriteEvent>? =
        null

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mCreateLessonViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Skipping super also means FragmentActivity does not write fragment state, so after
     * recreation pages come only from addLessonLabel, not from restored instances.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved.
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The extra is consumed once: it is cleared on the intent before the dialog opens, so
        // running initVariables again with the same intent does not reopen it.
        intent.getParcelableExtra<Parcelable>("extra_data")?.apply {
            if (this is CreateLessonRsp) {
                intent.putExtra("extra_data", null as Parcelable?)
                showCreateLessonDialog(this)
            }
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.run {
            backImg.setOnClickListener {
                // Each click listener here returns early on rapid repeat taps, so a double tap
                // does not start two screens.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                finish()
            }

            // Retry from the error or empty state. loadData only re-requests while no labels have
            // been added.
            errorEmptyView.setClickCallBack {
                loadData()
            }

            historyImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Launch.skipTutorTalkHistoryActivity(this@ChooseLessonActivity)
            }

            saveImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Launch.skipTutorTalkSavedActivity(this@ChooseLessonActivity)
            }

            create.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                Launch.skipCreateTutorLessonActivity(this@ChooseLessonActivity)
            }

            viewPager2.apply {
                adapter = fragmentAdapter
                // Keeps one page on each side alive besides the visible one.
                offscreenPageLimit = 1
                // Swipes update the tab strip here, while tab taps move the pager in addTap, so
                // both stay in step.
                registerOnPageChangeCallback(mOnPageChangeCallBack)
            }
        }
        // Loading in the dialog stops on every emission. The dialog and toast change only when the
        // result is OK and the response reports favorite true. If first.favorite is null or false,
        // the dialog gets true and "saved" is shown; if it is true, the dialog gets false and no
        // toast appears.
        lifecycleScope.launch {
            mCreateLessonViewModel.favoriteAction.collect {
                mCreateLessonResultDialog?.stopLoading()
                if (it.second.type == ResultType.OK) {
                    it.second.t?.let { rsp ->
                        if (rsp.favorite == true) {
                            mCreateLessonResultDialog?.updateFavorite(
                                it.first.favorite != true
                            )
                            if (it.first.favorite != true) {
                                toast(R.string.saved)
                            }
                        }
                    }
                }
            }
        }

        refreshLessonFavoriteEventLiveDataBusObserve =
            LiveDataBus.getLiveData(RefreshLessonFavoriteEvent::class.java)
                .observerNonStickyForever { event ->
                    mFragmentList.forEach { fragment ->
                        if (fragment is CommonChooseLessonFragment) {
                            // Only fragments currently added are checked, and only their
                            // mItemDataS data is changed; no adapter is notified here.
                            if (fragment.isAdded) {
                                fragment.mItemDataS.forEach { item ->
                                    if (item.otherInfo?.uclId == event.uclId) {
                                        item.otherInfo?.favorite = event.isFavorite
                                        // Leaves the whole observer after the first match, so only
                                        // the first item with that uclId across all fragments is
                                        // updated.
                                        return@observerNonStickyForever
                                    }
                                }
                            }
                        }
                    }
                }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            mCreateLessonViewModel.uCLDisplayLabel.collect {
                // OK with a non-empty list adds the tabs. OK with an empty list shows the empty
                // state. A null payload or any other result type shows the error state.
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.apply {
                            if (size > 0) {
                                binding.errorEmptyView.visibility = View.GONE
                                // Sorted by dictSort with null treated as 0; the sort is stable,
                                // so equal keys keep their received order. For example, [3, null,
                                // 1] becomes null, 1, 3.
                                addLessonLabel(sortedBy { value -> value.dictSort ?: 0 })
                            } else {
                                hideLoading()
                                binding.errorEmptyView.showEmpty()
                            }
                        } ?: let {
                            hideLoading()
                            binding.errorEmptyView.showError()
                        }
                    }

                    else -> {
                        hideLoading()
                        binding.errorEmptyView.showError()
                    }
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Stops a second load from adding duplicate pages and tabs once labels exist.
        if (mItemList.isEmpty()) {
            showLoading(true)
            mCreateLessonViewModel.getUCLDisplayLabel()
        }
    }

    private fun addLessonLabel(list: List<UCLDisplayLabelInfo>) {
        // Offset for indices in this batch. With 3 labels already present and 2 new ones, the new
        // tabs get indices 3 and 4.
        val size: Int = mItemList.size
        list.forEachIndexed { index, itemData ->
            mItemList.add(itemData)
            val bundle = Bundle()
            // A null dictCode becomes 0. Only -1 selects SeriesCoursesFragment; every other code
            // gets CommonChooseLessonFragment with the code as its argument.
            val extraTypeId = itemData.dictCode ?: 0
            bundle.putInt("extra_type_id", extraTypeId)

            if (extraTypeId == -1) {
                mFragmentList.add(
                    Fragment.instantiate(
                        this,
                        SeriesCoursesFragment::class.java.name,
                        bundle
                    ) as SeriesCoursesFragment
                )
            } else {
                mFragmentList.add(
                    Fragment.instantiate(
                        this,
                        CommonChooseLessonFragment::class.java.name,
                        bundle
                    ) as CommonChooseLessonFragment
                )
            }

            // isLastItem refers to the end of this batch, not to the whole strip.
            addTap(index + size, itemData, index == list.size - 1)
        }
        // Called once after the whole batch has been appended to mFragmentList.
        fragmentAdapter.notifyDataSetChanged()
    }

    private fun addTap(index: Int, itemData: UCLDisplayLabelInfo, isLastItem: Boolean) {
        // Inflated with no parent, so the layout params are built and set explicitly below.
        val view =
            LayoutInflater.from(this).inflate(R.layout.role_play_tab_title, null) as? TextView
        view?.run {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // The outer edges get 20dp and inner edges 5dp, so neighbouring tabs sit 10dp apart.
            if (index == 0) {
                lp.marginStart = context.dip2px(20f)
            } else {
                lp.marginStart = context.dip2px(5f)
            }
            if (isLastItem) {
                lp.marginEnd = context.dip2px(20f)
            } else {
                lp.marginEnd = context.dip2px(5f)
            }
            text = itemData.dictValue ?: ""
            layoutParams = lp
            binding.tabScrollVh.addTab(this)
            // index is captured per tab, so a tap vibrates, then selects that tab and the matching
            // pager page.
            setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                this@ChooseLessonActivity.startVibrator(ONE_SHOT_TIME)
                binding.tabScrollVh.setTapSelected(index)
                binding.viewPager2.currentItem = index
            }
        }
    }

    private val mOnPageChangeCallBack: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Runs on swipes and on programmatic currentItem changes alike.
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                binding.tabScrollVh.setTapSelected(index)
            }
        }

    /**
     * Lets a fragment ask whether it is the visible page. A fragment not in the list gives -1 and
     * returns false; a fragment at index 2 with currentItem 2 returns true.
     */
    fun isCurrentSelectFragment(fragment: BaseLessonFragment): Boolean {
        val currentIndex = mFragmentList.indexOf(fragment)
        if (currentIndex > -1) {
            val selectIndex: Int = binding.viewPager2.currentItem
            return currentIndex == selectIndex
        }
        return false
    }

    private fun showCreateLessonDialog(data: CreateLessonRsp) {
        // An existing dialog is reused with the new data; otherwise a new one is made whose
        // favorite callback sends favoriteUCL with the lesson id and the requested state.
        if (mCreateLessonResultDialog == null) {
            mCreateLessonResultDialog =
                CreateLessonResultDialog(this, { createData, newState ->
                    mCreateLessonViewModel.favoriteUCL(
                        UserCustomLessonInfo(uclId = createData.id, favorite = newState)
                    )
                }, data).apply {
                    setOnDismissListener {
                        mCreateLessonResultDialog = null
                    }
                }
        } else {
            mCreateLessonResultDialog?.updateData(data)
        }
        mCreateLessonResultDialog?.show()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away, and the bus observer is removed
        // because it is not bound to this activity's lifecycle by the code here.
        mCreateLessonResultDialog?.dismiss()
        mCreateLessonResultDialog = null
        removeLiveDataObserve()
        super.onDestroy()
    }

    private fun removeLiveDataObserve() {
        refreshLessonFavoriteEventLiveDataBusObserve?.let {
            LiveDataBus.getLiveData(RefreshLessonFavoriteEvent::class.java).removeObserver(it)
        }
        refreshLessonFavoriteEventLiveDataBusObserve = null
    }
}
