/*
 * One check-in entry: a date string, whether it was checked, and a today flag.
 */
package com.solravan.ai.data.bean

data class CheckInItemInfo(
    val ymd: String = "",
    val checked: Boolean = false,
    val plus: Int = 0,
    var day: String = "",
    var isToday: Boolean = false
)
