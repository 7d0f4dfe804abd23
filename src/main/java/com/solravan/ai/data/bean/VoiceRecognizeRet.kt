/*
 * Speech evaluation result holding four integer scores, a per-word evaluation list and an audio
 * URL.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills wordList from the JSON key wordEvaluateList.
 */
data class VoiceRecognizeRet(
    val totalScore: Int,           // 总分
    val accuracyScore: Int,        // 准确度分数
    val standardScore: Int,        // 标准度分数
    val fluencyScore: Int,         // 流畅度分数
    @SerializedName("wordEvaluateList")
    val wordList: List<WordEvaluate>,  // 单词评测结果列表
    val audioUrl: String  //请求成功音频
)
