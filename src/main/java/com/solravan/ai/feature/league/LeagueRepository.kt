/*
 * Passes each league request straight to the matching ApiService suspend call and returns its
 * BaseResponse unchanged, with no mapping or caching. Every method must be called from a
 * coroutine.
 */
package com.solravan.ai.feature.league

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.SetUserRankStatusReq
import com.solravan.ai.data.bean.SetUserRankUpDownReq
import com.solravan.ai.data.bean.UserRankingListRsp
import javax.inject.Inject

class LeagueRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    suspend fun setUserRankingPopup(req: SetUserRankStatusReq): BaseResponse<CommonSetRsp>  {
        return apiService.setUserRankingPopup(req)
    }
    /**
     * The time zone string is passed through as given; the screens obtain it from
     * getLocalTimeZone.
     */
    suspend fun getUserRankingList(timeZone: String): BaseResponse<UserRankingListRsp>  {
        return apiService.getUserRankingList(timeZone)
    }
    suspend fun setUserRankingUpOrDown(req: SetUserRankUpDownReq): BaseResponse<CommonSetRsp>  {
        return apiService.setUserRankingUpOrDown(req)
    }
}
