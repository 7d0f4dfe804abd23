package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.getNrpspRecommends(
    type:Int,
    recommendsInternal: MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>
) {
    // Takes no category. type only tags the emitted pair, so one flow can carry several request
    // kinds.
    val result = Result2.baseResponse2Result2(repository.getNRPSPRecommends())
    recommendsInternal.emit(Pair(type,result))
}
