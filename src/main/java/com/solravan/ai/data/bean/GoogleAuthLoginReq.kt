/*
 * Login request with optional email or phone number; type defaults to 1 when omitted.
 */
package com.solravan.ai.data.bean

data class GoogleAuthLoginReq(
    val type: Int = 1,
    val email: String? = null,
    val phoneNumber: String? = null
)
