package com.solravan.ai.data.bean

/**
 * Every field defaults to 0, which the field comments treat as off.
 */
data class InviteCodeRsp(
    // 分享邀请码有奖；1：分享邀请码
    val flag: Int = 0,
    // 分享码有奖励时需要展示：1-plus订单列表 2-固定奖励xxx小时（默认0）
    val type: Int = 0,
    // plus奖励时长(时);0: 不显示奖励
    val plus: Int = 0
)
