package com.solravan.ai.data.bean

//shareUrl（分享链接），myInviteCode（我的邀请码）,inviteNum(被邀请人数)
data class InviteFriendResultRsp(
    val shareUrl: String = "",
    val myInviteCode: String = "",
    val inviteNum: Int = 0
)
