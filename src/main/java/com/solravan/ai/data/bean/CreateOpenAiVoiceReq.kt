/*
 * Groups five required values: a numeric avrolId plus the username, headUrl, learnLanguage and
 * nativeLanguage strings.
 */
package com.solravan.ai.data.bean

data class CreateOpenAiVoiceReq(
    val avrolId: Long,
    val username: String,
    val headUrl: String,
    val learnLanguage: String,
    val nativeLanguage: String
)
