/*
 * Loads review-screen data for the UI. Each public method starts a coroutine through launch, calls
 * one ReviewRepository request, converts the response with Result2.baseResponse2Result2 and emits
 * it on its own shared flow. Most methods also emit a Result2 with ResultType.GenericException
 * from their onError lambda, and several switch the loading indicator with showLoading and
 * hideLoading. The flows are MutableSharedFlow instances with no replay, so the UI must start
 * collecting before it triggers a request. A value emitted while no collector is active is lost.
 */
package com.solravan.ai.feature.review

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.Banner
import com.solravan.ai.data.bean.DailyLessonPreSentDetail
import com.solravan.ai.data.bean.DeleteUserPracticeReq
import com.solravan.ai.data.bean.DeleteUserPracticeRsp
import com.solravan.ai.data.bean.MarkWordSentenceReq
import com.solravan.ai.data.bean.MarkWordSentenceRsp
import com.solravan.ai.data.bean.PracticeHistoryItem
import com.solravan.ai.data.bean.PracticeRecordItem
import com.solravan.ai.data.bean.RandomPracticeRsp
import com.solravan.ai.data.bean.UserWordLinesRsp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Each result stream pairs a private MutableSharedFlow, which only this class emits to, with a
 * read-only SharedFlow that observers collect.
 */
