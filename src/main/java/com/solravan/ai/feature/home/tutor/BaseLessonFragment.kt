/*
 * Shows a paged list of lessons. It asks the CreateLessonViewModel for pages, and the results come
 * back through a private shared flow that this fragment collects and passes to refreshData.
 * Request types are 1 for the first load or an empty-view retry, 2 for pull-to-refresh and 3 for
 * load more. request picks the page number for the type, and refreshData ends the matching
 * animation, fills mItemDataS and moves the page counters on. Subclasses supply the adapter and
 * turn response lists into rows through addData and addOtherData.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.BaseAllPlanType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.UCLAllPlanListRsp
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.databinding.FragmentLessonBinding
import com.solravan.ai.feature.role.RolePlayRefreshFooter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseLessonFragment: Hilt_BaseLessonFragment<FragmentLessonBinding>() {
    companion object {
        const val TAG = "BaseLessonFragment"
        const val EXTRA_TYPE_ID = "extra_type_id"
    }
    var mTypeId : Int = 0

    val mCreateLessonViewModel: CreateLessonViewModel by activityViewModels2()

    /** 内部 MutableSharedFlow（唯一可写源） */
    private val uCLAllPlanListInternal = MutableSharedFlow<Triple<Int, Int, Result2<UCLAllPlanListRsp>>>()

    /** 对外只读 */
    val uCLAllPlanList: SharedFlow<Triple<Int, Int, Result2<UCLAllPlanListRsp>>> = uCLAllPlanListInternal

    //  当前页
    var mCurrentPage = 1
    // 每页数量
    var mPageSize = 10
    // 下一次加载更多时使用的页数
    var mOriginCurrentPage = 1


    override fun getMoreViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(mCreateLessonViewModel)
    }

    override fun loadData() {
        super.loadData()
        request(1)
    }

    /**
     * 列表数据
     */
    val mItemDataS = ArrayList<BaseAllPlanType>()
    /**
     * 列表适配器
     */
    val adapter: MultiTypeAdapter by lazy { getLessonAdapter() }

    override fun initVariables(bundle: Bundle?) {
        // Falls back to -1 when there are no arguments or the key is absent.
        mTypeId = arguments?.getInt(EXTRA_TYPE_ID,-1) ?: -1
        super.initVariables(bundle)
    }

    override fun initViews() {
        super.initViews()
        // The adapter holds this same list, so refreshData can change mItemDataS in place and then
        // call notifyDataSetChanged.
        adapter.items = mItemDataS
        binding.recyclerView.adapter = adapter

        // 空状态下点击触发
        binding.emptyView.setClickCallBack {
            request(1)
        }

        // 下拉刷新加载数据
        binding.swiperRefreshLayout.setOnRefreshListener {
            request(2)
        }

        // If enAbleLoadMore returns false, there is no load-more listener or footer, so only types
        // 1 and 2 are ever requested.
        if (enAbleLoadMore()) {
            // 上拉加载更多
            binding.swiperRefreshLayout.setOnLoadMoreListener { request(3) }
            binding.swiperRefreshLayout.setRefreshFooter(RolePlayRefreshFooter(binding.swiperRefreshLayout.context))
        }
    }

    /**
     * 显示错误布局
     */
    fun showErrorView() {
        binding.emptyView.showError()
    }

    /**
     * 显示空布局
     */
    fun showEmptyView() {
        binding.emptyView.showEmpty()
    }

    /**
     * 隐藏空布局
     */
    fun hideEmptyView() {
        binding.emptyView.visibility = View.GONE
    }

    open fun canDelete(): Boolean {
        return false
    }

    open fun enAbleLoadMore(): Boolean {
        return true
    }

    open fun needDeleteFavorite(): Boolean {
        return false
    }

    abstract fun getLessonAdapter() : MultiTypeAdapter

    fun refreshData(result: Triple<Int, Int, Result2<UCLAllPlanListRsp>>) {
        // 2：下拉刷新，3：加载更多
        when (result.first) {
            // Stops the matching indicator even when the request failed; type 1 has no indicator
            // to stop.
            2 -> binding.swiperRefreshLayout.finishRefresh()
            3 -> binding.swiperRefreshLayout.finishLoadMore()
        }
        when (result.third.type) {
            ResultType.OK -> {
                val list = result.third.t
                if ( list != null) {
                    // A second element of -1 reads courseSeriesList; any other value reads
                    // otherList. Both branches update the page in the same way.
                    if (result.second == -1) {
                        if (list.courseSeriesList?.size ?: 0 > 0) {
                            hideEmptyView()
                            // Type 3 appends to the existing rows; types 1 and 2 replace them.
                            if (result.first != 3) {
                                mCurrentPage = 1
                                mItemDataS.clear()
                            }
                            addData(list.courseSeriesList ?: emptyList<PlanPartItemInfo>())
                            adapter.notifyDataSetChanged()
                            // Example: a first load of page 1 sets mCurrentPage and
                            // mOriginCurrentPage to 2. The next load more asks for page 2 and
                            // leaves both counters at 3.
                            mCurrentPage += 1
                            mOriginCurrentPage = mCurrentPage
                            return
                        }
                    } else {
                        if (list.otherList?.size ?: 0 > 0) {
                            hideEmptyView()
                            if (result.first != 3) {
                                mCurrentPage = 1
                                mItemDataS.clear()
                            }
                            addOtherData(list.otherList ?: emptyList<UserCustomLessonInfo>())
                            adapter.notifyDataSetChanged()
                            mCurrentPage += 1
                            mOriginCurrentPage = mCurrentPage
                            return
                        }
                    }

                }
                // Reached when the body or the chosen list is null or empty. Rows already shown
                // stay, so an empty refresh or an empty last page leaves the list unchanged.
                if (mItemDataS.isEmpty()) {
                    // 显示空布局
                    showEmptyView()
                }

            }
            ResultType.GenericException ->{
                // An error replaces the list only when no rows are shown; other result types are
                // ignored.
                if (mItemDataS.isEmpty()) {
                    // 显示错误布局
                    showErrorView()
                }
            }
            else -> {}
        }
    }


    /**
     * 请求数据
     * @param requestType 请求类型：1 首次加载，2 下拉刷新，3 加载更多
     */
    private fun request(requestType: Int) {

        // The loading indicator appears only for a first load with no rows, and only when the host
        // is ChooseLessonActivity and this fragment is its selected page.
        if (requestType == 1 && mItemDataS.isEmpty()) {
            (activity as? ChooseLessonActivity)?.let{
                if (it.isCurrentSelectFragment(this)) {
                    showLoading(true)
                }
            }
        }
        // Load more resumes from mOriginCurrentPage, which only a non-empty successful response
        // advances, so a failed load more asks for the same page again.
        if (requestType != 3) {
            mCurrentPage = 1
        } else {
            mCurrentPage = mOriginCurrentPage
        }
        requestData(requestType)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The flow has no replay, so any result emitted while no collector is active is dropped.
        lifecycleScope.launch {
            uCLAllPlanList.collect { refreshData(it) }
        }
    }

    private fun requestData(requestType: Int) {
        // Passes the page counters and the writable flow; refreshData only sees what is emitted
        // into that flow.
        mCreateLessonViewModel.getUCLAllPlanList(requestType,mTypeId,mCurrentPage,mPageSize,uCLAllPlanListInternal)
    }

    abstract fun addData(dataList: List<PlanPartItemInfo>)

    abstract fun addOtherData(dataList: List<UserCustomLessonInfo>)

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)

    }
}
