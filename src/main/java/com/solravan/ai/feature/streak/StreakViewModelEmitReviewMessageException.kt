package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType

suspend fun StreakViewModel.emitReviewMessageException() {
    // Emits an Exception result with no payload to review message observers.
    reviewMessageListInternal.emit(Result2(ResultType.Exception))
}
