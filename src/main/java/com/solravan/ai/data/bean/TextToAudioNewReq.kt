/*
 * Request body for text-to-audio, with speed falling back to "default" when omitted.
 */
package com.solravan.ai.data.bean

data class TextToAudioNewReq(
    val text: String,
    val speed: String = "default"
)
