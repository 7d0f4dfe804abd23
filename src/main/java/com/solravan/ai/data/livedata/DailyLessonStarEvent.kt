/*
 * Holds three non-null values: an Int lesson id, a Long udlmdId and an Int star.
 */
package com.solravan.ai.data.livedata

class DailyLessonStarEvent(val dailyLessonId: Int, val udlmdId: Long, val star: Int)
