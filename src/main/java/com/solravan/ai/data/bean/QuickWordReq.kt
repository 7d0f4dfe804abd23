/*
 * Request pairing a word with the sentence it appears in.
 */
package com.solravan.ai.data.bean

data class QuickWordReq(
    val word: String,
    val sentence: String,
)
