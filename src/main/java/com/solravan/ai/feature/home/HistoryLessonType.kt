/*
 * Home list entry wrapping one history lesson, with a calendar-date comparison against another
 * lesson.
 */
package com.solravan.ai.feature.home

import com.solravan.ai.data.bean.HistoryLessonNewItem

class HistoryLessonType(val historyLessonItem: HistoryLessonNewItem) : HomeLearnType() {

    /**
     * True only when dlYear, dlMonth and dlDay all match; every other field of the two items is
     * ignored.
     */
    fun isSameDayItem(temp: HistoryLessonNewItem): Boolean {
        return (historyLessonItem.dlYear == temp.dlYear && historyLessonItem.dlMonth == temp.dlMonth && historyLessonItem.dlDay == temp.dlDay)
    }

}
