/*
 * Serializable value pairing text with its pinyin, startIndex and len; these default to empty
 * strings and zero.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class PinYinItem(
    val text: String = "",
    val pinyin: String = "",
    val startIndex: Int = 0,
    val len: Int = 0,
    val nature: String? = null
) : Serializable
