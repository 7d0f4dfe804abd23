/*
 * Shows recommended role-play items. requestData asks switchRoleViewModel for recommendations
 * without page arguments, emitting into recommendsInternal. The coroutine launched in
 * observeLiveData forwards each emitted pair to refreshData until onDestroyView cancels it.
 */
package com.solravan.ai.feature.role

import androidx.lifecycle.lifecycleScope
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class HotRolePlayFragment : RolePlayListFragment() {
    /**
     * Has no replay, so a result emitted before collection starts is lost.
     */
    private val recommendsInternal = MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val recommends: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> = recommendsInternal

    override fun requestData(requestType: Int) {
        switchRoleViewModel.getNRPSPRecommends(requestType, recommendsInternal)
    }

    private var mjob: Job?=null
    override fun observeLiveData() {
        super.observeLiveData()
        mjob = lifecycleScope.launch {
            recommends.collect{
                refreshData(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mjob?.cancel()
    }
}
