/*
 * Pairs a year and month with its load status and fetched panel data.
 */
package com.solravan.ai.data.bean

data class StreakPanelInfoWrapper(
    val pos : Int = -1,
    val month : Int,
    val year : Int,
    var loadStatus: LoadStatus = LoadStatus.INIT,
    var streakPanelInfo: StreakPanelInfo? = null
)
