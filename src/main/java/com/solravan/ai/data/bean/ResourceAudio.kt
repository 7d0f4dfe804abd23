/*
 * Describes an audio resource by an optional type tag and a mutable URL.
 */
package com.solravan.ai.data.bean

data class ResourceAudio (
    val type: String? = null,
    var url: String? = null,
){
    /**
     * These are the two named values for the type tag.
     */
    companion object {
        const val RES_AUDIO_TYPE_CLASSIC = "classic"
        const val RES_AUDIO_TYPE_ADVANCED = "advanced"
    }
}
