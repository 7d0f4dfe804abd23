/*
 * Pairs an expected tone string with its score, defaulting to empty and zero.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioToneStats (
    val ref_tone: String = "", // 期望音调
    val tone_score: Int = 0 // 音调得分
): Serializable
