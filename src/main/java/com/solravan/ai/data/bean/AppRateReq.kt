/*
 * Sends a user's app rating, which defaults to zero, together with a required type code.
 */
package com.solravan.ai.data.bean

data class AppRateReq(
    val userAppRate: Int = 0,
    val type: Int
)
