/*
 * Response carrying an optional task ID, null by default.
 */
package com.solravan.ai.data.bean

data class RandomPracticeRsp(
    val taskId: String? = null,
)
