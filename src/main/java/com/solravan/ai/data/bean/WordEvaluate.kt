/*
 * Pairs a word with an integer total score.
 */
package com.solravan.ai.data.bean

data class WordEvaluate(
    val word: String,
    val totalScore: Int
)
