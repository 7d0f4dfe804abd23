/*
 * Holds one accuracy score, read from the JSON key AccuracyScore.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class PronunciationAssessment(
    @SerializedName("AccuracyScore")
    val accuracyScore: Float
)
