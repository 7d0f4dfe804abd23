/*
 * Pairs a nullable part of speech with its nullable meaning text.
 */
package com.solravan.ai.data.bean

data class Lcs(
    val part_of_speech: String? = null,
    val meaning: String? = null
)
