/*
 * Word lookup result; every field is nullable and defaults to null.
 */
package com.solravan.ai.data.bean

data class QuickWordRsp(
    val partOfSpeech: String? = null,
    val translation: String? = null,
    val explanation: String? = null,
    val collect: Boolean? = null
)
