/*
 * Holds two integer counts, invited friends and obtainable duration, each defaulting to zero.
 */
package com.solravan.ai.data.bean

data class InvitedFriendUCTTNumRsp(

    val inviteNum: Int = 0,// 已邀请好友人数
    val residualNum: Int = 0// 可以获取的时长

)
