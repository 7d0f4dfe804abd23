/*
 * Sends translation, voice-translation history, audio transcription and quick-word lookup requests
 * to the injected ApiService and returns its BaseResponse unchanged. Most methods pass their
 * argument straight through. audioToText is the exception: it builds a multipart form from a local
 * file and adds today's date from the device calendar as separate query values.
 */
package com.solravan.ai.feature.translate

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.QuickWordReq
import com.solravan.ai.data.bean.QuickWordRsp
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.UpdateUserVoiceTranslationReq
import com.solravan.ai.data.bean.VoiceToTextRes
import com.solravan.ai.data.bean.VoiceTranslationItem
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import okhttp3.MultipartBody

class TranslateRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {
    suspend fun aiTranslateText(req: TranslateTextNewReq): BaseResponse<TranslateNewRsp> {
        return apiService.translateTextNew(req)
    }

    suspend fun getUserVoiceTranslationList(currentPage: Int, pageSize: Int): BaseResponse<List<VoiceTranslationItem>> {
        return apiService.getUserVoiceTranslationList(currentPage, pageSize)
    }

    suspend fun updateUserVoiceTranslation(req: UpdateUserVoiceTranslationReq): BaseResponse<Any> {
        return apiService.updateUserVoiceTranslation(req)
    }

    suspend fun deleteAllUserVoiceTranslation(): BaseResponse<Any> {
        return apiService.deleteAllUserVoiceTranslation()
    }

    suspend fun audioToText(
        filePath: String,
        translateType: String,
        sourceLang: String,
        targetLang: String,
        voiceRegion: String,
        timeZone: String,
    ): BaseResponse<VoiceToTextRes> {
        // The date comes from the device's default time zone at the moment of the call, not from
        // the timeZone argument sent with it.
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January (0) is sent as 1 and December (11) as 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("type", "2")
            val voiceFile = File(filePath)
            // The part's filename is the last path segment, e.g. a filePath of /x/rec.wav sends
            // rec.wav.
            addFormDataPart("file", voiceFile.name, voiceFile.createFileRequestBody())
        }.build()

        // Argument order must match the ApiService signature: the five strings, then year, month
        // and day, then the multipart body.
        return apiService.audioToTextByQuery(
            translateType, sourceLang, targetLang, voiceRegion, timeZone, year, month, day, requestBody
        )
    }

    suspend fun quickWordLookup(request: QuickWordReq): BaseResponse<QuickWordRsp> {
        return apiService.quickWordLookup(request)
    }

}
