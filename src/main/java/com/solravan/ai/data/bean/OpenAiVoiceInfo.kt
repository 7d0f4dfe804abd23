/*
 * Describes one voice by id, name, description and preview URL; isSelected is its only mutable
 * field and starts false.
 */
package com.solravan.ai.data.bean

data class OpenAiVoiceInfo(
    /**
     * openai音色id
     */
    val avrolId: Long? = null,
    /**
     * 音色名称
     */
    val voiceName: String? = null,
    /**
     * 音色描述
     */
    val userIntroduce: String? = null,
    /**
     * 音色试听地址
     */
    val openaiVoiceUrl: String? = null,
    var isSelected: Boolean = false
)
