/*
 * Wraps one invite code string, which is non-null and has no default.
 */
package com.solravan.ai.data.bean

data class InviteCodeReq(
    //邀请码
    val otherInviteCode: String
)
