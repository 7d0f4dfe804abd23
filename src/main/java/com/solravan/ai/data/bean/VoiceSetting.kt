/*
 * Wraps a single nullable voice_id string that has no default value.
 */
package com.solravan.ai.data.bean

data class VoiceSetting(
    val voice_id: String?
)
