/*
 * Wraps the chat feature's network calls as suspend functions that forward to the injected
 * ApiService and return its BaseResponse unchanged, with no mapping or error handling of their
 * own. Most methods pass a request object straight through. The three file methods (audioToText,
 * uploadMp3File, uploadFile) first build a multipart form around a local file path, using
 * createFileRequestBody for the file part. Apart from apiService the class keeps no state, so no
 * call depends on another having run first.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.gson.GsonUtil
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.AudioViseme
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.CommParamsNumRsp
import com.solravan.ai.data.bean.ExpansionTextReq
import com.solravan.ai.data.bean.ExpansionTextRsp
import com.solravan.ai.data.bean.HintsRsp
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.PhoneticSymbolReq
import com.solravan.ai.data.bean.PhoneticSymbolRsp
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.PronunciationNumReq
import com.solravan.ai.data.bean.PronunciationNumRsp
import com.solravan.ai.data.bean.SavePronuncScoreInfoReq
import com.solravan.ai.data.bean.SetGrammarForDLReq
import com.solravan.ai.data.bean.SubmitClientTalkTimeReq
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.TutorSessionIdReq
import com.solravan.ai.data.bean.TutorSessionIdRsp
import com.solravan.ai.data.bean.UdlmdHistoryMessageReq
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.data.bean.UserExpReq
import com.solravan.ai.data.bean.UserExpRsp

import java.io.File
import java.util.Calendar

import javax.inject.Inject

import okhttp3.MultipartBody

class ChatRepository @Inject constructor(
    private val apiService: ApiService,
) : BaseRepository() {
    suspend fun prompt(promptReq: PromptReq): BaseResponse<MessageResp> {
        return apiService.prompt(promptReq)
    }

    /**
     * Sends a recorded audio file for transcription together with today's date and the caller's
     * time zone; the optional ids default to null and are forwarded as given.
     */
    suspend fun audioToText(
        filePath: String,
        timeZone: String,
        chatType: Int? = null,
        dlId: Long? = null,
        unrptId: Long? = null,
        uclId: Long? = null,
        udlmdId: Long? = null
    ): BaseResponse<AudioToTextRes> {
        // The date is read from the device's default calendar when the call runs, not from the
        // timeZone argument; just after local midnight the new day is sent even if timeZone names
        // a zone where it is still the previous day.
        val calendar: Calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to send 1 to 12; March is read as 2 and
        // sent as 3.
        var month = calendar.get(Calendar.MONTH) + 1
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Every transcription upload carries this fixed form field, whatever the caller passes.
        builder.addFormDataPart("type", "2")
        // File does not check that the path exists; the part's file name is the last path segment,
        // so "/cache/rec_01.m4a" is sent as "rec_01.m4a".
        val file = File(filePath)
        builder.addFormDataPart("file", file.name, createFileRequestBody(file))
        // Arguments are positional, so their order has to match ApiService.audioToText's parameter
        // list exactly.
        return apiService.audioToText(
            year,
            month,
            day,
            timeZone,
            chatType,
            dlId,
            unrptId,
            uclId,
            udlmdId,
            builder.build()
        )
    }

    suspend fun chatByContext(chatByContextReq: ChatByContextReq): BaseResponse<ChatResp> {
        return apiService.chatByContext(chatByContextReq)
    }

    suspend fun deleteMessage(messageReq: MessageReq): BaseResponse<Int> {
        return apiService.deleteMessage(messageReq)
    }


    /**
     * Forwards to the translateTextNew endpoint, not to one named translateText.
     */
    suspend fun translateText(translateTextReq: TranslateTextNewReq): BaseResponse<TranslateNewRsp> {
        return apiService.translateTextNew(translateTextReq)
    }

    suspend fun checkGrammar(req: CheckGrammarReq): BaseResponse<CheckGrammarRes> {
        return apiService.checkGrammar(req)
    }

    /**
     * Takes the same request and response types as checkGrammar but calls a different endpoint.
     */
    suspend fun simpleCheckGrammar(req: CheckGrammarReq): BaseResponse<CheckGrammarRes> {
        return apiService.simpleCheckGrammar(req)
    }

    suspend fun chatAssistant(req: ChatAssistantReq): BaseResponse<HintsRsp> {
        return apiService.chatAssistant(req)
    }

    suspend fun changeTopic(req: ChatAssistantReq): BaseResponse<MessageResp> {
        return apiService.changeTopic(req)
    }

    suspend fun searchEmoji(keywords: String): BaseResponse<String> {
        return apiService.searchEmoji(keywords)
    }

    suspend fun getPhoneticSymbol(word: String): BaseResponse<String> {
        return apiService.getPhoneticSymbol(word)
    }

    suspend fun learnAboutWord(wordReq: String): BaseResponse<String> {
        return apiService.learnAboutWord(wordReq)
    }

    /**
     * The upload is sent through apiService.setUDLMDInfo.
     */
    suspend fun uploadHistoryMessage(req: UdlmdHistoryMessageReq): BaseResponse<Boolean> {
        return apiService.setUDLMDInfo(req)
    }

    /**
     * Builds a form with the file, entityId as decimal text, entityType and, optionally, visemes
     * as a JSON field.
     */
    suspend fun uploadMp3File(
        filePath: String,
        entityId: Int,
        entityType: String,
        d3Vao: List<AudioViseme>? = null
    ): BaseResponse<UploadAudioRes> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(filePath)
        builder.addFormDataPart("file", file.name, createFileRequestBody(file))
        builder.addFormDataPart("entityId", entityId.toString())
        builder.addFormDataPart("entityType", entityType)
        // A null list adds no d3Vao part; if GsonUtil.toJson returns null the part is also left
        // out and the file is still uploaded without it.
        d3Vao?.let {
            val json = GsonUtil.toJson(it)
            if (json != null) {
                builder.addFormDataPart("d3Vao", json)
            }
        }
        return apiService.uploadMp3File(builder.build())
    }

    suspend fun expansionTranslateText(req: ExpansionTextReq): BaseResponse<ExpansionTextRsp> {
        return apiService.expansionTranslateText(req)
    }

    suspend fun getV26CommParams(): BaseResponse<CommParamsNumRsp> {
        return apiService.getV26CommParams()
    }

    suspend fun setPronunciationNum(numReq: PronunciationNumReq): BaseResponse<PronunciationNumRsp> {
        return apiService.setPronunciationNum(numReq)
    }

    /**
     * Sends only the file part, with none of the type or entity fields the other uploads add.
     */
    suspend fun uploadFile(filePath: String): BaseResponse<UploadAudioRes> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(filePath)
        builder.addFormDataPart("file", file.name, createFileRequestBody(file))
        return apiService.uploadFile(builder.build())
    }

    suspend fun getPhoneticSymbolList(req: PhoneticSymbolReq): BaseResponse<List<PhoneticSymbolRsp>> {
        return apiService.getPhoneticSymbolList(req)
    }

    suspend fun savePronuncScoreInfo(req: SavePronuncScoreInfoReq): BaseResponse<Any> {
        return apiService.savePronuncScoreInfo(req)
    }

    suspend fun getUserMessageRecordById(messageid: Long): BaseResponse<MessageResp> {
        return apiService.getUserMessageRecordById(messageid)
    }

    suspend fun getTutorSessionId(req: TutorSessionIdReq): BaseResponse<TutorSessionIdRsp> {
        return apiService.getTutorSessionId(req)
    }

    suspend fun addUserExpAbove(req: UserExpReq): BaseResponse<UserExpRsp> {
        return apiService.addUserExpAbove(req)
    }

    suspend fun setGrammarForDL(req: SetGrammarForDLReq): BaseResponse<Any> {
        return apiService.setGrammarForDL(req)
    }

    /**
     * Same request and response types as expansionTranslateText, but the call goes to
     * apiService.wordLookup.
     */
    suspend fun expansionTranslateTextNew(req: ExpansionTextReq): BaseResponse<ExpansionTextRsp> {
        return apiService.wordLookup(req)
    }

    suspend fun submitClientTalkTime(req: SubmitClientTalkTimeReq): BaseResponse<Any> {
        return apiService.submitClientTalkTime(req)
    }

    companion object {
        const val TAG = "ChatRepository"
    }
}
