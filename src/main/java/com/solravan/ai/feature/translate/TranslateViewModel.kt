/*
 * Runs translation, voice-history and word-lookup requests against the repository in coroutines
 * started by launch, and publishes each outcome on its own SharedFlow. Every method converts the
 * repository response with Result2.baseResponse2Result2 and emits it; if the block throws, onError
 * emits a Result2 carrying ResultType.GenericException instead. The flows are created without
 * replay or buffer, so a result emitted while nothing is collecting is lost; screens should start
 * collecting before calling these methods.
 */
package com.solravan.ai.feature.translate

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.QuickWordReq
import com.solravan.ai.data.bean.QuickWordRsp
import com.solravan.ai.data.bean.TranslateNewRsp
import com.solravan.ai.data.bean.TranslateTextNewReq
import com.solravan.ai.data.bean.UpdateUserVoiceTranslationReq
import com.solravan.ai.data.bean.VoiceToTextRes
import com.solravan.ai.data.bean.VoiceTranslationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TranslateViewModel @Inject constructor(
    internal val repository: TranslateRepository,
) : BaseViewModel() {

    /**
     * Each translation result is paired with the request that produced it, so a collector can tell
     * which input text a response belongs to when several calls overlap.
     */
    private val aiTranslateTextInternal =
        MutableSharedFlow<Pair<TranslateTextNewReq, Result2<TranslateNewRsp>>>()
    val aiTranslateText: SharedFlow<Pair<TranslateTextNewReq, Result2<TranslateNewRsp>>> =
        aiTranslateTextInternal

    private val voiceTranslationHistoryInternal =
        MutableSharedFlow<Result2<List<VoiceTranslationItem>>>()
    val voiceTranslationHistory: SharedFlow<Result2<List<VoiceTranslationItem>>> =
        voiceTranslationHistoryInternal

    private val deleteVoiceTranslationHistoryInternal = MutableSharedFlow<Result2<Any>>()
    val deleteVoiceTranslationHistory: SharedFlow<Result2<Any>> = deleteVoiceTranslationHistoryInternal

    /**
     * Unlike the other backing flows, this one is internal, so code elsewhere in the module can
     * emit into it directly as well as through updateUserVoiceTranslation.
     */
    internal val updateUserVoiceTranslationInternal = MutableSharedFlow<Pair<VoiceTranslationItem, Result2<Any>>>()
    val updateUserVoiceTranslation: SharedFlow<Pair<VoiceTranslationItem, Result2<Any>>> =
        updateUserVoiceTranslationInternal
    private val voiceToTextResInternal = MutableSharedFlow<Pair<VoiceTranslationItem, Result2<VoiceToTextRes>>>()
    val voiceToTextRes: SharedFlow<Pair<VoiceTranslationItem, Result2<VoiceToTextRes>>> = voiceToTextResInternal


    private val quickWordLookupInternal =
        MutableSharedFlow<Pair<QuickWordReq, Result2<QuickWordRsp>>>()
    val quickWordLookup: SharedFlow<Pair<QuickWordReq, Result2<QuickWordRsp>>> = quickWordLookupInternal

    /**
     * Shows the loading indicator before the network call; onError and onComplete both hide it.
     */
    fun aiTranslateText(req: TranslateTextNewReq) = launch(block = {
        showLoading()
        val result = Result2.baseResponse2Result2(repository.aiTranslateText(req))
        aiTranslateTextInternal.emit(req to result)
    }, onError = {
        hideLoading()
        aiTranslateTextInternal.emit(req to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * No loading indicator is shown here. The emitted result does not carry the page number, so
     * the collector must remember which page it asked for.
     */
    fun getUserVoiceTranslationList(currentPage: Int, pageSize: Int) = launch(block = {
        val result =
            Result2.baseResponse2Result2(repository.getUserVoiceTranslationList(currentPage, pageSize))
        voiceTranslationHistoryInternal.emit(result)
    }, onError = {
        voiceTranslationHistoryInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
    })

    /**
     * The request is built from the item's uvtrId, text and translateText. The same item is
     * emitted back with the result so the collector knows which row was saved or failed.
     */
    fun updateUserVoiceTranslation(voiceTranslationItem: VoiceTranslationItem) = launch(block = {
        val req = UpdateUserVoiceTranslationReq(voiceTranslationItem.uvtrId,
            voiceTranslationItem.text, voiceTranslationItem.translateText
        )
        val result = Result2.baseResponse2Result2(repository.updateUserVoiceTranslation(req))
        updateUserVoiceTranslationInternal.emit(voiceTranslationItem to result)
    }, onError = {
        updateUserVoiceTranslationInternal.emit(voiceTranslationItem to Result2(ResultType.GenericException))
    }, onComplete = {
    })

    /**
     * Clears the whole voice translation history in one call and shows the loading indicator
     * around it; the result goes to deleteVoiceTranslationHistory.
     */
    fun deleteAllUserVoiceTranslation() = launch(block = {
        showLoading()
        deleteVoiceTranslationHistoryInternal.emit(Result2.baseResponse2Result2(repository.deleteAllUserVoiceTranslation()))
    }, onError = {
        hideLoading()
        deleteVoiceTranslationHistoryInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * Sends the audio file path with the translation type, both languages, the voice region and
     * the local time zone from getLocalTimeZone(true). The item is emitted back with the
     * transcription result so it can be matched to its row.
     */
    fun audioToText(
        voiceTranslationItem: VoiceTranslationItem,
        filePath: String,
        translateType: String,
        sourceLang: String,
        targetLang: String,
        voiceRegion: String
    ) = launch(block = {
        val localTimeZone = getLocalTimeZone(true)
        val result = Result2.baseResponse2Result2(repository.audioToText(
            filePath,
            translateType,
            sourceLang,
            targetLang,
            voiceRegion,
            localTimeZone
        ))
        voiceToTextResInternal.emit(voiceTranslationItem to result)
    }, onError = {
        voiceToTextResInternal.emit(voiceTranslationItem to Result2(ResultType.GenericException))
    }, onComplete = {
    })

    /**
     * Uses the same loading pattern as aiTranslateText and pairs the lookup result with its
     * request.
     */
    fun quickWordLookupReq(req: QuickWordReq) = launch(block = {
        showLoading()
        val result = Result2.baseResponse2Result2(repository.quickWordLookup(req))
        quickWordLookupInternal.emit(req to result)
    }, onError = {
        hideLoading()
        quickWordLookupInternal.emit(req to Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

}
