/*
 * Hands each styled-talk request straight to ApiService and returns the raw BaseResponse. It adds
 * no mapping, caching or try/catch, so an exception thrown by a call reaches the caller, which
 * here is StyledTalkViewModel.
 */
package com.solravan.ai.feature.home.styled

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AddStyledTalkInfoReq
import com.solravan.ai.data.bean.AddStyledTalkInfoRsp
import com.solravan.ai.data.bean.StyledTalkAiWriteRsp
import com.solravan.ai.data.bean.StyledTalkInfoRsp

import javax.inject.Inject

class StyledTalkRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    suspend fun getStyledTalkInfo(): BaseResponse<StyledTalkInfoRsp> {
        return apiService.getStyledTalkInfo()
    }

    suspend fun addStyledTalkInfo(req: AddStyledTalkInfoReq): BaseResponse<AddStyledTalkInfoRsp> {
        return apiService.addStyledTalkInfo(req)
    }

    /**
     * type is passed through unchanged; the view model pairs the result with this same value.
     */
    suspend fun generalStyledTalkVoiceVibe(type: Int): BaseResponse<StyledTalkAiWriteRsp> {
        return apiService.generalStyledTalkVoiceVibe(type)
    }
}
