/*
 * Per-word result with its score, text, optional split parts and two integer codes that default to
 * zero.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioSentenceDetail (
    val word_parts: List<SKAudioWordPart>? = null, // 单词切分详细
    val overall: Int = 0, // 当前评测单词的准确度分数
    val charType: Int = 0,
    val readType: Int = 0,
    val word: String? = null // 单词
) : Serializable
