package com.solravan.ai.data.bean

/**
 * 平假名、羅馬音結果
 */
data class HiraganaRomajiRsp(
    val originalText: String? = null, //原文
    val romaji: String? = null,//  羅馬音
    val furiganas: List<FuriganasItem?>? = null,//日本假名
    val pinyin: List<PinYinItem?>? = null// 拼音
)
