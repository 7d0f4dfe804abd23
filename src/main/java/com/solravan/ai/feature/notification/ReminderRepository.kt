package com.solravan.ai.feature.notification

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.GetReminderRsp
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.data.bean.SetReminderRsp

import javax.inject.Inject

/**
 * Reminder data access: each suspend method forwards its argument to ApiService and returns the
 * BaseResponse unchanged. setUserPcmInfo sends a SetReminderReq, and getUserPcmInfo sends an
 * optional type filter.
 */
class ReminderRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

   suspend fun setUserPcmInfo(requestBody: SetReminderReq) : BaseResponse<SetReminderRsp>{
        return apiService.setUserPcmInfo(requestBody)
    }

    /**
     * type defaults to null and is passed through as is.
     */
    suspend fun getUserPcmInfo(
        type: String? = null
    ): BaseResponse<GetReminderRsp> {
        return apiService.getUserPcmInfo(type)
    }
}
