/*
 * Runs four lesson-preparation requests and publishes each result to the screen through its own
 * SharedFlow. Each public method runs its repository call inside launch, showing loading first.
 * The response is converted with Result2.baseResponse2Result2 and emitted on the matching private
 * MutableSharedFlow. On failure, onError emits Result2(ResultType.GenericException) instead, so
 * collectors get a value either way. These flows are built with no replay, so a collector must
 * already be subscribed when the call finishes, or the result is dropped.
 */
package com.solravan.ai.feature.preparation

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.DailyKnowleRsp
import com.solravan.ai.data.bean.KnowledgeOutlineContentItemType
import com.solravan.ai.data.bean.PreparationExamplesRsp
import com.solravan.ai.data.bean.TutorNumRsp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PreparationNewViewModel @Inject constructor(val repository: PreparationNewRepository) : BaseViewModel() {
    private val getDailyLessonPreparationListInternal = MutableSharedFlow<Result2<List<String>>>()
    val getDailyLessonPreparationList: SharedFlow<Result2<List<String>>> = getDailyLessonPreparationListInternal

    /**
     * Each result is paired with the item type the caller passed in, because the repository call
     * takes no argument and the collector needs to know which outline item the count belongs to.
     */
    private val setKeypointTutorNumInternal =
        MutableSharedFlow<Pair<KnowledgeOutlineContentItemType, Result2<TutorNumRsp>>>()
    val setKeypointTutorNum: SharedFlow<Pair<KnowledgeOutlineContentItemType, Result2<TutorNumRsp>>> =
        setKeypointTutorNumInternal

    private val getDailyLessonKPListInternal = MutableSharedFlow<Result2<DailyKnowleRsp>>()
    val getDailyLessonKPList: SharedFlow<Result2<DailyKnowleRsp>> = getDailyLessonKPListInternal

    private val getDailyLessonSEListInternal = MutableSharedFlow<Result2<PreparationExamplesRsp>>()
    val getDailyLessonSEList: SharedFlow<Result2<PreparationExamplesRsp>> = getDailyLessonSEListInternal

    /**
     * hideLoading is called in both onError and onComplete, so the loading state that showLoading
     * sets is cleared on the failure path as well.
     */
    fun getDailyLessonPreparationList(dlId: Long) = launch(block = {
        showLoading()
        getDailyLessonPreparationListInternal.emit(
            Result2.baseResponse2Result2(repository.getDailyLessonPreparationList(dlId))
        )
    }, onError = {
        hideLoading()
        getDailyLessonPreparationListInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * itemType is never sent to the repository; it is only echoed back with the result or the
     * GenericException.
     */
    fun setKeypointTutorNum(itemType: KnowledgeOutlineContentItemType) = launch(block = {
        showLoading()
        setKeypointTutorNumInternal.emit(
            Pair(itemType, Result2.baseResponse2Result2(repository.setKeypointTutorNum()))
        )
    }, onError = {
        hideLoading()
        setKeypointTutorNumInternal.emit(Pair(itemType, Result2(ResultType.GenericException)))
    }, onComplete = {
        hideLoading()
    })

    fun getDailyLessonKPList(dlId: Long) = launch(block = {
        showLoading()
        getDailyLessonKPListInternal.emit(
            Result2.baseResponse2Result2(repository.getDailyLessonKPList(dlId))
        )
    }, onError = {
        hideLoading()
        getDailyLessonKPListInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })

    /**
     * dataType defaults to null and is passed to the repository unchanged.
     */
    fun getDailyLessonSEList(dlId: Long, dataType: Int? = null) = launch(block = {
        showLoading()
        getDailyLessonSEListInternal.emit(
            Result2.baseResponse2Result2(repository.getDailyLessonSEList(dlId, dataType))
        )
    }, onError = {
        hideLoading()
        getDailyLessonSEListInternal.emit(Result2(ResultType.GenericException))
    }, onComplete = {
        hideLoading()
    })
}
