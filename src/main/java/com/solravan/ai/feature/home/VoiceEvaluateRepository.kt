/*
 * Sends voice recognition requests through ApiService. One way uploads a recording as a multipart
 * form with type, content and file parts. The other passes a WordEvaluateReq to the service
 * unchanged.
 */
package com.solravan.ai.feature.home

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluateReq
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

class VoiceEvaluateRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    suspend fun voiceRecognize(
        filePath: String?, content: String, type: String = "2"
    ): BaseResponse<VoiceRecognizeRet> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("type", type)
        builder.addFormDataPart("content", content)

        // filePath must not be null here, because java.io.File throws a NullPointerException for a
        // null path.
        val file = File(filePath)
        // The part's filename is the file's own name.
        builder.addFormDataPart("file", file.name, createFileRequestBody(file))

        return apiService.voiceRecognize(builder.build())
    }

    suspend fun voiceRecognizeByUrl(wordEvaluateReq: WordEvaluateReq): BaseResponse<VoiceRecognizeRet> {
        return apiService.voiceRecognizeByUrl(wordEvaluateReq)
    }
}
