package com.solravan.ai.feature.role

import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.favoriteUnrpFailure(
    response: BaseResponse<Unit>,
    favoriteActionInternal: MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>,
    rolePlayItem: RolePlayItem
) {
    // The response is ignored. Pairs the item's current favorite flag (null as false) with
    // GenericException, matching the success path's triple shape.
    favoriteActionInternal.emit(Triple(first = rolePlayItem.favorite ?: false, second = rolePlayItem, third = Result2(ResultType.GenericException)))
}
