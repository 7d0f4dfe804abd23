/*
 * Lists the user's created role-play templates: requestData asks switchRoleViewModel for one page
 * into createdInternal, and a coroutine started in observeLiveData collects created and passes
 * each result to refreshData. The collector is cancelled in onDestroyView, and both load more and
 * deletion are switched on.
 */
package com.solravan.ai.feature.role

import androidx.lifecycle.lifecycleScope
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CreatedRolePlayFragment : RolePlayListFragment() {
    /**
     * Has no replay buffer, so results emitted while no collector is running are dropped.
     */
    private val createdInternal = MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val created: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> = createdInternal

    override fun requestData(requestType: Int) {
        switchRoleViewModel.getUserNewRolePlayTempls(requestType, mCurrentPage, mPageSize, createdInternal)
    }

    private var mjob: Job?=null
    override fun observeLiveData() {
        super.observeLiveData()
        mjob = lifecycleScope.launch {
            created.collect{
               refreshData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mjob?.cancel()
    }

    override fun enAbleLoadMore(): Boolean {
        return true
    }

    override fun canDelete(): Boolean {
        return true
    }
}
