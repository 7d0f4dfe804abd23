/*
 * Request with a nullable newSerialNum and a required timeZone string.
 */
package com.solravan.ai.data.bean

data class SetUserRankUpDownReq(
    val newSerialNum: Int?,
    val timeZone: String,
)
