package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayRandomReq

private suspend fun SwitchRoleViewModel.fetchRandomNewRolePlay(req: RolePlayRandomReq, stepReq: Int) {
    // Only a zero stepReq overwrites req.step; the emit is still keyed by stepReq.
    if (stepReq == 0) {
        req.step = 3
    }
    val result = Result2.baseResponse2Result2(
        repository.getRandomNewRolePlay(req)
    )
    randomRolePlayInternal.emit(Pair(stepReq, result))
}
