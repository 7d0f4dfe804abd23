/*
 * Request holder whose scene, chatType and messages stay reassignable, while the three optional
 * ids default to null.
 */
package com.solravan.ai.data.bean

import java.util.ArrayList

data class ChatAssistantReq(
    var scene: String,
    var chatType: Int,
    val dlId: Int? = null,
    val unrptId: Int? = null,
    val ufstId: Long? = null,
    var messages: ArrayList<HistoryMsg>
)
