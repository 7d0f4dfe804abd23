/*
 * Adds a nullable advice text to what BaseAudioItem already holds.
 */
package com.solravan.ai.data.bean

data class AdviceAudioItem(val advice: String?) : BaseAudioItem()
