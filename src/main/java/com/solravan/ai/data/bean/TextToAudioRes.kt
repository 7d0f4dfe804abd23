/*
 * Text-to-audio result with a nullable file URL and a duration defaulting to zero.
 */
package com.solravan.ai.data.bean

data class TextToAudioRes(
    var fileUrl: String? = null,
    var timeDuration: Int = 0
)
