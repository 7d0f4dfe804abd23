/*
 * Holds sentence-level speech scores with per-word and per-sentence lists; numbers default to 0
 * and lists to null.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioResultInfo(
    val overall: Int = 0,
    val speed: Int = 0,
    val pronunciation: Int = 0,
    val words: List<SKAudioWord>? = null,
    val integrity: Int = 0,
    val fluency: Int = 0,
    val rhythm: Int = 0,
    val pause_count: Int = 0,
    val rear_tone: String? = null,
    val tone: Int = 0,
    val sentences: List<SKAudioSentence>? = null
) : Serializable
