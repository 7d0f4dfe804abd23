/*
 * Shows a paged list of practice history entries for a type chosen by the subclass, loading ten
 * entries per request through ReviewViewModel. initViews sets up the list, load-more and the
 * empty-view retry taps, starts collecting the view model's practiceHistorys flow, then requests
 * page 1. Each non-empty OK result appends to mItemList and advances mCurrentPage. An empty or
 * failed result leaves the page number unchanged, so the same page is asked for again.
 */
package com.solravan.ai.feature.review

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.data.livedata.NeedFinishSelfEvent
import com.solravan.ai.databinding.ActivityPracticeHistoryBinding
import kotlinx.coroutines.launch

abstract class BasePracticeHistoryActivity : BaseActivity<ActivityPracticeHistoryBinding>() {

    private val mViewModel: ReviewViewModel by viewModels2()

    /**
     * Raised only after a non-empty page arrives: page 1 returning 10 items makes it 2, so the
     * next load-more asks for page 2.
     */
    private var mCurrentPage = 1
    private val mPageSize = 10

    /**
     * Same list object as mAdapter.items, so appending here and calling notifyDataSetChanged
     * redraws the rows.
     */
    protected val mItemList = ArrayList<PracticeHistoryItem>()

    abstract fun getType(): String
    abstract fun onItemClick(item: PracticeHistoryItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event code 2 asks this screen to close itself
        LiveDataBus.getLiveData(NeedFinishSelfEvent::class.java).observerNonSticky(this) {
            if (it.code == 2) {
                finish()
            }
        }
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }

            // Refresh is turned off, so load-more is the only paging path and the list only grows.
            smartReviewLl.setEnableRefresh(false)

            smartReviewLl.setOnLoadMoreListener {
                requestData()
            }

            // Retry from the empty view repeats the current page, because a failed or empty result
            // did not advance mCurrentPage.
            emptyImg.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                requestData()
            }

            emptyDes.setOnClickListener {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                requestData()
            }
        }

        mAdapter.items = mItemList
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@BasePracticeHistoryActivity)
            adapter = mAdapter
        }

        observeData()

        requestData()
    }

    protected val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PracticeHistoryItem::class.java, PracticeHistoryBinder {
                onItemClick(it)
            })
        }
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    private fun observeData() {
        lifecycleScope.launch {
            mViewModel.practiceHistorys.collect {
                // Runs for every result, failures included, so the load-more footer never stays in
                // its loading state.
                binding.smartReviewLl.finishLoadMore()
                when (it.type) {
                    ResultType.OK -> {
                        val list = it.t
                        if (!list.isNullOrEmpty()) {
                            binding.emptyView.isVisible = false
                            mCurrentPage++
                            mItemList.addAll(list)
                            mAdapter.notifyDataSetChanged()
                            return@collect
                        }
                        // An empty page after earlier pages keeps the shown items; the empty view
                        // appears only when nothing has loaded yet.
                        if (mItemList.isEmpty()) {
                            binding.emptyView.isVisible = true
                        }
                    }

                    ResultType.GenericException -> {
                        if (mItemList.isEmpty()) {
                            binding.emptyView.isVisible = true
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun requestData() {
        // getType() is asked on every request, so each page uses the subclass's current type.
        mViewModel.getPracticeHistory(getType(), mCurrentPage, mPageSize)
    }
}
