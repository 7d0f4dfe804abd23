/*
 * Request body for reporting a study session: ids, date parts, history messages, and sentences
 * spoken against the limit.
 */
package com.solravan.ai.data.bean

data class TaskStudyInfoReq (
    val dlId: Long? = null,
    val udlmdId: Long? = null,
    var messages: List<HistoryMsg>? = null,
    val dlYear: Int? = null,
    val dlMonth: Int? = null,
    val dlDay: Int? = null,
    val numOfSentencesSpoken: Int? = null,//完成任务时实际说了多少句 数量
    val numOfSentencesSpokenLimit: Int? = null//现在为该语言设定的时长 数量
)
