/*
 * Holds an Int dailyLessonId and a Long udlmdId; neither field can be null.
 */
package com.solravan.ai.data.livedata

class DailyLessonTodayEvent(val dailyLessonId: Int, val udlmdId: Long)
