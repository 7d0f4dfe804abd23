package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Paging passes through unchanged, and the converted response is emitted with requestType, as for
 * favorites.
 */
private suspend fun SwitchRoleViewModel.fetchUserNewRolePlayTempls(
    requestType: Int,
    currentPage: Int,
    pageSize: Int,
    createdInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
) {
    val result = Result2.baseResponse2Result2(
        repository.getUserNewRolePlayTempls(currentPage, pageSize)
    )
    createdInternal.emit(Pair(requestType, result))
}
