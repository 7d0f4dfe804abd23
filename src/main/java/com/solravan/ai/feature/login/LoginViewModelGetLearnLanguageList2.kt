package com.solravan.ai.feature.login

import com.common.foundation.net.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loginViewModelGetLearnLanguageList2(
    response: BaseResponse<Unit>
) {
}
