/*
 * Pairs an Int dailyLessonId with a required StreakInfo; neither field can be null.
 */
package com.solravan.ai.data.livedata

import com.solravan.ai.data.bean.StreakInfo

class DailyLessonEvent(val dailyLessonId: Int, val streakInfo: StreakInfo)
