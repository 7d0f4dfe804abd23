/*
 * Shows the user's saved role-play items in a paged list and keeps that list in step with favorite
 * toggles. Requests go through switchRoleViewModel, which is handed one of two shared flows owned
 * here. onCreate launches collectors on both flows in lifecycleScope before calling request(1).
 * The favorites collector pages results into mItemList. The favoriteAction collector inserts or
 * removes one item after a toggle and posts a RefreshRolePlayFavoriteEvent. mItemList is the
 * adapter's backing list, so each change to it is followed by an adapter notify call.
 */
package com.solravan.ai.feature.role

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
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.livedata.RefreshRolePlayFavoriteEvent
import com.solravan.ai.databinding.ActivityRolePlaySavedBinding
import com.solravan.ai.dialog.RolePlayInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

@AndroidEntryPoint
class RolePlaySavedActivity : Hilt_RolePlaySavedActivity<ActivityRolePlaySavedBinding>() {
    private val switchRoleViewModel: SwitchRoleViewModel by viewModels2()

    internal val mItemList = arrayListOf<RolePlayItem>()
    /**
     * mCurrentPage is the page sent with the next request. mOriginCurrentPage keeps the page after
     * the last non-empty load, so load-more can resume from it. For example, a first load of 10
     * items moves both to 2, and the next load-more asks for page 2.
     */
    internal var mCurrentPage = 1
    internal var mOriginCurrentPage = 1
    private var mPageSize = 10

    /**
     * The Triple is the item's favorite state before the toggle, the item, and the server result.
     * The flow is passed to the view model and to the info dialog.
     */
    private val mutableSharedFlowOfFavorite = MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>()
    val favoriteAction: SharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>> = mutableSharedFlowOfFavorite

    /**
     * The Pair is the request type and the page result.
     */
    private val mUserNewRolePlayFavoritesMutableSharedFlow = MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val favorites: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> =
        mUserNewRolePlayFavoritesMutableSharedFlow


    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(
            switchRoleViewModel
        )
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
            favorites.collect {
                hideLoading()
                // request types: 1 = initial load, 2 = refresh, 3 = load more
                when (it.first) {
                    2 -> {
                        binding.swiperRefreshLayout.finishRefresh()
                    }

                    3 -> binding.swiperRefreshLayout.finishLoadMore()
                }
                when (it.second.type) {
                    ResultType.OK -> {
                        val dataContentList = it.second.t

                        if (dataContentList != null && dataContentList.size > 0) {
                            hideEmptyView()
                            // An initial load or refresh replaces the list starting from page 1,
                            // while load-more appends to it.
                            if (it.first != 3) {
                                mCurrentPage = 1
                                mItemList.clear()
                            }

                            mItemList.addAll(dataContentList)
                            adapter.notifyDataSetChanged()
                            // The page advances only after a non-empty success. A load-more of
                            // page 2 that returns items leaves the next page at 3.
                            mCurrentPage += 1
                            mOriginCurrentPage = mCurrentPage


                        } else {
                            // An empty page leaves the page counter unchanged and keeps any items
                            // already shown.
                            if (mItemList.isEmpty())
                                showEmptyView()
                        }
                    }

                    ResultType.GenericException -> {
                        // An error replaces the content only when nothing is listed yet.
                        if (mItemList.isEmpty())
                            showErrorView()
                    }

                    else -> {}
                }
            }
        }


        lifecycleScope.launch {
            favoriteAction.collect {
                when (it.third.type) {
                    ResultType.OK -> {
                        val rsp = it.third.t
                        // The collector acts only when the response reports favorite == true. The
                        // new state is the opposite of the state before the toggle.
                        if (rsp?.favorite == true) {
                            val saved = !it.first
                            it.second.favorite = saved
                            LiveDataBus.getLiveData(RefreshRolePlayFavoriteEvent::class.java)
                                .postValue(RefreshRolePlayFavoriteEvent((it.second.unrptId ?: -1), saved))
                            if (saved) {
                                toast(R.string.saved)
                                // contains relies on RolePlayItem equality, so re-saving an item
                                // already listed adds no duplicate. New saves appear at the top.
                                if (!mItemList.contains(it.second)) {
                                    mItemList.add(0,it.second)
                                    adapter.notifyDataSetChanged()
                                    binding.emptyView.visibility = View.GONE
                                }
                                // This ends handling of this emission only; the collector keeps
                                // running.
                                return@collect
                            }
                            // The first equal item is removed, and break stops the loop right
                            // after removeAt, before iteration touches the changed list.
                            var index = 0
                            for (item in mItemList) {
                                if (item == it.second) {
                                    mItemList.removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                    if (mItemList.isEmpty()){
                                        mCurrentPage = 1
                                        binding.emptyView.showEmpty()
                                    }
                                    break
                                }
                                index++
                            }

                        }
                    }

                    else -> {}
                }
            }
        }

        // With pull-to-refresh off, requests come only from load-more, the empty-view click and
        // the first load.
        binding.swiperRefreshLayout.setEnableRefresh(false)
        binding.swiperRefreshLayout.setOnLoadMoreListener {
            request(3)
        }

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


    /**
     * The adapter is built lazily on first use in onCreate. The binder's first callback opens
     * RolePlayInfoDialog, whose actions edit the role, start a chat or toggle the favorite. The
     * second callback toggles the favorite directly.
     */
    internal val adapter by lazy {
        MultiTypeAdapter().apply {
            register(
                RolePlayItem::class.java,
                RolePlaySavedItemBinder({ item ->
                    RolePlayInfoDialog(this@RolePlaySavedActivity,
                        lifecycleScope,
                        favoriteAction,
                        item,
                        { info ->
                            Launch.skipCreateRoleNewActivity(
                                this@RolePlaySavedActivity,
                                info
                            )
                        },
                        { info ->
                            ChatActivity.startRolePlay(
                                this@RolePlaySavedActivity,
                                from = "createRole",
                                rolePlayId = info.unrptId ?: 0,
                                rolePlayTip = info.conversation ?: "",
                                rolePlayTitle = info.title ?: "",
                            )
                        },
                        { item ->
                            startVibrator(ONE_SHOT_TIME)
                            // The vibration happens in every case, but the toggle request is sent
                            // only when the item has an unrptId.
                            item.unrptId?.let {
                                switchRoleViewModel.favoriteUNRP(item, mutableSharedFlowOfFavorite)
                            }
                        }).show()
                },
                    { item ->
                    item.unrptId?.let {
                        switchRoleViewModel.favoriteUNRP(item, mutableSharedFlowOfFavorite)
                    }
                })
            )

        }
    }

    /**
     * Type 1 shows the loading view. Type 3 resumes at mOriginCurrentPage, and any other type
     * restarts at page 1.
     */
    private fun request(requestType: Int) {
        if (requestType == 1)
            showLoading()
        when (requestType) {
            3 -> mCurrentPage = mOriginCurrentPage
            else -> mCurrentPage = 1
        }
        requestData(requestType)
    }

    /**
     * The view model gets the request type, the page, a page size of 10 and the flow to emit its
     * result on.
     */
    private fun requestData(requestType: Int) {
        switchRoleViewModel.getUserNewRolePlayFavorites(
            requestType,
            mCurrentPage,
            mPageSize,
            mUserNewRolePlayFavoritesMutableSharedFlow
        )
    }
}
