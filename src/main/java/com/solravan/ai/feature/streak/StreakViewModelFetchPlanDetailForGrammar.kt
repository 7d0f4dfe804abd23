package com.solravan.ai.feature.streak

import com.solravan.ai.Result2

suspend fun StreakViewModel.fetchPlanDetailForGrammar(
    needShowLoading: Boolean,
    difficulty: Int,
    typeId: Long,
    currentPage: Int
) {
    // Loading shows only when asked, and the result is emitted whether the request succeeded or
    // failed.
    if (needShowLoading) {
        showLoading()
    }
    val response = repository.getPlanDetailForGrammar(difficulty, typeId, currentPage)
    val result = Result2.baseResponse2Result2(response)
    tutorLessonDetailInternal.emit(result)
}
