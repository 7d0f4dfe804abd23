/*
 * Carries two optional Long ids, dlId and udlmdId, each null unless supplied.
 */
package com.solravan.ai.data.bean

data class ResetChatStatusReq(
    val dlId: Long? = null,
    val udlmdId: Long? = null,
)
