/*
 * Wraps a single reset flag that stays null unless a value is supplied.
 */
package com.solravan.ai.data.bean

data class ResetChatStatusRsp(
    val reset: Boolean? = null,
)
