/*
 * Maps one phoneme entry from JSON with capitalized keys through Gson, carrying its assessment,
 * offset and duration.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class Phoneme(
    @SerializedName("Phoneme")
    val phoneme: String,
    @SerializedName("PronunciationAssessment")
    val pronunciationAssessment: PronunciationAssessment,
    @SerializedName("Offset")
    val offset: Long,
    @SerializedName("Duration")
    val duration: Long
)
