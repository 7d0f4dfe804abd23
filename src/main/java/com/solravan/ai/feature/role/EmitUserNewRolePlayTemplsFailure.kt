package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Pairs requestType with a GenericException result, the same shape the templs fetch emits.
 */
private suspend fun emitUserNewRolePlayTemplsFailure(
    createdInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
    requestType: Int
) {
    createdInternal.emit(
        Pair(
            requestType,
            Result2(ResultType.GenericException)
        )
    )
}
