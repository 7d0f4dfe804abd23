package com.solravan.ai.feature.streak

import com.common.foundation.net.BaseResponse

// The response is ignored.
suspend fun StreakViewModel.onStreakPanelResponse(response: BaseResponse<Unit>) {
}
