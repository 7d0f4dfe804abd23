/*
 * Response for a reminder request, holding a nullable id and status that both default to null.
 */
package com.solravan.ai.data.bean

data class SetReminderRsp(
    val id: Int? = null,
    val status: Boolean? = null
)
