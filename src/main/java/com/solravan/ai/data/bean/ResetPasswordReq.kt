/*
 * Carries a password reset's email, the new password typed twice, and a verification code.
 */
package com.solravan.ai.data.bean

data class ResetPasswordReq(
    var email: String,
    var password: String,
    var reEnterPassword: String,
    var code: String
)
