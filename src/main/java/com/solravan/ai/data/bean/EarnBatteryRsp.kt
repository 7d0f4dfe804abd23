/*
 * Battery-earning state: remaining count, high-value and ordinary rewards, check-in entries, last
 * check-in day and invited count; both counts default to zero.
 */
package com.solravan.ai.data.bean

data class EarnBatteryRsp(
    val residualNum: Int = 0,
    val highValueReward: HighValueRewardInfo? = null,
    val ordinaryReward: List<OrdinaryRewardInfo>? = null,
    val checkIn: List<CheckInItemInfo>? = null,
    val lastCheckInDay: String = "",
    val invitedPersonNum: Int = 0
)
