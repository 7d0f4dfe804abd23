/*
 * Handles a token refresh result. For VIP users it only closes the check-in dialog. For other
 * users, an OK result with a non-null response leads to binding an invite code if one is needed.
 */
package com.solravan.ai.feature.home.fragment

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.RefreshTokenResp

import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val fragment: LearnFragment) : FlowCollector<Result2<RefreshTokenResp>> {
    override suspend fun emit(value: Result2<RefreshTokenResp>) {
        // The VIP check runs before the result type is read, so it applies even when the refresh
        // failed.
        if (CacheManager.isVip()) {
            fragment.mCheckInDialog?.dismiss()
            return
        }
        when (value.type) {
            ResultType.OK -> {
                if (value.t != null) {
                    fragment.bindInviteCodeIfNeed()
                }
            }

            else -> {
            }
        }
    }
}
