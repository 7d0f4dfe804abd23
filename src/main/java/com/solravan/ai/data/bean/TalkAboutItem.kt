/*
 * Holds one talk topic with display text, plus optional Japanese readings and Mandarin pinyin.
 */
package com.solravan.ai.data.bean

data class TalkAboutItem(
    val emoji: String? = "",
    val id: Int? = 0,
    val title: String? = "",
    val value: String? = "",
    //日语独有
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    //普通话独有
    val pinyin: List<PinYinItem>? = null,//"xiang3"
)
