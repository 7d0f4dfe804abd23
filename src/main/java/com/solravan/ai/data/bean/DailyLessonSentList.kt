/*
 * Groups a typed list of DailyLessonSentItem entries with an optional flag and a transient view
 * reference.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.widget.PreparationListView

data class DailyLessonSentList(val type: String? = null,
                               val list: List<DailyLessonSentItem>? = null,
                               val onlyTalk: Boolean? = null,
                               @Transient var view: PreparationListView? = null)
