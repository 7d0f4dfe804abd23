package com.solravan.ai.feature.earn

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.EarnBatteryRsp
import com.solravan.ai.data.bean.FollowMediaReq
import javax.inject.Inject

class EarnBatteryRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {
    /**
     * Passes the date straight to the API; the caller must supply a 1-based month, as
     * requestEarnBattery does.
     */
    suspend fun getEarnBattery(
        year: Int,
        month: Int,
        day: Int
    ): BaseResponse<EarnBatteryRsp> = apiService.getChatTableTimesTask(year, month, day)


    suspend fun followMediaForCT(data: FollowMediaReq): BaseResponse<Boolean> = apiService.followMediaForCT(data)
}
