/*
 * Four integer scores for one evaluation, each zero when not set.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioScores (
    val prominence: Int = 0, // 重音分数
    val overall: Int = 0, // 总分
    val pronunciation: Int = 0, // 发音分数
    val tone: Int = 0 // 语调分数
): Serializable
