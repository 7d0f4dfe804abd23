/*
 * One piece of word text with its charType and begin and end indices.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioWordPart(
    val beginIndex: Int = -1,
    val part: String? = null,
    val charType: Int = 0,
    val endIndex: Int = 0
) : Serializable
