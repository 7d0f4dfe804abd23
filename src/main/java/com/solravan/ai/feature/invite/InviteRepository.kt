/*
 * Gives view models one place to call the four invite endpoints. Each suspend method passes its
 * request to ApiService and returns the BaseResponse as received, with no mapping or caching, so
 * callers must run it in a coroutine and check the response themselves.
 */
package com.solravan.ai.feature.invite

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.InviteCodeReq
import com.solravan.ai.data.bean.InviteCodeRsp
import com.solravan.ai.data.bean.InviteFriendInfoReq
import com.solravan.ai.data.bean.InviteFriendResultRsp
import com.solravan.ai.data.bean.InvitedFriendUCTTNumRsp
import javax.inject.Inject

/**
 * ApiService is supplied by constructor injection.
 */
class InviteRepository @Inject constructor(private val apiService: ApiService) :
    BaseRepository() {

    /**
     * The Boolean payload is passed back as received, without checking it here.
     */
    suspend fun setInviteFriendInfo(inviteFriendInfoReq: InviteFriendInfoReq): BaseResponse<Boolean> {
        return apiService.setInviteFriendInfo(inviteFriendInfoReq)
    }

    suspend fun bindInviteCode(inviteCodeReq: InviteCodeReq): BaseResponse<InviteCodeRsp> {
        return apiService.bindInviteCode(inviteCodeReq)
    }

    suspend fun getInviteFriendInfo(): BaseResponse<InviteFriendResultRsp> {
        return apiService.getInviteFriendInfo()
    }

    suspend fun getInvitedFriendUCTTNum(): BaseResponse<InvitedFriendUCTTNumRsp> {
        return apiService.getInvitedFriendUCTTNum()
    }
}
