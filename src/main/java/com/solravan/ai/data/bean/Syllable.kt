package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 音节数据类，包含单个音节的发音和偏移量信息
 */
data class Syllable(
    @SerializedName("Syllable")
    val syllable: String,                          // 音节文本
    @SerializedName("PronunciationAssessment")
    val pronunciationAssessment: PronunciationAssessment, // 发音评估
    @SerializedName("Offset")
    val offset: Long,                         // 音节偏移量
    @SerializedName("Duration")
    val duration: Long                        // 音节持续时间
)
