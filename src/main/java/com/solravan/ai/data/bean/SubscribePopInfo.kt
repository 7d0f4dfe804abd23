package com.solravan.ai.data.bean

import java.io.Serializable

/**
 * Serializable. The three flags are independent, and each defaults to false.
 */
data class SubscribePopInfo(
    val newPop_1: Boolean = false,   // 新的订阅界面1  金 (包周)
    val newPop_2: Boolean = false,     // 新的订阅界面2  蓝 (包月）
    val oldPop: Boolean = false      //老的订阅界面  金（包周）限时
): Serializable
