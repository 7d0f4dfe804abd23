/*
 * Gives the lesson screens a single data source that forwards each call to ApiService. Each method
 * returns the BaseResponse unchanged, without caching or mapping. All methods suspend, so callers
 * must run them in a coroutine.
 */
package com.solravan.ai.feature.lesson

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.LettersResp
import com.solravan.ai.data.bean.StudyUnit
import javax.inject.Inject

class LessonRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {
    suspend fun getLessonLevelList(): BaseResponse<List<LessonLevel>> {
        return apiService.getLessonLevelList()
    }

    /**
     * Takes a level and returns the study units in that level.
     */
    suspend fun getLessonList(lessonLevel: Int): BaseResponse<List<StudyUnit>> {
        return apiService.getLessonList(lessonLevel)
    }

    /**
     * Takes a lesson id, unlike the trial detail call below, which takes a level.
     */
    suspend fun getLessonDetail(lessonId: Int): BaseResponse<Lesson> {
        return apiService.getLessonDetail(lessonId)
    }

    suspend fun getTrailLessonDetail(lessonLevel: Int): BaseResponse<Lesson> {
        return apiService.getTrailLessonDetail(lessonLevel)
    }

    /**
     * Returns the vocabulary and sentences that LessonPracticeActivity splits into two pages.
     */
    suspend fun getLessonWords(lessonId: Int): BaseResponse<LettersResp> {
        return apiService.getLessonWords(lessonId)
    }
}
