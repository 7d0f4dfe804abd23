/*
 * Wraps a nullable list of UserCustomLessonInfo; an absent list stays null rather than empty.
 */
package com.solravan.ai.data.bean

data class UserCustomLessonsHistoryRsp(
    val list: List<UserCustomLessonInfo>? = null,
)