class ReviewViewModel @Inject constructor(
    private val repository: ReviewRepository
) : BaseViewModel() {

    // 用词/句列表
    private val wordLinesInternel = MutableSharedFlow<Triple<String, Int, Result2<UserWordLinesRsp>>>()
    /**
     * The Triple sends the request type and reqMethod back with the result, so one collector can
     * tell which list and which request mode a result belongs to.
     */
    val wordLines: SharedFlow<Triple<String, Int, Result2<UserWordLinesRsp>>> = wordLinesInternel

    // 查询banner
    private val bannerInternal = MutableSharedFlow<Result2<List<Banner>>>()
    val banner: SharedFlow<Result2<List<Banner>>> = bannerInternal

    // 查询练习列表
    private val practiceHistoryInternal = MutableSharedFlow<Result2<List<PracticeHistoryItem>>>()
    val practiceHistorys: SharedFlow<Result2<List<PracticeHistoryItem>>> = practiceHistoryInternal

    // 获取关联句子
    private val practiceRecordsInternal = MutableSharedFlow<Result2<List<PracticeRecordItem>>>()
    val practiceRecords: SharedFlow<Result2<List<PracticeRecordItem>>> = practiceRecordsInternal

    // 生成随机训练
    private val randomPracticeInternal = MutableSharedFlow<Result2<RandomPracticeRsp>>()
    val randomPractice: SharedFlow<Result2<RandomPracticeRsp>> = randomPracticeInternal

    /**
     * Receives the detail for the task id passed to getUserRandomWSList, whether that request
     * succeeds or fails.
     */
    private val practiceDetailsInternal = MutableSharedFlow<Result2<DailyLessonPreSentDetail>>()
    val practiceDetails: SharedFlow<Result2<DailyLessonPreSentDetail>> = practiceDetailsInternal

    // 错题本标记
    private val markWordSentenceInternal =
        MutableSharedFlow<Pair<PracticeRecordItem, Result2<MarkWordSentenceRsp>>>()
    /**
     * The marked item travels with its result, so the collector knows which row the result refers
     * to without tracking pending requests.
     */
    val markWordSentence: SharedFlow<Pair<PracticeRecordItem, Result2<MarkWordSentenceRsp>>> =
        markWordSentenceInternal

    // 删除用户练习列表
    private val deleteUserPracticeWSInternal =
        MutableSharedFlow<Pair<DeleteUserPracticeReq, Result2<DeleteUserPracticeRsp>>>()
    val deleteUserPracticeWS: SharedFlow<Pair<DeleteUserPracticeReq, Result2<DeleteUserPracticeRsp>>> =
        deleteUserPracticeWSInternal

    /**
     *
     * 查询用词/句列表
     * @param type 请求类型
     * @param reqMethod 为 1 时显示加载，并随结果一起返回
     */
    fun getUserPracticeWSList(
        type: String,
        reqMethod: Int,
        usrId: Long? = null,
        pageSize: Int = 10
    ) = launch(
        {
            // Only reqMethod 1 shows the loading indicator. Any other value, for example 2, loads
            // silently, yet that value still reaches the collector inside the Triple.
            if (reqMethod == 1) showLoading()
            val rs = Result2.baseResponse2Result2(
                repository.getUserPracticeWSList(
                    type,
                    usrId,
                    pageSize
                )
            )
            // With no buffer configured, emit suspends until every current subscriber has received
            // the value.
            wordLinesInternel.emit(Triple(type, reqMethod, rs))
        },
        onError = {
            hideLoading()
            wordLinesInternel.emit(Triple(type, reqMethod, Result2(ResultType.GenericException)))
        },
        onComplete = {
            hideLoading()
        }
    )

    /**
     * Only the main block emits here, and the two trailing lambdas are empty. Observers of banner
     * therefore get a value only on success and never a GenericException result, and no loading
     * indicator is shown.
     */
    fun getBanner(position: String = "LearnHome") = launch(
        {
            val rs = Result2.baseResponse2Result2(repository.getBanner(position))
            bannerInternal.emit(rs)
        },
        {},
        {
            // 失败时不发送结果
        }
    )

    fun getPracticeHistory(
        type: String,
        currentPage: Int,
        pageSize: Int
    ) = launch(
        {
            // currentPage and pageSize go to the repository unchanged, so all paging arithmetic
            // belongs to the caller.
            showLoading()
            val rs = Result2.baseResponse2Result2(
                repository.getUserWSHistoryList(
                    type,
                    currentPage,
                    pageSize
                )
            )
            // Nothing is accumulated here: each emission holds only the page just requested.
            practiceHistoryInternal.emit(rs)
        },
        onError = {
            hideLoading()
            practiceHistoryInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            hideLoading()
        }
    )

    fun getUserWSHistoryRecord(taskId: String) = launch(
        {
            showLoading()
            // Loads the records of the single task identified by taskId.
            val rs = Result2.baseResponse2Result2(repository.getUserWSHistoryRecord(taskId))
            practiceRecordsInternal.emit(rs)
        },
        onError = {
            hideLoading()
            practiceRecordsInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            hideLoading()
        }
    )

    fun startUserRandomWSList(actionType: String) = launch(
        {
            showLoading()
            // actionType is forwarded as is, and the resulting RandomPracticeRsp arrives on
            // randomPractice.
            val rs = Result2.baseResponse2Result2(repository.startUserRandomWSList(actionType))
            randomPracticeInternal.emit(rs)
        },
        onError = {
            hideLoading()
            randomPracticeInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {
            hideLoading()
        }
    )

    fun getUserRandomWSList(taskId: String) = launch(
        {
            // No loading indicator is shown for this request, unlike startUserRandomWSList.
            val rs = Result2.baseResponse2Result2(repository.getUserRandomWSList(taskId))
            practiceDetailsInternal.emit(rs)
        },
        onError = {
            practiceDetailsInternal.emit(Result2(ResultType.GenericException))
        },
        onComplete = {}
    )

    /**
     * A null known value counts as not mastered, so known true sends "unknown", while known false
     * or null sends "known".
     */
    fun markWordSentence(data: PracticeRecordItem, type: String) = launch(
        {
            // 已掌握的标记为未掌握，否则标记为已掌握
            val rs = Result2.baseResponse2Result2(
                repository.markWordSentence(
                    MarkWordSentenceReq(
                        if (data.known == true) "unknown" else "known",
                        type, data.content ?: ""
                    )
                )
            )
            // The original item is emitted rather than an updated copy, so its known field still
            // holds the state from before the request.
            markWordSentenceInternal.emit(Pair(data, rs))
        },
        onError = {
            markWordSentenceInternal.emit(Pair(data, Result2(ResultType.GenericException)))
        },
        onComplete = {}
    )

    fun deleteUserPracticeWS(request: DeleteUserPracticeReq) = launch(
        {
            showLoading()
            val rs = Result2.baseResponse2Result2(repository.deleteUserPracticeWS(request))
            // The same request object comes back with the result, so the collector can identify
            // which entries the deletion targeted.
            deleteUserPracticeWSInternal.emit(Pair(request, rs))
        },
        onError = {
            hideLoading()
            deleteUserPracticeWSInternal.emit(Pair(request, Result2(ResultType.GenericException)))
        },
        onComplete = {
            hideLoading()
        }
    )
}
