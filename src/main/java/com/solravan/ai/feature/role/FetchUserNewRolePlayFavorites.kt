package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Paging passes through unchanged; the converted response is emitted with requestType so
 * collectors can match it.
 */
private suspend fun SwitchRoleViewModel.fetchUserNewRolePlayFavorites(
    requestType: Int,
    currentPage: Int,
    pageSize: Int,
    favoritesInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
) {
    val result = Result2.baseResponse2Result2(
        repository.getUserNewRolePlayFavorites(currentPage, pageSize)
    )
    favoritesInternal.emit(Pair(requestType, result))
}
