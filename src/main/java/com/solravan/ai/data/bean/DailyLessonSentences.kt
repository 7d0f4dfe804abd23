package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 例句
 * @param showLine 是否显示背景横线
 * @param hiragana 假名注音
 * @param romaji 罗马音注音
 * @param pinyin 拼音注音
 * */
data class DailyLessonSentences(
    val sentence: String,
    val translateSentence: String,
    @SerializedName("collect") var isCollect: Boolean = false,
    val audioUrl: String,
    var mPlayStatus: Int = 0,
    var showLine: Boolean = false,
    val hiragana: Hiragana? = null,
    val romaji: String? = null,
    val pinyin: List<PinYinItem>? = null,
)
