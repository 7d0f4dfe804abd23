/*
 * Response to the delete request; delete defaults to null when no value is set.
 */
package com.solravan.ai.data.bean

data class DeleteUserPracticeRsp(
    val delete: Boolean? = null
)
