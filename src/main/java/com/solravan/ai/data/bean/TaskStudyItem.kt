/*
 * One task's id, name, completion flag and sequence, as listed in the study response.
 */
package com.solravan.ai.data.bean

data class TaskStudyItem (
    val taskId: String? = null,
    val taskName: String? = null,
    val completed: Boolean? = null,
    val sequence: Int? = null,
)
