package com.solravan.ai.feature.streak

import com.solravan.ai.Result2

private suspend fun StreakViewModel.loadListenPodPlanDetail(
    isLoading: Boolean,
    difficulty: Int,
    typeId: Long,
    currentPage: Int
) {
    // The loading indicator appears only when requested, and nothing here hides it.
    if (isLoading) {
        showLoading()
    }

    // The response is wrapped and emitted as is, with no difficulty set on its items.
    listenPodPlanDetailInternal.emit(
        Result2.baseResponse2Result2(
            repository.getPlanDetailForPod(
                difficulty = difficulty,
                typeId = typeId,
                currentPage = currentPage
            )
        )
    )
}
