/*
 * One hint sentence with optional readings; the var fields hold translation, audio and selection
 * state, which can change after creation.
 */
package com.solravan.ai.data.bean

data class HintMsg(
    val sentence: String? = null,
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    var translate: String? = "",
    var audioUrl: String? = "",
    var isTranslateSeleted: Boolean = false,
    var playStatus:Int = 0,
    val pinyin: List<PinYinItem>? = null
)
