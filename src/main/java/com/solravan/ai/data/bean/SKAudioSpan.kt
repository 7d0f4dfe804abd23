/*
 * A start and end integer pair, both zero by default.
 */
package com.solravan.ai.data.bean

import java.io.Serializable

data class SKAudioSpan (
    val start: Int = 0,
    val end: Int = 0
): Serializable
