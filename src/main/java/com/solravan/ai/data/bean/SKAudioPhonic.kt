/*
 * Holds a spelling with its phoneme strings and an overall score.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioPhonic(
    var spell: String? = null,
    val phoneme: List<String>? = null,
    val overall: Int = 0
) : Serializable
