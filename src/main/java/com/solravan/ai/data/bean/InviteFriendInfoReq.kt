/*
 * Pairs an invite code with its share URL; neither field has a default.
 */
package com.solravan.ai.data.bean

data class InviteFriendInfoReq(
    val myInviteCode: String,
    val shareUrl: String,
)
