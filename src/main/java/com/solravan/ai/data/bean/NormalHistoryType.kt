/*
 * Wraps one HistoryLessonItem as a BaseHistoryType entry.
 */
package com.solravan.ai.data.bean

class NormalHistoryType(
    val historyLessonItem: HistoryLessonItem
) : BaseHistoryType()
