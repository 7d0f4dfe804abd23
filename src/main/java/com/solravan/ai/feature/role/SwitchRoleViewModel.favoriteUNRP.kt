package com.solravan.ai.feature.role

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.RolePlayFavoriteReq
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.RolePlayItem
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun SwitchRoleViewModel.favoriteUnrp(
    rolePlayItem: RolePlayItem,
    favoriteActionInternal: MutableSharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>
) {
    // Favorite state at the time the request was sent
    val favoriteRequest = rolePlayItem.favorite ?: false
    // Asks for the opposite of the current flag. A null favorite counts as false, so the request
    // asks to set it. A null id is sent as 0.
    val result = Result2.baseResponse2Result2(
        repository.favoriteUNRP(
            RolePlayFavoriteReq(
                rolePlayItem.unrptId ?: 0,
                (rolePlayItem.favorite ?: false).xor(true)
            )
        )
    )
    // Set only after the call returns and before the emit, so collectors see the value from before
    // the request.
    rolePlayItem.requestFavorite = favoriteRequest
    favoriteActionInternal.emit(Triple(first = rolePlayItem.favorite ?: false, second = rolePlayItem, third = result))
}
