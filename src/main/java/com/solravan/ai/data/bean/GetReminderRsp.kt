/*
 * Reminder response holding schedule items; status defaults to false when the constructor is not
 * given it.
 */
package com.solravan.ai.data.bean

data class GetReminderRsp(
    val schedules: List<ScheduleItem>? = null,
    val status: Boolean? = false
)
