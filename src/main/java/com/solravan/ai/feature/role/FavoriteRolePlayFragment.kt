/*
 * Shows the user's favorite role-play items. Pages are requested through
 * getUserNewRolePlayFavorites into favoritesInternal, and a coroutine started in observeLiveData
 * passes each result to refreshData. Another component can mark the list stale with
 * setNeedRefreshData; the next currentPageSeleted then calls loadData, and any requestData clears
 * the mark. The collector is cancelled in onDestroyView.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class FavoriteRolePlayFragment : RolePlayListFragment() {

    private val favoritesInternal = MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val favorites: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> = favoritesInternal
    /**
     * Pending reload flag; it is false by default, so selecting the tab does not reload until
     * something sets it.
     */
    private var needRefreshDataEvent: Boolean = false

    override fun requestData(requestType: Int) {
        // Cleared before the request, so any fresh load also satisfies a pending refresh.
        needRefreshDataEvent=false
        switchRoleViewModel.getUserNewRolePlayFavorites(requestType, mCurrentPage, mPageSize, favoritesInternal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    fun setNeedRefreshData(value: Boolean) {
        needRefreshDataEvent = value
    }

    override fun currentPageSeleted() {
        // 当前标签被选中时的逻辑
        if (needRefreshDataEvent) {
           loadData()
        }
    }


    override fun needDeleteFavorite(): Boolean {
        return true
    }

    private var mjob:Job?=null
    override fun observeLiveData() {
        super.observeLiveData()
        // lifecycleScope outlives the view, so this job is kept and cancelled in onDestroyView;
        // otherwise each view recreation would add another collector calling refreshData.
        mjob = lifecycleScope.launch {
            favorites.collect{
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
}
