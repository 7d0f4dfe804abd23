/*
 * Wraps one HistoryLessonItem so it can be handled as a BaseHistoryType entry.
 */
package com.solravan.ai.data.bean

class TodayTrialHistoryType (val historyLessonItem: HistoryLessonItem
) : BaseHistoryType()
