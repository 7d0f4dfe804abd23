/*
 * Emits the given type paired with a GenericException result into the caller's shared flow,
 * without reading the response argument.
 */
package com.solravan.ai.feature.role

import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.getNrpspOthersFailure(
    response: BaseResponse<Any>,
    othersInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>,
    type:Int
) {
    // The Int key lets one flow carry results for several types.
    othersInternal.emit(Pair(type,Result2(ResultType.GenericException)))
}
