/*
 * Holds an optional uvtrId and two optional text fields, each defaulting to null.
 */
package com.solravan.ai.data.bean

data class UpdateUserVoiceTranslationReq(
    val uvtrId: Long? = null,
    val text: String? = null,
    val translateText: String? = null,
)
