/*
 * Holds nullable Words and Lines sentence lists; the companion constants spell those same property
 * names.
 */
package com.solravan.ai.data.bean

data class UserWordLinesRsp(

    val Words: List<DailyLessonSentItem>? = null,
    val Lines: List<DailyLessonSentItem>? = null
) {
    companion object {
        const val REQ_TYPE_WORDS = "Words"
        const val REQ_TYPE_LINES = "Lines"
    }
}
