package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Same pair shape as a fetch result, so one collector handles both.
 */
private suspend fun emitUserNewRolePlayFavoritesFailure(
    favoritesInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
    requestType: Int
) {
    favoritesInternal.emit(
        Pair(requestType, Result2(ResultType.GenericException))
    )
}
