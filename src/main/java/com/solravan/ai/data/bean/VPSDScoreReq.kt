/*
 * Bundles a score, exp and duration with a year, month and day date and its time zone.
 */
package com.solravan.ai.data.bean

data class VPSDScoreReq(
    val dlId: Long? = null,
    val type: String? = null,
    val exp: Long,
    val duration :Long,
    val score :Int,
    var retryCount: Int = 0,
    val year:Int,
    val month:Int,
    val day:Int,
    val timeZone:String
)
