/*
 * Maps one word from a JSON result with capitalized keys via Gson's SerializedName: its text,
 * offset, duration, pronunciation assessment, optional syllables and phonemes.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class Word(
    @SerializedName ("Word") val word: String,
    @SerializedName ("Offset") val offset: Long,
    @SerializedName ("Duration") val duration: Long,
    @SerializedName ("PronunciationAssessment") val pronunciationAssessment: PronunciationAssessment,
    @SerializedName ("Syllables") val syllableList: List<Syllable>?,
    @SerializedName ("Phonemes") val phonemeList: List<Phoneme>
)
