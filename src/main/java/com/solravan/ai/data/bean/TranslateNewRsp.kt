/*
 * Translation response in which every field is nullable and defaults to null.
 */
package com.solravan.ai.data.bean

data class TranslateNewRsp(
    val messageId: Long? = null,
    val translateText: String? = null,
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    val pinyin: List<PinYinItem>? = null,
)
