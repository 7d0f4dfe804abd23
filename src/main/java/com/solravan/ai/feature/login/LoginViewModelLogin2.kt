package com.solravan.ai.feature.login

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.LoginRes
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loginViewModelLogin2(
    response: BaseResponse<LoginRes>,
) {
}
