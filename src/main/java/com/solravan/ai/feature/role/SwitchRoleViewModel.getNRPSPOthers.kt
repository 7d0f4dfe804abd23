package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.getNrpspOthers(
    type:Int,
    categoryId: Int,
    othersInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
) {
    // categoryId goes only to the repository. type is passed through unchanged to tag the emitted
    // result.
    val result = Result2.baseResponse2Result2(repository.getNRPSPOthers(categoryId))
    othersInternal.emit(Pair(type,result))
}
