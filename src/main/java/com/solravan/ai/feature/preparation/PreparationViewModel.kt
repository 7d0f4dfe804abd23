/*
 * Runs the preparation screen's network calls through the repository and publishes each outcome on
 * its own shared flow. Each public method starts a coroutine with BaseViewModel's launch, converts
 * the repository response with Result2.baseResponse2Result2 and emits it; the onError block emits
 * a GenericException result instead. Several results travel paired with the request or item that
 * produced them, so a single collector can match concurrent replies. The MutableSharedFlows are
 * built without replay or buffer, so a value emitted while nothing is collecting is dropped; the
 * view must subscribe before calling.
 */
package com.solravan.ai.feature.preparation

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.BaseAudioItem
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.DailyLessonSentItem
import com.solravan.ai.data.bean.DailyLessonSentList
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.VPSDRecordReq
import com.solravan.ai.data.bean.VPSDRecordRsp
import com.solravan.ai.data.bean.VPSDScoreReq
import com.solravan.ai.feature.home.topic.LikeReq
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The repository is injected, and every method reads from it and then writes only to one of the
 * private flows below.
 */
class PreparationViewModel @Inject constructor(val repository: PreparationRepository) :
    BaseViewModel() {

    // 当天学习列表
    private val _dailyLessonSentList = MutableSharedFlow<Result2<List<DailyLessonSentList>>>()
    val dailyLessonSentList: SharedFlow<Result2<List<DailyLessonSentList>>> =
        _dailyLessonSentList

    // 收藏/取消收藏
    private val _likeRes = MutableSharedFlow<Result2<Pair<BaseAudioItem, Boolean>>>()
    val likeRes: SharedFlow<Result2<Pair<BaseAudioItem, Boolean>>> = _likeRes

    // 课程-发音预习
    private val _dailyLessonSentDetail = MutableSharedFlow<Result2<DailyLessonPreSentDetail>>()
    val dailyLessonSentDetail: SharedFlow<Result2<DailyLessonPreSentDetail>> =
        _dailyLessonSentDetail

    // 练-提交练习结果
    private val _submitVPSDRecord = MutableSharedFlow<Pair<VPSDRecordReq, Result2<VPSDRecordRsp>>>()
    val submitVPSDRecord: SharedFlow<Pair<VPSDRecordReq, Result2<VPSDRecordRsp>>> =
        _submitVPSDRecord

    // 学-学习结果
    private val _submitVPSDScore = MutableSharedFlow<Pair<VPSDScoreReq, Result2<Any>>>()
    val submitVPSDScore: SharedFlow<Pair<VPSDScoreReq, Result2<Any>>> = _submitVPSDScore

    //我的收藏
    private val _myCollections = MutableSharedFlow<Triple<Int, Result2<List<DailyLessonSentItem>>,Int>>()
    val myCollections:SharedFlow<Triple<Int, Result2<List<DailyLessonSentItem>>,Int>> = _myCollections

    /**
     * The spinner shown here is hidden by both onError and onComplete, so a failed request does
     * not leave it showing.
     */
    fun getDailyLessonSentList(dailyId: Long) = launch({
        showLoading()
        val response = repository.getDailyLessonSentList(dailyId)
        val result = Result2.baseResponse2Result2(response)
        _dailyLessonSentList.emit(result)
    }, onError = {
        hideLoading()
        _dailyLessonSentList.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    fun toggleCollect(key: BaseAudioItem, req: LikeReq) = launch({
        val response = repository.collect(req)
        val result = Result2.baseResponse2Result2(response)
        // A missing body or a missing result field counts as false, so a failed toggle reports the
        // item as not collected.
        val loadResult = result.t?.result ?: false
        // The response's result type is kept but its body is swapped for the pair, so the
        // collector learns which item changed. For example, toggling item A with a successful
        // reply holding true emits Pair(A, true).
        val res = Result2(result.type, Pair(key, loadResult))
        _likeRes.emit(res)
    }, onError = {
        _likeRes.emit(Result2(ResultType.GenericException, Pair(key, false)))
    }, onComplete = {
    })

    fun getDailyLessonSentDetail(dailyId: Long?, actionType: String, difficulty: String?) = launch({
        showLoading()
        val response = repository.getDailyLessonSentDetail(dailyId, actionType, difficulty)
        val result = Result2.baseResponse2Result2(response)
        _dailyLessonSentDetail.emit(result)
    }, onError = {
        hideLoading()
        _dailyLessonSentDetail.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * Nothing is emitted for a report, and the onError block is empty, so the caller learns
     * nothing of success or failure.
     */
    fun reportProblem(reportProblemReq: ReportProblemReq) = launch({
        repository.reportProblem(reportProblemReq)
    }, onError = {
    })

    fun submitVPSDRecord(req: VPSDRecordReq) = launch({
        val response = repository.submitVPSDRecord(req)
        val result = Result2.baseResponse2Result2(response)
        // The request goes out alongside the result, so the collector can tell which recording a
        // reply or a failure belongs to.
        _submitVPSDRecord.emit(Pair(req, result))
    }, onError = {
        _submitVPSDRecord.emit(Pair(req, Result2(ResultType.GenericException)))
    }, onComplete = {
    })

    fun submitVPSDScore(req: VPSDScoreReq) = launch({
        val response = repository.submitVPSDScore(req)
        val result = Result2.baseResponse2Result2(response)
        // Same pairing as the record submission, but the reply body is untyped (Any).
        _submitVPSDScore.emit(Pair(req, result))
    }, onError = {
        _submitVPSDScore.emit(Pair(req, Result2(ResultType.GenericException)))
    }, onComplete = {
    })

    /**
     * requestMethod is not sent to the repository. It is only echoed back as the third element of
     * the Triple, next to type, so the collector can tell apart loads that are otherwise
     * identical.
     */
    fun getMyCollections(
        type: Int,
        requestMethod: Int,
        currentPage: Int,
        pageSize: Int
    ) = launch({
        showLoading()
        repository.getMyCollections(type, currentPage, pageSize).apply {
            val loadResult = Result2.baseResponse2Result2(this)
            _myCollections.emit(Triple(type, loadResult,requestMethod))
        }
    }, onError = {
        hideLoading()
        _myCollections.emit(Triple(type, Result2(ResultType.GenericException),requestMethod))
    }, onComplete = {
        hideLoading()
    })

}
