package com.solravan.ai.data.bean

/**
 * 音标单词数据类，包含音标和对应链接
 */
data class SyllableWord(
    val htp: String,      // 音标
    val htpUrl: String    // 音标对应的链接
)
