/*
 * Wraps one Long id, udlmdId, as a single-field request value.
 */
package com.solravan.ai.data.bean

data class RolePlayChatDeleteReq(val udlmdId: Long)
