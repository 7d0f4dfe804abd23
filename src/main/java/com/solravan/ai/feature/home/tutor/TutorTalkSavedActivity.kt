/*
 * Shows a paged list of the user's saved custom lessons, where each row can open a detail dialog
 * or toggle its saved state. Pages are requested through request and requestData. Results come
 * back on the favorites flow tagged with the request type, and that type decides whether the list
 * is replaced or appended. Save and unsave outcomes come back separately on favoriteAction, which
 * inserts or removes rows locally and posts a RefreshLessonFavoriteEvent. mCurrentPage and
 * mOriginCurrentPage are shared by the request path and both collectors, so load-more resumes
 * after the last non-empty page.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.data.livedata.RefreshLessonFavoriteEvent
import com.solravan.ai.databinding.ActivityRolePlaySavedBinding
import com.solravan.ai.dialog.TutorTalkInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class TutorTalkSavedActivity : Hilt_TutorTalkSavedActivity<ActivityRolePlaySavedBinding>() {

    private val mCreateLessonViewModel by viewModels2<CreateLessonViewModel>()

    override fun getViewModels(): ArrayList<BaseViewModel> = arrayListOf(mCreateLessonViewModel)

    /**
     * Backing list handed to the adapter in onCreate, so every change to it must be followed by a
     * notify call.
     */
    private val mItemList = arrayListOf<UserCustomLessonInfo>()
    private var mCurrentPage = 1
    /**
     * Next page for load-more; it only advances after an OK result with a non-empty list.
     */
    private var mOriginCurrentPage = 1
    private var mPageSize = 10

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(UserCustomLessonInfo::class.java, TutorTalkSavedItemBinder({
                // In the dialog, one action reopens lesson creation with the goal and another
                // starts a chat; a null uclId becomes 0 and a null chatType is parsed as "0".
                TutorTalkInfoDialog(this@TutorTalkSavedActivity, lifecycleScope, mCreateLessonViewModel.favoriteAction, it, { lesson ->
                    Launch.skipCreateTutorLessonActivity(this@TutorTalkSavedActivity, lesson.lessonGoal)
                }, { lesson ->
                    ChatActivity.startCustomLesson(
                        this@TutorTalkSavedActivity, lesson.uclId ?: 0L, (lesson.chatType ?: "0").toInt(),
                        lesson.title, overviewList = lesson.overviewList
                    )
                }, {
                    // The dialog's save toggle vibrates first, while the row's own toggle passed
                    // below calls favoriteUCL without vibration.
                    startVibrator(ONE_SHOT_TIME)
                    mCreateLessonViewModel.favoriteUCL(it)
                }).show()
            },{ mCreateLessonViewModel.favoriteUCL(it) }))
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
            mCreateLessonViewModel.favorites.collect { result ->
                hideLoading()
                // result.first echoes the request type: 2 ends a refresh and 3 ends a load-more
                // footer, while type 1 only needed hideLoading.
                when (result.first) {
                    2 -> binding.swiperRefreshLayout.finishRefresh()
                    3 -> binding.swiperRefreshLayout.finishLoadMore()
                    else -> {}
                }

                when (result.second.type) {
                    ResultType.OK -> {
                        // A null or empty list skips this block and falls through to the
                        // empty-view check.
                        result.second.t?.list?.run {
                            if (size > 0) {
                                hideEmptyView()
                                // Any type but 3 replaces the list. For example, a first page of
                                // 10 clears the list, adds 10 and moves the page from 1 to 2, so
                                // the next load-more asks for page 2.
                                if (result.first != 3) {
                                    mCurrentPage = 1
                                    mItemList.clear()
                                }
                                mItemList.addAll(this)
                                adapter.notifyDataSetChanged()
                                mCurrentPage++
                                mOriginCurrentPage = mCurrentPage
                                // Leaves only this emission and skips the empty check; the
                                // collector keeps receiving later results.
                                return@collect
                            }
                        }

                        // An empty load-more page leaves the existing rows alone; the empty view
                        // appears only when nothing is shown.
                        if (mItemList.isEmpty()) {
                            showEmptyView()
                        }
                    }

                    // Errors replace the screen only when no rows are loaded yet.
                    ResultType.GenericException -> {
                        if (mItemList.isEmpty()) {
                            showErrorView()
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mCreateLessonViewModel.favoriteAction.collect { result ->
                when (result.second.type) {
                    ResultType.OK -> {
                        result.second.t?.run {
                            // result.first is the lesson before the toggle, so the event posts the
                            // negation of its old favorite value.
                            if (favorite == true) {
                                LiveDataBus.getLiveData(RefreshLessonFavoriteEvent::class.java).postValue(RefreshLessonFavoriteEvent(result.first.uclId ?: -1L, !(result.first.favorite ?: false)))
                                if (result.first.favorite != true) {
                                    toast(R.string.saved)
                                    // add to top
                                    if (!mItemList.contains(result.first)) {
                                        mItemList.add(0, result.first)
                                        adapter.notifyDataSetChanged()
                                        binding.emptyView.visibility = View.GONE
                                    }
                                } else {
                                    // The item is removed during iteration, but return@collect
                                    // exits right after, so the loop never continues over the
                                    // changed list.
                                    mItemList.forEachIndexed { index, userCustomLessonInfo ->
                                        if (userCustomLessonInfo == result.first) {
                                            mItemList.removeAt(index)
                                            adapter.notifyItemRemoved(index)
                                            if (mItemList.isEmpty()) {
                                                // Once the list is emptied, paging restarts from
                                                // page 1.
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

                    else -> {}
                }
            }
        }

        binding.swiperRefreshLayout.run {
            // 禁用下拉刷新功能
            setEnableRefresh(false)
            // Pull-to-refresh is off, so load-more (type 3) is the only gesture that fetches
            // pages.
            setOnLoadMoreListener {
                request(3)
            }
        }

        // Retrying from the empty or error view reloads from page 1 and shows the loading
        // indicator.
        binding.emptyView.setClickCallBack {
            request(1)
        }

        request(1)
    }


    fun showErrorView() {
        binding.emptyView.showError()
    }

    fun showEmptyView() {
        binding.emptyView.showEmpty()
    }

    fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    // type 1 shows the loading indicator, type 3 continues from the last loaded page
    private fun request(type: Int) {
        if (type == 1) {
            showLoading()
        }
        // Type 3 resumes from mOriginCurrentPage; for example, after two non-empty pages it is 3.
        // Every other type starts over at page 1.
        if (type != 3) {
            mCurrentPage = 1
        } else {
            mCurrentPage = mOriginCurrentPage
        }
        requestData(type)
    }

    private fun requestData(type: Int) {
        // The result arrives later on the favorites flow along with the same type.
        mCreateLessonViewModel.getUCLFavorites(type, mCurrentPage, mPageSize)
    }
}
