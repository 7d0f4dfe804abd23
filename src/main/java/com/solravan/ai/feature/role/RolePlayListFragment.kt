/*
 * Shows role-play items in a two-column grid with retry, pull-to-refresh, optional load-more,
 * favorite and delete. A subclass supplies requestData, and the result must come back through
 * refreshData with the same request type. request sets the paging state before each call. Favorite
 * and delete calls pass two shared flows to switchRoleViewModel, and collectors started in
 * initViews apply those results to mItemDataS. mItemDataS is the adapter's item list, so every
 * change to it is followed by an adapter notify call.
 */
package com.solravan.ai.feature.role

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayDeleteRsp
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.livedata.NeedRefreshDataEvent
import com.solravan.ai.databinding.FragmentRolePlayListBinding
import com.solravan.ai.dialog.RolePlayInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DeletePopupWindow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

/**
 * Subclasses must implement requestData and may override the open hooks below to turn on delete,
 * load-more or favorite-list behaviour.
 */
@AndroidEntryPoint
abstract class RolePlayListFragment : Hilt_RolePlayListFragment<FragmentRolePlayListBinding>() {

    companion object {
        const val TAG = "RolePlayListFragment"

        const val EXTRA_CATEGORY_ID = "category_id"
    }

    /**
     * Handles the favorite and delete requests, and is handed to the base class through
     * getMoreViewModels.
     */
    val switchRoleViewModel by activityViewModels2<SwitchRoleViewModel>()

    /**
     * Triple of the item's favorite state before the toggle, the item, and the server result; the
     * collector inverts the first value to get the new state.
     */
    private val _favoriteAction =
        MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>()
    val favoriteAction: SharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>> =
        _favoriteAction

    /**
     * Pair of the item to delete and its result; the collector removes the first list entry equal
     * to the item.
     */
    private val _deleteNewRolePlay =
        MutableSharedFlow<Pair<RolePlayItem, Result2<RolePlayDeleteRsp>>>()
    val deleteNewRolePlay: SharedFlow<Pair<RolePlayItem, Result2<RolePlayDeleteRsp>>> =
        _deleteNewRolePlay

    /**
     * Page for the next request. After page 1 loads with items it becomes 2, and
     * mOriginCurrentPage becomes 2 as well.
     */
    var mCurrentPage: Int = 1
    var mPageSize: Int = 10
    /**
     * Next page after the last non-empty load. A refresh resets mCurrentPage to 1, so load-more
     * restores this value; a failed refresh therefore leaves paging where it was.
     */
    var mOriginCurrentPage: Int = 1

    /**
     * Set as adapter.items in initViews, so the adapter reads this same list and needs a notify
     * call after each change.
     */
    val mItemDataS = ArrayList<RolePlayItem>()

    val adapter by lazy {
        val typeAdapter = MultiTypeAdapter()
        typeAdapter.register(RolePlayItem::class.java,
            RolePlayListItem(onItemClick = {
                activity?.let { context ->
                    RolePlayInfoDialog(context, lifecycleScope, favoriteAction,
                        it, {
                            Launch.skipCreateRoleNewActivity(context, it)
                        }, {
                            ChatActivity.startRolePlay(
                                context,
                                "createRole",
                                rolePlayId = it.unrptId ?: 0,
                                rolePlayTip = it.conversation ?: "",
                                rolePlayTitle = it.title ?: ""
                            )
                        }) { rolePlay ->
                        context.startVibrator(ONE_SHOT_TIME)
                        // Vibrates on every tap but only sends the favorite request when the item
                        // has an id.
                        rolePlay.unrptId?.let {
                            switchRoleViewModel.favoriteUNRP(rolePlay, _favoriteAction)
                        }
                    }.show()
                }
            }, onLikeClick = { rolePlay ->
                activity?.startVibrator(ONE_SHOT_TIME)
                rolePlay.unrptId?.let {
                    switchRoleViewModel.favoriteUNRP(rolePlay, _favoriteAction)
                }
            }) { item, view ->
                if (canDelete()) {
                    DeletePopupWindow(view.context, item) {
                        // Delete is requested only when both the popup's item and the captured
                        // item have an id.
                        it.unrptId?.let {
                            item.unrptId?.let {
                                switchRoleViewModel.deleteUserNewRolePlay(item, _deleteNewRolePlay)
                            }
                        }
                    }.showAsDropDown(view)
                }
            })
        typeAdapter
    }

    /**
     * Subclasses return true to enable the delete popup.
     */
    open fun canDelete(): Boolean {
        return false
    }

    abstract fun requestData(requestType: Int)

    /**
     * Read once in initViews; the load-more listener and footer are only attached when this is
     * true at that moment.
     */
    open fun enAbleLoadMore(): Boolean {
        return false
    }

    /**
     * When true, unfavoriting removes the row instead of redrawing it.
     */
    open fun needDeleteFavorite(): Boolean {
        return false
    }

    open fun currentPageSeleted() {
    }

