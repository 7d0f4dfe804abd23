package com.solravan.ai.data.bean

/**
 * 生成记录bean
 */
data class UCLCreateHistoryInfo(
    val yourGoal: String? = null,
)
