/*
 * Request with a nullable completeStep and a required timeZone string.
 */
package com.solravan.ai.data.bean

data class SetUserRankStatusReq(
    val completeStep: Int?,
    val timeZone: String,
)
