package com.solravan.ai.data.bean

/**
 * 删除自主课程请求
 *
 * @param uclId 课程ID
 */
data class DeleteUserLessonReq(
    val uclId: Long?=null,
)
