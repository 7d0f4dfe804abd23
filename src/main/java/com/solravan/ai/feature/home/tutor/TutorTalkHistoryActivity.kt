/*
 * Shows a paged list of tutor-talk lessons loaded through CreateLessonViewModel, and lets the user
 * open or delete each one. Requests go out through getUserCustomLessons, either from loadData or
 * from the refresh layout's load-more gesture. Results come back on the tutorTalkHistory flow,
 * which appends to mItemList and advances mCurrentPage. Deletes start from the item binder's
 * callback and come back on the deleteUserCustomLesson flow, which removes the matching row.
 * mItemList is set as the adapter's items, and each change to it is followed by a notify call.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.databinding.ActivityRolePlayHistoryBinding
import com.solravan.ai.feature.lesson.LessonReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TutorTalkHistoryActivity : Hilt_TutorTalkHistoryActivity<ActivityRolePlayHistoryBinding>() {

    private val mCreateLessonViewModel: CreateLessonViewModel by viewModels2()

    val mItemList = arrayListOf<UserCustomLessonInfo>()
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, and it
     * goes back to 1 when deletes empty the list.
     */
    var mCurrentPage: Int = 1
    private val pageSize = 10

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mCreateLessonViewModel)
    }

    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                UserCustomLessonInfo::class.java, TutorTalkHistoryItemBinder(
                    onItemClick = {
                        // Missing or empty chat type falls back to 13
                        val chatType = it.chatType?.let {
                            if (it.isNotEmpty()) {
                                it.toInt()
                            } else {
                                13
                            }
                        } ?: 13
                        LessonReviewActivity.start(
                            this@TutorTalkHistoryActivity,
                            it.uclId?.toInt() ?: 0,
                            it.udlmdId ?: 0L,
                            it.title ?: "",
                            from = 3,
                            chatType,
                            overViewItem = it.overviewList
                        )
                    },
                    onItemDeleteClick = {
                        mCreateLessonViewModel.deleteUserCustomLesson(it)
                    })
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The list is handed to the adapter only here. Later loads and deletes change mItemList in
        // place and then notify the adapter.
        adapter.items = mItemList
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            mCreateLessonViewModel.tutorTalkHistory.collect {
                // Runs on every emission, whatever the result type, so the load-more footer stops
                // loading even after a failure.
                binding.swiperRefreshLayout.finishLoadMore()
                when (it.second.type) {
                    ResultType.OK -> {
                        // A null body or null list leaves the screen unchanged.
                        it.second.t?.list?.let { list ->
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

                    // The error view replaces the screen only when no rows are shown; rows from
                    // earlier pages stay visible.
                    ResultType.GenericException -> {
                        if (mItemList.isEmpty()) {
                            binding.emptyView.showError()
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        lifecycleScope.launch {
            mCreateLessonViewModel.deleteUserCustomLesson.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.delete?.let { delete ->
                            if (delete) {
                                // Removes the first item equal to it.first and then returns from
                                // collect at once, so the loop stops right after the removal.
                                mItemList.forEachIndexed {index, item ->
                                    if (item == it.first) {
                                        mItemList.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                        if (mItemList.isEmpty()) {
                                            // Resetting to 1 makes a retry from the empty view
                                            // load from the first page again.
                                            mCurrentPage = 1
                                            binding.emptyView.showEmpty()
                                        }
                                        return@collect
                                    }
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        // Only appending by load-more is enabled, and nothing here clears mItemList and reloads
        // it.
        binding.swiperRefreshLayout.setEnableRefresh(false)
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            // Requests the page after the last non-empty one, with page size 10.
            mCreateLessonViewModel.getUserCustomLessons(3, mCurrentPage, pageSize)
        }
        binding.emptyView.setClickCallBack {
            // A retry after an empty or error state asks for whatever page mCurrentPage holds.
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        // Uses mCurrentPage, which stays 1 until a non-empty page arrives.
        mCreateLessonViewModel.getUserCustomLessons(1, mCurrentPage, pageSize)
    }
}
