/*
 * Pairs a source text with its translation as a BaseAudioItem subclass, and every constructor
 * argument has a default.
 */
package com.solravan.ai.data.bean

data class TranslateNewItem(
    val originalText: String? = null,
    val translateText: String? = null,
    var audioUrl: String? = null,
    var collect: Boolean? = null,
    var mPlayStatus: Int = 0,
    var isClean: Boolean = false,
) : BaseAudioItem()
