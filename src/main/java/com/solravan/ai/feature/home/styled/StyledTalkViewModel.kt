/*
 * Turns the three styled-talk requests into fire-and-forget calls whose results arrive on
 * SharedFlows. Each call starts a coroutine through the launch helper, converts the BaseResponse
 * into a Result2 and emits it. On error, it emits a Result2 carrying GenericException instead.
 * Only the add request shows and hides a loading state.
 */
package com.solravan.ai.feature.home.styled

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AddStyledTalkInfoReq
import com.solravan.ai.data.bean.AddStyledTalkInfoRsp
import com.solravan.ai.data.bean.StyledTalkAiWriteRsp
import com.solravan.ai.data.bean.StyledTalkInfoRsp

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class StyledTalkViewModel @Inject constructor(
    private val repository: StyledTalkRepository
) : BaseViewModel() {

    /**
     * With the default settings a MutableSharedFlow has no replay and no buffer. A value emitted
     * while nobody collects is lost, so the UI must be collecting before it calls the function.
     */
    private val getStyledTalkInfoInternal = MutableSharedFlow<Result2<StyledTalkInfoRsp>>()
    val getStyledTalkInfo: SharedFlow<Result2<StyledTalkInfoRsp>>
        get() = getStyledTalkInfoInternal

    fun getStyledTalkInfo() = launch({
        val result = repository.getStyledTalkInfo()
        getStyledTalkInfoInternal.emit(Result2.baseResponse2Result2(result))
    }, onError = {
        getStyledTalkInfoInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {})


    private val addStyledTalkInfoInternal = MutableSharedFlow<Result2<AddStyledTalkInfoRsp>>()
    val addStyledTalkInfo: SharedFlow<Result2<AddStyledTalkInfoRsp>>
        get() = addStyledTalkInfoInternal

    fun addStyledTalkInfo(req: AddStyledTalkInfoReq) = launch({
        // Loading is shown before the request is sent; the matching hideLoading sits in
        // onComplete.
        showLoading()
        val result = repository.addStyledTalkInfo(req)
        addStyledTalkInfoInternal.emit(Result2.baseResponse2Result2(result))
    }, onError = {
        addStyledTalkInfoInternal.emit( Result2(ResultType.GenericException))
    }, onComplete = {hideLoading()})

    /**
     * Each result is paired with the type it was requested for, so a collector can tell
     * overlapping requests apart. For example, getstyledTalkAiWriter(2) emits Pair(2, result), and
     * the error path keeps the 2 as well.
     */
    private val styledTalkAiWriterInternal = MutableSharedFlow<Pair<Int,Result2<StyledTalkAiWriteRsp>>>()
    val styledTalkAiWriter: SharedFlow<Pair<Int, Result2<StyledTalkAiWriteRsp>>>
        get() = styledTalkAiWriterInternal

    fun getstyledTalkAiWriter(type:Int) = launch({
        val result = repository.generalStyledTalkVoiceVibe(type)
        styledTalkAiWriterInternal.emit(Pair(type,Result2.baseResponse2Result2(result)))
    }, onError = {
        styledTalkAiWriterInternal.emit(Pair(type,Result2(ResultType.GenericException)))
    }, onComplete = {})
}
