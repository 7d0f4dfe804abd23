/*
 * Holds one streak day for Gson, its date split into year, month and day.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class StreakDay(
    @SerializedName("udlmdId") val id : Long,
    val dlYear: Int,
    val dlMonth: Int,
    val dlDay: Int,
    val result: Int,
    val star: Int = 0,
    val title: String? = null,
    val timestamp: Long,
    val userFirst : Boolean? = null,
    val studyStatus : Int? = null
)
