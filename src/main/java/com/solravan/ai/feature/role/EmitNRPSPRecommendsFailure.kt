package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tags the generic failure with requestType so collectors can tell which request failed.
 */
private suspend fun emitNRPSPRecommendsFailure(
    recommendsInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
    requestType: Int
) {
    recommendsInternal.emit(
        Pair(requestType, Result2(ResultType.GenericException))
    )
}
