/*
 * One sentence's overall score, its transcribed text and an optional per-word list.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioSentence (
    val overall: Int = 0, // 整句音准评分
    val sentence: String? = null,  // 转写文本
    val details: List<SKAudioSentenceDetail>? = null// 单词详细
) : Serializable
