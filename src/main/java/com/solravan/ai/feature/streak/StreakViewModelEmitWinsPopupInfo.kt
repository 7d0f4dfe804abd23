package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.DaysStreakRsp
import com.solravan.ai.data.bean.StreakInfo

suspend fun StreakViewModel.emitWinsPopupInfo(streakInfo: StreakInfo) {
    // Builds the popup payload from the given streak info; it is always emitted as OK.
    val daysStreakRsp = DaysStreakRsp(
        false,
        streakInfo.lightUp,
        streakInfo.numOfConsecutiveWins,
        streakInfo.bestNumOfConsecutiveWins
    )
    winsPopupInfoInternal.emit(Result2(ResultType.OK, daysStreakRsp))
}
