package com.solravan.ai.feature.login

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.LoginRes

internal suspend fun LoginViewModel.signupResult(
    response: BaseResponse<LoginRes>
) {
    // The signup response is not handled here.
}
