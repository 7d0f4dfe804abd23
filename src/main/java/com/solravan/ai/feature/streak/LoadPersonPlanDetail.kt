package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import java.util.Calendar

private suspend fun StreakViewModel.loadPersonPlanDetail(isLoading: Boolean, currentPage: Int) {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so January is 0 and is sent as 1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    // If any date part is below 1, the function returns without showing loading or emitting
    // anything.
    if (year < 1 || month < 1 || day < 1) return

    if (isLoading) {
        showLoading()
    }

    personPlanDetailInternal.emit(
        Result2.baseResponse2Result2(
            repository.getUserDLStudyPlanDetail(
                year = year, month = month, dayOfMonth = day, currentPage = currentPage
            )
        )
    )
}
