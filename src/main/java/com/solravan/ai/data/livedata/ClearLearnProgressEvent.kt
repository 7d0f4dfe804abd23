/*
 * Carries an Int source, matching the companion's FROM_ values 1 to 3, plus two nullable ids.
 */
package com.solravan.ai.data.livedata

class ClearLearnProgressEvent(val from: Int, val dailyLessonId: Long?, val udlmdId: Long?) {
    companion object{
        const val FROM_HOME = 1
        const val FROM_PLAN = 2
        const val FROM_DETAIL = 3
    }
}
