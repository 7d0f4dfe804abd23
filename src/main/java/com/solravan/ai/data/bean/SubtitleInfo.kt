/*
 * Holds one subtitle timing entry: nullable text, offsets, length and durations, plus a section
 * offset and two flags that stay mutable after construction.
 */
package com.solravan.ai.data.bean

/**
 * 字幕信息数据类，包含时间点、文本偏移量等
 */
data class SubtitleInfo(
    val duration: Int? = null,             // 字幕持续时间
    val textOffset: Int? = null,           // 文本偏移量
    val wordLength: Int? = null,           // 单词长度
    val audioOffsetMs5000: Int? = null,    // 音频偏移量
    val boundaryType: String? = null,      // 边界类型
    val text: String? = null,              // 字幕文本
    val audioOffset: Int? = null,          // 音频偏移量
    var sectionTextOffset: Int? = null,    // 分段中的文本偏移量
    var isVocabularys: Boolean = false,    // 是否为词汇
    var isSpeakWord: Boolean = false       // 是否为朗读词
) {
    /**
     * The boundaryType strings this class names, separating punctuation boundaries from word
     * boundaries.
     */
    companion object {
        const val BOUNDARY_TYPE_PUNCTUATION: String = "Punctuation"
        const val BOUNDARY_TYPE_WORD: String = "Word"
    }
}
