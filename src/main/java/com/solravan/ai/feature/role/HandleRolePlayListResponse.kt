package com.solravan.ai.feature.role

import com.common.foundation.net.BaseResponse

/**
 * Handler for the role play list response; it does nothing with it.
 */
private fun handleRolePlayListResponse(response: BaseResponse<String>) {
}
