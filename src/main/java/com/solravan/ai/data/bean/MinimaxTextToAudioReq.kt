/*
 * Text-to-audio request in which model has a fixed default, while voice_setting, text and
 * language_boost must be supplied.
 */
package com.solravan.ai.data.bean

data class MinimaxTextToAudioReq(
    val model: String = "speech-01-turbo",
    val voice_setting: VoiceSetting,
    val text: String,
    val language_boost: String
)
