package com.solravan.ai.feature.streak

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.LoadStatus
import com.solravan.ai.data.bean.StreakPanelInfoWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun StreakViewModel.loadStreakPanel(wrapper: StreakPanelInfoWrapper) {
    wrapper.loadStatus = LoadStatus.LOADING
    // Today's date as yyyy-MM-dd; the English locale keeps the digits ASCII.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val str = format.format(Date())
    val response = repository.getStreakPanel(wrapper.year, wrapper.month, str)
    val result = Result2.baseResponse2Result2(response)
    // Error code 80820000 clears the panel info and reports Exception whatever result.type says.
    val type = if (result.errorCode == 80820000) {
        wrapper.streakPanelInfo = null
        ResultType.Exception
    } else {
        wrapper.streakPanelInfo = result.t
        result.type
    }
    streakPanelInternal.emit(Result2(type, wrapper, result.errorCode))
}
