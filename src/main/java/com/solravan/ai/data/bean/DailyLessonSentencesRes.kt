/*
 * Wraps a list of DailyLessonSentences example sentences in one response object.
 */
package com.solravan.ai.data.bean

data class DailyLessonSentencesRes(
    val sentences: List<DailyLessonSentences>,
)