    override fun getMoreViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(switchRoleViewModel)
    }

    override fun loadData() {
        super.loadData()
        // Type 1 also shows the loading view.
        request(1)
    }

    override fun initViews() {
        super.initViews()
        adapter.items = mItemDataS
        binding.recyclerView.adapter = adapter


        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Keeps a second initViews call from adding another decoration, which would double the
        // spacing.
        if (binding.recyclerView.itemDecorationCount < 1) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Even positions form the left column (20dp left, 7dp right) and odd positions
                    // the right column (7dp left, 20dp right). For example, position 3 gives 3 % 2
                    // = 1, so it gets the right-column insets. Every cell gets 14dp below.
                    when (parent.getChildAdapterPosition(view) % 2) {
                        0 -> {
                            outRect.set(
                                dp2px(supportContext, 20f),
                                dp2px(supportContext, 0f),
                                dp2px(supportContext, 7f),
                                dp2px(supportContext, 14f)
                            );
                        }
                        else -> {
                            outRect.set(
                                dp2px(supportContext, 7f),
                                dp2px(supportContext, 0f),
                                dp2px(supportContext, 20f),
                                dp2px(supportContext, 14f)
                            );
                        }
                    }
                }
            })
        }

        // Tapping the empty or error view retries as an initial load.
        binding.emptyView.setClickCallBack {
            request(1)
        }

        binding.swiperRefreshLayout.setOnRefreshListener {
            request(2)
        }
        if (enAbleLoadMore()) {
            binding.swiperRefreshLayout.setOnLoadMoreListener {
                request(3)
            }
            binding.swiperRefreshLayout.setRefreshFooter(RolePlayRefreshFooter(binding.swiperRefreshLayout.context))
        }

        lifecycleScope.launch {
            favoriteAction.collect { triple ->
                when (triple.third.type) {
                    ResultType.OK -> {
                        triple.third.t?.let {
                            // Nothing changes unless the response's favorite flag is true.
                            // NeedRefreshDataEvent is posted so its observers can reload.
                            if (it.favorite ?: false) {
                                LiveDataBus.getLiveData(NeedRefreshDataEvent::class.java).postValue(
                                    NeedRefreshDataEvent()
                                )

                                // If the item was not saved (false), needSaved becomes true, the
                                // field is set, a toast is shown and the row is redrawn.
                                val needSaved = !triple.first
                                triple.second.favorite = needSaved
                                if (needSaved) {
                                    toast(R.string.saved)
                                }

                                // Items are matched by equality, and only the first match is
                                // updated.
                                for ((index, item) in mItemDataS.withIndex()) {
                                    if (item == triple.second) {
                                        // In favorite-list mode an unsave removes the row. A save
                                        // only sets the field, with no notify.
                                        if (needDeleteFavorite()) {
                                            if (!needSaved) {
                                                mItemDataS.removeAt(index)
                                                adapter.notifyItemRemoved(index)
                                            }
                                        } else {
                                            // Payload-based change, so the binder can update only
                                            // part of the cell.
                                            adapter.notifyItemChanged(index, "play_load_like")
                                        }
                                        break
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
        lifecycleScope.launch {
            deleteNewRolePlay.collect { pair ->
                when (pair.second.type) {
                    ResultType.OK -> {
                        pair.second.t?.let {
                            // Only a response with delete == true removes the item.
                            if (it.delete == true) {
                                for ((index, item) in mItemDataS.withIndex()) {
                                    if (item == pair.first) {
                                        mItemDataS.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                        break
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
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
    }

    override fun onDestroy() {
        super.onDestroy()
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

    fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * result.first must be the type passed to request, so the matching refresh or load-more
     * spinner is stopped.
     */
    fun refreshData(result: Pair<Int, Result2<List<RolePlayItem>>>) {
        hideLoadingView()
        when (result.first) {
            2 -> {
                binding.swiperRefreshLayout.finishRefresh()
            }

            3 -> {
                binding.swiperRefreshLayout.finishLoadMore()
            }
        }

        when (result.second.type) {
            ResultType.OK -> {
                val rsp = result.second.t
                // An empty page shows the empty view only when nothing is listed. Existing items
                // stay, and mCurrentPage does not advance, so the next load-more asks for the same
                // page.
                if (rsp == null || rsp.size < 1) {
                    if (mItemDataS.isEmpty()) {
                        showEmptyView()
                    }
                } else {
                    hideEmptyView()
                    // Types 1 and 2 replace the list; type 3 appends to it.
                    if (result.first != 3) {
                        mCurrentPage = 1
                        mItemDataS.clear()
                    }
                    mItemDataS.addAll(rsp)
                    // A full notify is used because the whole list may have been replaced.
                    adapter.notifyDataSetChanged()

                    // Advances only after a non-empty page. For example, after load-more of page
                    // 2, both counters become 3.
                    mCurrentPage++
                    mOriginCurrentPage = mCurrentPage
                }
            }

            // The error view is shown only when the list is empty. Other result types are ignored.
            ResultType.GenericException -> {
                if (mItemDataS.isEmpty()) {
                    showErrorView()
                }
            }

            else -> {
            }
        }
    }

    // requestType: 1 = initial load, 2 = pull to refresh, 3 = load more
    private fun request(requestType: Int) {
        // The loading view appears only for an initial load; refresh and load-more use the
        // layout's own indicators.
        if (requestType == 1) {
            showLoadingView()
        }

        // Load-more resumes from mOriginCurrentPage; types 1 and 2 start again at page 1.
        if (requestType == 3) {
            mCurrentPage = mOriginCurrentPage
        } else {
            mCurrentPage = 1
        }

        requestData(requestType)
    }

}
