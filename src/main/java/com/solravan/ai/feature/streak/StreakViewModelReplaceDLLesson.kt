package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import java.util.Calendar

suspend fun StreakViewModel.replaceDLLesson(needShowLoading: Boolean, oldDLId: Long, dlId: Long?) {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so January becomes 1; today's local date goes with the
    // request.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    if (year < 1 || month < 1 || day < 1) {
        return
    }
    if (needShowLoading) {
        showLoading()
    }
    val response = repository.replaceDL(oldDLId, dlId, year, month, day)
    val result = Result2.baseResponse2Result2(response)
    replaceLessonInternal.emit(result)
}
