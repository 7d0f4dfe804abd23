/*
 * Wraps one required Long id that has no default value.
 */
package com.solravan.ai.data.bean

data class RemoveOpenAiVoiceReq(
    val id: Long
)
