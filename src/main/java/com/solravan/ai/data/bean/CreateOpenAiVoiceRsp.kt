/*
 * Wraps one optional AdvanceRole in createObject, which is null when not given.
 */
package com.solravan.ai.data.bean

data class CreateOpenAiVoiceRsp(
    val createObject: AdvanceRole? = null,
)
