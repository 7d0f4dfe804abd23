/*
 * Reward data where each field has a default, so it can be built without arguments.
 */
package com.solravan.ai.data.bean

data class HighValueRewardInfo(
    val invitePlus: Int = 0,
    val subscribeDetail: String="",
)
