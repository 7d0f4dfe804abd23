package com.solravan.ai.feature.login

import com.common.foundation.net.BaseResponse

internal suspend fun LoginViewModel.submitVoteResult(
    it: BaseResponse<Unit>
) {
    // The vote response is not handled here.
}
