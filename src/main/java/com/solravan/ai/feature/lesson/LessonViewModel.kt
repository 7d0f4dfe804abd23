/*
 * Fetches lesson data from LessonRepository inside launch blocks and publishes each response,
 * converted with Result2.baseResponse2Result2, on a separate SharedFlow that the UI collects. Each
 * method starts one request and emits its result afterwards. The onError handlers are empty, so a
 * failed call reports nothing through these flows. MutableSharedFlow() has no replay, so
 * collectors must already be subscribed when a result is emitted or they miss it.
 */
package com.solravan.ai.feature.lesson

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.LessonLevelDetails
import com.solravan.ai.data.bean.LettersResp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LessonViewModel @Inject constructor(private val repository: LessonRepository): BaseViewModel() {

    companion object

    private val _lessonLevelList = MutableSharedFlow<Result2<List<LessonLevel>>>()
    val lessonLevelList: SharedFlow<Result2<List<LessonLevel>>> = _lessonLevelList

    /**
     * Both getLessonList overloads emit here, so collectors tell their results apart by the
     * LessonLevel inside LessonLevelDetails.
     */
    private val _lessonList = MutableSharedFlow<Result2<LessonLevelDetails>>()
    val lessonList: SharedFlow<Result2<LessonLevelDetails>> = _lessonList

    private val _lessonDetail = MutableSharedFlow<Result2<Lesson>>()
    val lessonDetail: SharedFlow<Result2<Lesson>> = _lessonDetail

    /**
     * Trial lessons use their own flow, so collectors of lessonDetail never receive them.
     */
    private val _trialLessonDetail = MutableSharedFlow<Result2<Lesson>>()
    val trialLessonDetail: SharedFlow<Result2<Lesson>> = _trialLessonDetail

    private val _lessonWords = MutableSharedFlow<Result2<LettersResp>>()
    val lessonWords: SharedFlow<Result2<LettersResp>> = _lessonWords


    // Own JVM name, the getter of lessonLevelList already takes getLessonLevelList()
    @JvmName("getLessonLevelList_2")
    fun getLessonLevelList() {
        launch({
            val response = repository.getLessonLevelList()
            _lessonLevelList.emit(Result2.baseResponse2Result2(response))
        }, onError = {})
    }

    fun getLessonList(lessonLevelValue: Int) {
        launch({
            val response = repository.getLessonList(lessonLevelValue)
            val result = Result2.baseResponse2Result2(response)
            // Repacks the converted result and keeps its type and errorCode; the level is null
            // because only the numeric value is known here.
            _lessonList.emit(Result2(result.type, LessonLevelDetails(result.t, null), result.errorCode))
        }, onError = {})
    }

    fun getLessonList(lessonLevel: LessonLevel) {
        launch({
            val response = repository.getLessonList(lessonLevel.type)
            val result = Result2.baseResponse2Result2(response)
            // Requests by lessonLevel.type but passes the whole lessonLevel on, so the collector
            // knows which level the list belongs to.
            _lessonList.emit(Result2(result.type, LessonLevelDetails(result.t, lessonLevel), result.errorCode))
        }, onError = {})
    }

    fun getLessonDetail(lessonId: Int) {
        launch({
            val response = repository.getLessonDetail(lessonId)
            _lessonDetail.emit(Result2.baseResponse2Result2(response))
        }, onError = {})
    }

    fun getTrailLessonDetail() {
        launch({
            // The level is read from CacheManager at call time, so the result follows whatever
            // learn level is cached then.
            val response = repository.getTrailLessonDetail(CacheManager.getLearnLevel())
            _trialLessonDetail.emit(Result2.baseResponse2Result2(response))
        }, onError = {})
    }

    fun getLessonWords(lessonId: Int) {
        launch({
            val response = repository.getLessonWords(lessonId)
            _lessonWords.emit(Result2.baseResponse2Result2(response))
        }, onError = {})
    }
}
