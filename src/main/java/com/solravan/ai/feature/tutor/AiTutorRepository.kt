/*
 * Gives the tutor screens one injected entry point to the tutor endpoints of ApiService. Each
 * suspend method passes its arguments unchanged to the service method of the same name and returns
 * its BaseResponse as is, with no caching, mapping or error handling. Callers must therefore run
 * these methods in a coroutine and check the response themselves.
 */
package com.solravan.ai.feature.tutor

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.CommonSetRsp
import com.solravan.ai.data.bean.TutorHistoryDeleteRsp
import com.solravan.ai.data.bean.TutorMenuItem
import com.solravan.ai.data.bean.TutorRecordMessageHistoryItem
import com.solravan.ai.data.bean.TutorSessionHistoryItem
import com.solravan.ai.data.bean.TutorSpeechRsp
import com.solravan.ai.data.bean.TutorVoiceNameReq
import javax.inject.Inject

class AiTutorRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    /**
     * 获取教练列表
     * @param chatType 对话类型
     */
    suspend fun getTutors(chatType: Int, sessionId: Long? = null): BaseResponse<List<TutorMenuItem>> {
        // A null sessionId is forwarded as is, and the service decides what it means.
        return apiService.getTutors(chatType, sessionId)
    }

    /**
     * 用户教练对话历史
     */
    suspend fun getUserTutorSessions(udlmdId: Int? = null, currentPage: Int, pageSize: Int): BaseResponse<List<TutorSessionHistoryItem>> {
        // Paging values are not checked here, and the service receives them exactly as given.
        return apiService.getUserTutorSessions(udlmdId, currentPage, pageSize)
    }

    /**
     * 用户教练历史记录明细
     */
    suspend fun getUserTutorRecords(sessionId: Long? = null, currentPage: Int, pageSize: Int): BaseResponse<List<TutorRecordMessageHistoryItem>> {
        return apiService.getUserTutorRecords(sessionId, currentPage, pageSize)
    }

    /**
     * 删除会话
     */
    suspend fun deleteUserTutorSessions(sessionId: Long): BaseResponse<TutorHistoryDeleteRsp> {
        // Returns the service's delete result, and nothing local is removed here.
        return apiService.deleteUserTutorSessions(sessionId)
    }

    /**
     * 获取教练语音信息
     */
    suspend fun getTutorSpeechInfo(): BaseResponse<TutorSpeechRsp> {
        return apiService.getTutorSpeechInfo()
    }

    /**
     * 修改对话发音人
     */
    suspend fun setTutorVoiceName(req: TutorVoiceNameReq): BaseResponse<CommonSetRsp> {
        return apiService.setTutorVoiceName(req)
    }
}
