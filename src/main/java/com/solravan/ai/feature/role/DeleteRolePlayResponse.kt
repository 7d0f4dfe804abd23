/*
 * Suspending extension on SwitchRoleViewModel whose empty body ignores the string response.
 */
package com.solravan.ai.feature.role

import com.common.foundation.net.BaseResponse

internal suspend fun SwitchRoleViewModel.deleteRolePlayResponse(response: BaseResponse<String>) {
}
