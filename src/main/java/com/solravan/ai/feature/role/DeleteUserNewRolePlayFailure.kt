/*
 * Reports an error for one role-play item by emitting it, paired with a GenericException result,
 * into the caller's shared flow; the response argument is never read.
 */
package com.solravan.ai.feature.role

import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayDeleteRsp
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.deleteUserNewRolePlayFailure(
    response: BaseResponse<Any>,
    deleteNewRolePlayInternal: MutableSharedFlow<Pair<RolePlayItem, Result2<RolePlayDeleteRsp>>>,
    rolePlayItem: RolePlayItem
) {
    // Pairing with the item lets collectors tell which entry failed.
    deleteNewRolePlayInternal.emit(Pair(rolePlayItem, Result2(ResultType.GenericException)))
}
