/*
 * Text-to-audio response holding an optional audio string and a status that defaults to 0.
 */
package com.solravan.ai.data.bean

data class MinimaxTextToAudioRsp(
    val audio: String? = null,
    val status: Int = 0
)
