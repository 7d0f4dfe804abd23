/*
 * Passes preparation-page requests straight through to the injected ApiService. The requests cover
 * a tutor count, the daily lesson's knowledge points, its speaking prompts, and its explanations
 * and examples. Each suspend function returns the BaseResponse unchanged, with no caching, mapping
 * or error handling here, so callers must run it in a coroutine and check the response themselves.
 */
package com.solravan.ai.feature.preparation

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.DailyKnowleRsp
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.TutorNumRsp
import javax.inject.Inject

class PreparationNewRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {


    /**
     * keypoint口播测试tutor数量
     */
    suspend fun setKeypointTutorNum(): BaseResponse<TutorNumRsp> {
        return apiService.setKeypointTutorNum()
    }

    /**
     * 新准备页获取Dailylesson基础数据
     */
    suspend fun getDailyLessonKPList(dlId: Long): BaseResponse<DailyKnowleRsp> {
        return apiService.getDailyLessonKPList(dlId)
    }

    /**
     * 新准备页获取Speaking Prompts
     */
    suspend fun getDailyLessonPreparationList(dlId: Long): BaseResponse<List<String>> {
        return apiService.getDailyLessonPreparationList(dlId)
    }


    /**
     * 新准备页获取KP的Explanation 和Example
     */
    suspend fun getDailyLessonSEList(dlId: Long, dataType: Int?): BaseResponse<PreparationExamplesRsp> {
        // The API takes dataType before dlId, so the arguments are passed in the API's order, not
        // this method's order, and a null dataType is sent through as given.
        return apiService.getDailyLessonSEList(dataType, dlId)
    }
}
