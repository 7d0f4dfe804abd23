/*
 * Data layer for the review feature. Each suspend method forwards its arguments unchanged to the
 * matching ApiService call and returns the BaseResponse as it is. No caching, mapping or error
 * handling happens here, so callers get server failures in whatever form ApiService produces and
 * must call these methods from a coroutine.
 */
package com.solravan.ai.feature.review

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.Banner
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.DeleteUserPracticeReq
import com.solravan.ai.data.bean.DeleteUserPracticeRsp
import com.solravan.ai.data.bean.MarkWordSentenceReq
import com.solravan.ai.data.bean.MarkWordSentenceRsp
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.data.bean.RandomPracticeRsp
import com.solravan.ai.data.bean.UserWordLinesRsp
import javax.inject.Inject

class ReviewRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * usrId defaults to null and is passed on as null when omitted.
     */
    suspend fun getUserPracticeWSList(
        type: String,
        usrId: Long? = null,
        pageSize: Int
    ): BaseResponse<UserWordLinesRsp> {
        return apiService.getUserPracticeWSList(type, usrId, pageSize)
    }

    suspend fun getBanner(position: String): BaseResponse<List<Banner>> {
        return apiService.getBanner(position)
    }

    /**
     * Paged. currentPage and pageSize are sent exactly as given, with no range check here.
     */
    suspend fun getUserWSHistoryList(
        type: String,
        currentPage: Int,
        pageSize: Int
    ): BaseResponse<List<PracticeHistoryItem>> {
        return apiService.getUserWSHistoryList(type, currentPage, pageSize)
    }

    suspend fun getUserWSHistoryRecord(taskId: String): BaseResponse<List<PracticeRecordItem>> {
        return apiService.getUserWSHistoryRecord(taskId)
    }

    /**
     * Starts a random session and returns RandomPracticeRsp, a different type from the detail that
     * getUserRandomWSList returns for a task id.
     */
    suspend fun startUserRandomWSList(actionType: String): BaseResponse<RandomPracticeRsp> {
        return apiService.startUserRandomWSList(actionType)
    }

    suspend fun getUserRandomWSList(taskId: String): BaseResponse<DailyLessonPreSentDetail> {
        return apiService.getUserRandomWSList(taskId)
    }

    suspend fun markWordSentence(req: MarkWordSentenceReq): BaseResponse<MarkWordSentenceRsp> {
        return apiService.markWordSentence(req)
    }

    /**
     * The request object is passed through untouched, so its contents decide what gets deleted.
     */
    suspend fun deleteUserPracticeWS(req: DeleteUserPracticeReq): BaseResponse<DeleteUserPracticeRsp> {
        return apiService.deleteUserPracticeWS(req)
    }

}
