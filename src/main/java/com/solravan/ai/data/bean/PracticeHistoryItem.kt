/*
 * Holds three nullable strings: a task id, a title and a creation time.
 */
package com.solravan.ai.data.bean

data class PracticeHistoryItem(
    val taskId: String? = null,
    val title: String? = null,
    val createTime: String? = null
) {
}
