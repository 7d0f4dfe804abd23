/*
 * Holds optional language, text and audio URL, each defaulting to null.
 */
package com.solravan.ai.data.bean

data class PhoneticSymbolRsp(
    val language: String? = null,
    val text: String? = null,
    val audioUrl: String? = null,
)
