/*
 * Holds a voice role id, message history and a required year, month and day; every other field
 * defaults to null.
 */
package com.solravan.ai.data.bean

import java.util.ArrayList

data class AdviceReq(
    val voiceRoleId: Int,
    val messages: ArrayList<HistoryMsg>,
    val dailyLessonId: Int? = null,
    val udlmdId:Long? = null,
    val dlYear:Int,
    val dlMonth: Int,
    val dlDay: Int,
    val unrptId:Int? = null,
    val uclId:Long? = null,
    val clientTalkTime:Int? = null,
    val timeZone:String? = null
)
