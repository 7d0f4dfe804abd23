package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import java.util.Calendar
import kotlin.Pair

suspend fun StreakViewModel.fetchUserDLStudyPlan(
    needShowLoading: Boolean,
    timeline: String,
    ulppId: Long?,
    currentPage: Int?,
    trial: Boolean?,
    nativeLanguage: String?,
    learnLanguage: String?,
    dlLangLevel: String?,
    typeId1: Int?,
    typeId2: String?
) {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    if (year < 1 || month < 1 || day < 1) {
        return
    }
    if (needShowLoading) {
        showLoading()
    }
    val response = repository.getUserDLStudyPlan(
        timeline, ulppId, year, month, day, currentPage, trial,
        nativeLanguage, learnLanguage, dlLangLevel, typeId1, typeId2
    )
    val result = Result2.baseResponse2Result2(response)
    // Null parts become empty text, or 0 for typeId1; for example en, fr and the rest null give
    // "enfr0".
    val newPlanKey =
        (nativeLanguage ?: "") + (learnLanguage ?: "") + (dlLangLevel ?: "") + (typeId1 ?: 0) + (typeId2 ?: "")
    // The stored plan is keyed by language and type inputs, while observers get it paired with
    // timeline.
    setNewLessonPackagePlanData(Pair(newPlanKey, result))
    newLessonPackagePlanInternal.emit(Pair(timeline, result))
}
