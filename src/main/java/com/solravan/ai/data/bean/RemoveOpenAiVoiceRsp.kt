/*
 * Pairs a remove flag with an AdvanceRole; each is nullable and null by default.
 */
package com.solravan.ai.data.bean

data class RemoveOpenAiVoiceRsp(
    val remove: Boolean? = null,
    val voiceRoleInfo: AdvanceRole? = null
)
