/*
 * Token request carrying a required code string, with type defaulting to 2 when omitted.
 */
package com.solravan.ai.data.bean

data class GoogleLoginTokenReq(
    val code: String,
    val type: Int = 2
)
