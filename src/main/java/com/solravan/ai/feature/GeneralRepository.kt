/*
 * Wraps ApiService calls as suspend functions for exception reports, audio upload, text-to-speech,
 * attribution data and lesson, chat and evaluation requests. Most methods pass their argument
 * straight through and return the service's BaseResponse. The exception report and the file upload
 * first build a multipart form body. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.solravan.ai.feature

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AppsflyerReq
import com.solravan.ai.data.bean.GrammarLessonInfoRsp
import com.solravan.ai.data.bean.MinimaxTextToAudioReq
import com.solravan.ai.data.bean.MinimaxTextToAudioRsp
import com.solravan.ai.data.bean.PodLessonInfoRsp
import com.solravan.ai.data.bean.PodQuestionRsp
import com.solravan.ai.data.bean.ResetChatStatusReq
import com.solravan.ai.data.bean.ResetChatStatusRsp
import com.solravan.ai.data.bean.SetUmrEvalReq
import com.solravan.ai.data.bean.SetUmrEvalRsp
import com.solravan.ai.data.bean.TaskStudyInfoReq
import com.solravan.ai.data.bean.TaskStudyInfoRsp
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.feature.account.uid
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

class GeneralRepository@Inject constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * 上报客户端异常
     */
    suspend fun postClientException(userId: Long = uid, content: String): BaseResponse<Unit> = apiService.postClientException(MultipartBody.Builder()
        .setType(MultipartBody.FORM).apply {
            addFormDataPart("userId", userId.toString())
            // A fixed version marker and the current epoch milliseconds are appended to the
            // content. For example, content "crash" at 12345 ms is sent as
            // "crash=vCode=206=time=12345".
            addFormDataPart("content", "${content}=vCode=206=time=${System.currentTimeMillis()}")
        }.build())

    /**
     * 上传音频文件
     */
    suspend fun uploadFile(filePath: String): BaseResponse<UploadAudioRes> = apiService.uploadFile(MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // File only wraps the path and does not check that it exists. The form part is named
            // "file" and uses the file's own name as its filename.
            val file=File(filePath)
            addFormDataPart("file", file.name,createFileRequestBody(file))
    }.build())

    /**
     * minimax TTS
     */
    suspend fun textToAudioMiniMax(url:String,req: MinimaxTextToAudioReq): BaseResponse<MinimaxTextToAudioRsp> = apiService.textToAudioMiniMax(url,req)

    /**
     * 推送AppsFlyer数据给服务器
     */
    suspend fun submitAppFlyerInfo(req: AppsflyerReq): BaseResponse<Any> = apiService.submitAppFlyerInfo(req)

    /**
     * 获取DL任务学习信息
     */
    suspend fun getDLTaskStudyInfo(request: TaskStudyInfoReq): BaseResponse<TaskStudyInfoRsp> = apiService.getDLTaskStudyInfo(request)

    /**
     * 重置对话状态
     */
    suspend fun resetChatStatus(request: ResetChatStatusReq): BaseResponse<ResetChatStatusRsp> = apiService.resetChatStatus(request)

    /**
     * 获取Pod问题列表
     */
    suspend fun getPodQuestionList(dlid: Long): BaseResponse<PodQuestionRsp> = apiService.getPodQuestionList(dlid)

    /**
     * Pod课程详情
     */
    suspend fun getPodLessonInfo(dlid: Long): BaseResponse<PodLessonInfoRsp> = apiService.getPodLessonInfo(dlid)

    /**
     * 语法课详情
     */
    suspend fun getGrammarLessonInfo(dlid: Long): BaseResponse<GrammarLessonInfoRsp> = apiService.getGrammarLessonInfo(dlid)

    /**
     * 记录UMR评估结果
     */
    suspend fun setUmrEval(req: SetUmrEvalReq): BaseResponse<SetUmrEvalRsp> = apiService.setUmrEval(req)

    /**
     * 文本转语音
     */
    suspend fun textToAudioByOpenai(req: TextToAudioReq): BaseResponse<TextToAudioRes> = apiService.textToAudioByOpenai(req)

}
