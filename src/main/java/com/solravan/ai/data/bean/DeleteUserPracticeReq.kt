/*
 * Request body holding user ids to delete; the view and list references are JVM-transient, so Java
 * serialization skips them.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.widget.PreparationListView
import com.solravan.ai.widget.WordLineSelectView

/**
 * All three transient references default to null.
 */
data class DeleteUserPracticeReq(
    val usrIds: List<Long>,
    @Transient var mListView: PreparationListView? = null,
    @Transient var mOriginDataList: List<DailyLessonSentItem>? = null,
    @Transient var mChooseView: WordLineSelectView? = null
)
