/*
 * Gives the preparation screens one injected entry point for the daily lesson sentence list and
 * detail, feedback reports, VPSD record and score submission, collecting, and the paged
 * collections list. Each suspend method makes one ApiService call with its arguments unchanged and
 * returns the BaseResponse as is, so callers run it in a coroutine and check the response
 * themselves.
 */
package com.solravan.ai.feature.preparation

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDRecordRsp
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.home.topic.Result
import javax.inject.Inject

/**
 * Thin pass-throughs to ApiService with no caching or mapping. Exceptions from the call reach
 * the caller.
 */
class PreparationRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    suspend fun getDailyLessonSentList(dailyId: Long): BaseResponse<List<DailyLessonSentList>> {
        return apiService.getDailyLessonSentList(dailyId)
    }

    suspend fun getDailyLessonSentDetail(
        dailyId: Long?,
        actionType: String,
        difficulty: String?
    ): BaseResponse<DailyLessonPreSentDetail> {
        // dailyId and difficulty may be null and are forwarded as null; no default is filled in
        // here.
        return apiService.getDailyLessonSentDetail(dailyId, actionType, difficulty)
    }

    suspend fun reportProblem(reportProblemReq: ReportProblemReq): BaseResponse<Any> {
        // Reports go to the submitLEFeedback endpoint; the Any body means callers get nothing
        // typed back.
        return apiService.submitLEFeedback(reportProblemReq)
    }

    suspend fun submitVPSDRecord(req: VPSDRecordReq): BaseResponse<VPSDRecordRsp> {
        return apiService.submitVPSDRecord(req)
    }

    suspend fun submitVPSDScore(req: VPSDScoreReq): BaseResponse<Any> {
        return apiService.submitVPSDScore(req)
    }

    suspend fun collect(likeReq: LikeReq): BaseResponse<Result> {
        // Collecting goes through the like endpoint with a LikeReq and returns its Result.
        return apiService.like(likeReq)
    }

    suspend fun getMyCollections(type: Int, currentPage: Int, pageSize: Int): BaseResponse<List<DailyLessonSentItem>> {
        return apiService.getMyCollections(type, currentPage, pageSize)
    }
}
