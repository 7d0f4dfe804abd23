/*
 * Groups a mutable list of lesson records under one year-month-day date.
 */
package com.solravan.ai.data.bean

data class HistoryLessonNewItem(
    val dlYear: Int? = null,
    val dlMonth: Int? = null,
    val dlDay: Int? = null,
    var list: List<HistoryLessonItem?>? = null
)
