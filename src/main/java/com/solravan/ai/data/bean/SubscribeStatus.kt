package com.solravan.ai.data.bean

/**
 * 订阅状态数据类
 */
data class SubscribeStatus(
    val id: Long,
    val type: Int,
    val email: String,
    val vipType: String,
    val vipExpireTime: Long,
    val isVIP: Boolean
)
