/*
 * Forwards the analysis request and the common-parameters query straight to ApiService and returns
 * each raw BaseResponse for the view model to convert.
 */
package com.solravan.ai.feature.analysis

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AnalysisReq
import com.solravan.ai.data.bean.AnalysisRes
import com.solravan.ai.data.bean.CommParamsNumRsp
import javax.inject.Inject

class AnalysisRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    /**
     * Passes the request through unchanged; nothing is caught here, so a network exception reaches
     * the caller.
     */
    suspend fun translateTextMore(request: AnalysisReq): BaseResponse<AnalysisRes> {
        return apiService.translateTextMore(request)
    }

    suspend fun getV26CommParams(): BaseResponse<CommParamsNumRsp> {
        return apiService.getV26CommParams()
    }

}
