/*
 * Text-to-audio reply giving the audio file's name, URL and duration, all nullable.
 */
package com.solravan.ai.data.bean

data class TextToAudioNewRsp(
    val fileName: String? = "",
    val fileUrl: String? = "",
    val timeDuration: Int? =0
)
