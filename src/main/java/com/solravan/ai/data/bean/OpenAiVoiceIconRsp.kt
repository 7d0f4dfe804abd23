/*
 * Response carrying a nullable list of voice icon strings.
 */
package com.solravan.ai.data.bean

data class OpenAiVoiceIconRsp(
    /**
     * 图标列表
     */
    val icons: List<String>? = null,
)
