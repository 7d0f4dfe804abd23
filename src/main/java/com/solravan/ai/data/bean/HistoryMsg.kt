package com.solravan.ai.data.bean

/**
 * 历史对话
 */
data class HistoryMsg(
    var  role: String, // USER USER_ALIAS ASSISTANT ASSISTANT_ALIAS
    var  content:String // 对话内容
)
