/*
 * Reward flag, amount and type, defaulting to false, zero and empty.
 */
package com.solravan.ai.data.bean

data class OrdinaryRewardInfo(
    val follow: Boolean = false,
    val plus: Int = 0,
    val type: String = ""
)
