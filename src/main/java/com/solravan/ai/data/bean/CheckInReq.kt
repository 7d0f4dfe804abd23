/*
 * Carries a check-in date as separate year, month and day numbers.
 */
package com.solravan.ai.data.bean

data class CheckInReq(
    val year:Int,
    val month:Int,
    val day:Int,
)
