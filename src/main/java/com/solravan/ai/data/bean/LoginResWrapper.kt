/*
 * Keeps the email and password beside a nullable, reassignable login result.
 */
package com.solravan.ai.data.bean

data class LoginResWrapper(
    var loginRes: LoginRes?,
    val email:String,
    val password:String
)
