/*
 * Carries language, native language and user id, all required with no defaults.
 */
package com.solravan.ai.data.bean

data class VoiceRoleReq(
    val language: String,
    val nativeLanguage: String,
    val userId: Long
)
