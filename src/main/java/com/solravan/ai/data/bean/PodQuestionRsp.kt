/*
 * Pairs a nullable question list with a nullable spoken-sentence limit.
 */
package com.solravan.ai.data.bean

data class PodQuestionRsp(
    val numOfSentencesSpokenLimit : Int? =null,
    val questions: List<PodQuestionInfo>? = null
)
