/*
 * Pairs an email with a code; both are required, non-null and mutable.
 */
package com.solravan.ai.data.bean

data class VerifyReq(
    var email: String,
    var code: String
)
