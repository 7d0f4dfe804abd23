/*
 * Shows a paged list of past role-play sessions, loading each page through SwitchRoleViewModel and
 * reacting to two of its flows. onCreate points the adapter at mItemList and starts collectors for
 * history and delete results before enabling load-more. Each load-more or empty-view tap calls
 * loadData, which requests page mCurrentPage. A non-empty page is appended and advances the
 * counter. A confirmed delete removes the matching row locally instead of reloading.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.ui.BaseActivity
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayHistoryItem
import com.solravan.ai.databinding.ActivityRolePlayHistoryBinding
import com.solravan.ai.feature.lesson.LessonReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RolePlayHistoryActivity: Hilt_RolePlayHistoryActivity<ActivityRolePlayHistoryBinding>() {
    private val switchRoleViewModel by viewModels2<SwitchRoleViewModel>()
    /**
     * The adapter holds this same list as its items. Both collectors mutate it in place and then
     * notify the adapter.
     */
    private val mItemList: ArrayList<RolePlayHistoryItem> = arrayListOf()
    /**
     * Next page to request. It starts at 1, rises only after a non-empty page, and goes back to 1
     * when the last row is deleted.
     */
    private var mCurrentPage: Int = 1
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(switchRoleViewModel)
    }

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // A tap opens the review screen with 0, 0L and "" substituted for missing fields; the
            // values 3 and 7 are passed as they stand.
            register(RolePlayHistoryItem::class.java, RolePlayHistoryItemBinder({
                LessonReviewActivity.start(this@RolePlayHistoryActivity, it.unrptId ?: 0, it.udlmdId ?: 0L, it.title ?: "", 3, 7, it.conversation ?: "")
            }, {

                // A delete request is sent only for items that have an unrptId. The whole item is
                // passed so the delete result can be matched back to its row.
                it.unrptId?.let { _ -> switchRoleViewModel.deleteUNRPHistoryList(it) }
            }))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener {
            finish()
        }
        adapter.items = mItemList
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            switchRoleViewModel.historyList.collect { result ->
                binding.swiperRefreshLayout.finishLoadMore()
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.let { list ->
                            if (list.size > 0) {
                                binding.emptyView.visibility = View.GONE
                                mItemList.addAll(list)
                                mCurrentPage++
                                adapter.notifyDataSetChanged()
                            } else if (mItemList.isEmpty()) {
                                binding.emptyView.showEmpty()
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        // Errors are shown only when nothing has loaded yet, so rows already on
                        // screen stay visible.
                        if (mItemList.isEmpty()) {
                            binding.emptyView.showError()
                        }
                    }

                    else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            switchRoleViewModel.deleteChat.collect { result ->
                when (result.second.type) {
                    ResultType.OK -> {
                        result.second.t?.let { dto ->
                            dto.delete?.let { delete ->
                                if (delete) {
                                    // Rows are matched by equality with the item sent for
                                    // deletion. return@collect stops after the first removal, so
                                    // iteration never continues over the shifted list.
                                    mItemList.forEachIndexed { index, item ->
                                        if (item == result.first) {
                                            mItemList.removeAt(index)
                                            adapter.notifyItemRemoved(index)
                                            if (mItemList.isEmpty()) {
                                                // The counter is reset so that the next load-more or
                                                // retry starts again from page 1.
                                                mCurrentPage = 1
                                                binding.emptyView.showEmpty()
                                            }
                                            return@collect
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Pull-to-refresh is off, so data is fetched only by load-more and the empty view's retry.
        binding.swiperRefreshLayout.setEnableRefresh(false)
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.emptyView.setClickCallBack { loadData() }
    }

    override fun loadData() {
        super.loadData()
        // The page arrives asynchronously through the historyList collector set up in onCreate.
        switchRoleViewModel.getUNRPHistoryList(mCurrentPage)
    }
}
