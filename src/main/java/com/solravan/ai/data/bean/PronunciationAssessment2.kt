/*
 * Holds pronunciation scores mapped from capitalized JSON keys, each defaulting to zero.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class PronunciationAssessment2 (
    @SerializedName("AccuracyScore")
    val accuracyScore: Float = 0f,
    @SerializedName("FluencyScore")
    val fluencyScore: Float = 0f,
    @SerializedName("CompletenessScore")
    val completenessScore: Float = 0f,
    @SerializedName("PronScore")
    val pronScore: Float = 0f,
    @SerializedName("ProsodyScore")
    val prosodyScore: Float = 0f,
){
    /**
     * Averages accuracy, fluency and pron scores only, ignoring completeness and prosody; for
     * example 90, 80 and 70 give 80.
     */
    fun finalScore() = (accuracyScore + fluencyScore + pronScore) / 3
}
