/*
 * Uploads a local MP3 file as a multipart form to the API's uploadMp3File call. The form also
 * carries the id and type of the entity the audio belongs to and an mp3Type value, and the
 * server's wrapped response is returned unchanged.
 */
package com.solravan.ai.feature.audio

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.UploadAudioRes
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

class TextToAudioRepository @Inject constructor(private val apiService: ApiService) :
    BaseRepository() {

    suspend fun uploadMp3File(
        filePath: String,
        entityId: Long,
        entityType: String,
        mp3Type: String
    ): BaseResponse<UploadAudioRes> {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(filePath)
        // The file's own name is sent as the upload filename, and the path is not checked before
        // the body is built.
        multipartBody.addFormDataPart("file", file.name, file.createFileRequestBody())
        multipartBody.addFormDataPart("entityId", entityId.toString())
        multipartBody.addFormDataPart("entityType", entityType)
        multipartBody.addFormDataPart("mp3Type", mp3Type)
        return apiService.uploadMp3File(multipartBody.build())
    }
}
