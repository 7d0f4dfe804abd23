package com.solravan.ai.data.bean

/**
 * 获取风格化聊天信息
 */
data class AddStyledTalkInfoReq(val fstId: Long? = null,
                                val replyStyle:String?=null,
                                val voiceVibe:String?=null) {
}
