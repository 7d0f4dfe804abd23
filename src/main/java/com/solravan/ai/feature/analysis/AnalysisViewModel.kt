/*
 * Runs two network requests in coroutines and publishes each outcome on its own SharedFlow for the
 * screen to collect. Each request shows loading, then emits the repository's BaseResponse
 * converted by Result2.baseResponse2Result2. An error emits a GenericException result instead, and
 * hideLoading is the completion callback.
 */
package com.solravan.ai.feature.analysis

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.AnalysisReq
import com.solravan.ai.data.bean.AnalysisRes
import com.solravan.ai.data.bean.CommParamsNumRsp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AnalysisViewModel @Inject constructor(
    val repository: AnalysisRepository
) : BaseViewModel() {

    /**
     * Created with no replay, so a result emitted while nothing collects is dropped; subscribe
     * before requesting.
     */
    private val _commParamsNum = MutableSharedFlow<Result2<CommParamsNumRsp>>()
    val commParamsNum: SharedFlow<Result2<CommParamsNumRsp>> = _commParamsNum

    fun requestCommParamsNum() = launch(block = {
        showLoading()
        _commParamsNum.emit(Result2.baseResponse2Result2(repository.getV26CommParams()))
    }, onComplete = {
        hideLoading()
    }, onError = {
        _commParamsNum.emit(Result2(ResultType.GenericException))
    })

    private val _analysis = MutableSharedFlow<Result2<AnalysisRes>>()
    val analysis: SharedFlow<Result2<AnalysisRes>> = _analysis

    /**
     * AnalysisReq takes its arguments by position, so swapping them would send the text as the
     * type.
     */
    fun requestAnalysis(innerText: String, textType: String) = launch(block = {
        showLoading()
        val request = AnalysisReq(
            innerText,
            textType
        )
        _analysis.emit(Result2.baseResponse2Result2(repository.translateTextMore(request)))
    }, onComplete = {
        hideLoading()
    }, onError = {
        _analysis.emit(Result2(ResultType.GenericException))
    })

}
